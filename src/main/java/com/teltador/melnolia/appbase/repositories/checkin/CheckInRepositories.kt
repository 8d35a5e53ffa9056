/*
 * Runs the check-in and check-in history API calls on the IO dispatcher through NetCenter's
 * safeApiCall and logs each result. checkIn also posts a CheckInSuccessEvent on the default
 * EventBus when the call succeeds, while getCheckInHistory posts nothing. A companion helper shows
 * a history response in a dialog on the current activity.
 */
package com.teltador.melnolia.appbase.repositories.checkin

import androidx.appcompat.app.AppCompatActivity

import app.activity.ActivityStack
import app.api2.UserApi
import app.api2.checkIn
import app.event.CheckInSuccessEvent

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.checkin.dialog.CheckInHistoryDialog

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInRepositories {

    /**
     * auto is passed unchanged to UserApi.checkIn, and 0 is sent when it is omitted.
     */
    suspend fun checkIn(auto: Int = 0): ApiResult<JBResponse<RewardNotify>> {
        val result = withContext(Dispatchers.IO) {
            val result = NetCenter.instance.safeApiCall {
                val userApi: UserApi = NetCenter.instance.getService(UserApi::class.java)
                userApi.checkIn(auto)
            }
            FMLog.instance.debug("CheckInRepositories", "checkIn auto=$auto, result=$result")
            result
        }
        // The event is posted after withContext returns, on the caller's dispatcher, and only when
        // isSuccess holds. Failed results are returned with no event.
        if (result.isSuccess()) {
            EventBus.getDefault().post(CheckInSuccessEvent())
        }
        return result
    }

    suspend fun getCheckInHistory(): ApiResult<JBResponse<UserCheckInHistoryResp>> {
        return withContext(Dispatchers.IO) {
            val result = NetCenter.instance.safeApiCall {
                val userApi: UserApi = NetCenter.instance.getService(UserApi::class.java)
                userApi.getCheckInInfo()
            }
            FMLog.instance.debug("CheckInRepositories", "getCheckInHistory result=$result")
            result
        }
    }

    companion object {

        /**
         * 在当前 Activity 上显示签到记录弹窗
         *
         * @param checkInHistoryResp
         */
        fun showCheckInHistory(
            checkInHistoryResp: UserCheckInHistoryResp
        ) {
            // Returns silently when there is no current activity or it is not an
            // AppCompatActivity, because the dialog needs a support FragmentManager.
            val activity = ActivityStack.instance.currentActivity as? AppCompatActivity ?: return
            val fragmentManager = activity.supportFragmentManager
            CheckInHistoryDialog.show(fragmentManager, checkInHistoryResp)
        }
    }
}
