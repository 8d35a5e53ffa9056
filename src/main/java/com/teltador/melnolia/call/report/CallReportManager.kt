/*
 * Sends call reports. report builds a bean from a CallParam, using the current user id and server
 * time; doReport fills in network type and send time, serializes the bean, logs the JSON and posts
 * it in the background. Times are server-clock hours, minutes and seconds.
 */
package com.teltador.melnolia.call.report

import app.account.AccountManager
import app.common.DevConfig
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.log.LogData
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import app.network.NetworkInfo
import app.time.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 文件名: CallReportManager
 */
object CallReportManager {
    var reportBeans = mutableListOf<CallReportBean>()
    /**
     * Created on first use; Locale.US keeps the digits ASCII, for example "14:05:09".
     */
    private val sdf: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.US)
    }

    private val mCallRepo: CallRepositories by lazy {
        CallRepositories()
    }

    /**
     * 通话上报
     */
    fun doReport(reportBean: CallReportBean) {
        // Both fields are set before toJson runs, so the payload includes them.
        reportBean.networkType = NetworkInfo.getNetWorkTypeName()
        reportBean.setReportTimeOnce(formatServerTime())
        val param = reportBean.toJson()
        FMLog.instance.info("CallReportManager", "doReport param=$param")
        DevConfig.addLog(LogData("CallReportManager", param))
        // Each call gets a new scope on the default dispatcher, so doReport returns at once and
        // nothing here waits for or cancels the upload.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            mCallRepo.callReport(reportBean.cname, param)
        }
    }

    /**
     * 创建/加入通话上报
     */
    fun report(callParam: CallParam, status: String, errCode: Int? = 10000, errMsg: String? = null) {
        // role is fixed at 1, so these reports always say "join". A null errCode is replaced by
        // 10000.
        doReport(callParam.run {
            CallReportBean(
                cname = cname,
                roomSource = roomSource,
                callType = callType,
                role = 1,
                status = status,
                errCode = errCode ?: 10000,
                errMsg = errMsg,
                uid = AccountManager.getUid(),
                initTime = formatServerTime(),
            )
        })
    }

    /**
     * Uses the server clock, not the device clock, so times match across devices.
     */
    private fun formatServerTime(): String {
        return sdf.format(ServerClock.currentTimeMillis())
    }
}
