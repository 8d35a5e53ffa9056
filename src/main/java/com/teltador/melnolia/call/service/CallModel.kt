/*
 * Keeps, per peer IM id, a count of call rejections and the time of the latest one. From these it
 * decides whether an outgoing call to that peer is still under cooldown, using limits from the mix
 * service's app config. The records live only in memory in this instance.
 */
package com.teltador.melnolia.call.service

import android.text.format.DateUtils

import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.repositories.call.pojo.RecordRejectBean
import com.teltador.melnolia.call.R
import com.teltador.melnolia.mix.api.IMixApiService
import toast.ToastUtil

internal class CallModel {

    private val rejectRecords by lazy { HashMap<String, RecordRejectBean>() }

    fun canCreateCall(imId: String): Boolean {
        val record = rejectRecords[imId] ?: return true
        val mixService = Axis.getService(IMixApiService::class.java)
        val appConfig = mixService?.getAppConfig()
        // Defaults of 10 minutes and 3 rejections apply when the service or its config is missing.
        val coolingTime = appConfig?.callRejectCoolingTime ?: 10
        val coolingThreshold = appConfig?.callRejectCoolingThreshold ?: 3
        FMLog.instance.info(
            "CallModel",
            "checkCanCreateCall record=$record, coolingTime=$coolingTime, threshold=$coolingThreshold"
        )
        // Compares whole minutes since the latest reject. For example, 10 min 59 s gives 10, which
        // is not above 10, so the peer is still cooling; 11 minutes allows the call.
        return if ((System.currentTimeMillis() - record.time) / DateUtils.MINUTE_IN_MILLIS > coolingTime) {
            // 超过冷却时间，清空记录
            record.rejectNum = 0
            rejectRecords[imId] = record
            true
        } else {
            // With the defaults, three rejects within ten minutes block the call and show a toast.
            if (record.rejectNum >= coolingThreshold) {
                ToastUtil.instance.showResourceLong(R.string.call_reject_cooling_warn)
                false
            } else {
                true
            }
        }
    }

    /**
     * 对方发起呼叫，取消对对方呼叫的限制
     */
    fun removeRejectRecord(imId: String) {
        FMLog.instance.info("CallModel", "receiveCallInvite $imId")
        rejectRecords.remove(imId)
    }

    fun recordReject(imId: String) {
        val record = rejectRecords[imId] ?: RecordRejectBean(System.currentTimeMillis()).also {
            rejectRecords[imId] = it
        }
        // The time is refreshed on every reject, so the cooldown restarts from the latest one.
        record.time = System.currentTimeMillis()
        record.rejectNum++
        FMLog.instance.info("CallModel", "rejectCall=$record")
    }

    companion object {

    }
}
