/*
 * Implements the call module's public API. It gates and launches outgoing call setup, picks the
 * incoming ringing screen, joins a call, and passes signalling observer registration and reset to
 * CallSignallingService. Outgoing setup goes through createCallParam, which reports a source code
 * and then checks that no call is active. For the calling side it also checks the per-peer reject
 * cooldown held in the shared CallModel. receiveRejectCall raises that peer's count, which can
 * later block createCallParam, and receiveCallInvite clears it.
 */
package com.teltador.melnolia.call.service

import android.app.Activity
import android.content.Intent

import androidx.annotation.Keep

import app.account2.AccountModel
import app.activity.ActivityStack
import app.common.ResourceUtils
import app.config2.NotifySettings
import app.im.SignallingObserver
import invite.InviteCallManager
import toast.ToastUtil

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.joincall.JoinCallActivity
import com.teltador.melnolia.call.calling.receivecall.dialog.CallRingingDialogActivity
import com.teltador.melnolia.call.calling.receivecall.full.female.CallRingingFemaleFullActivity
import com.teltador.melnolia.call.calling.receivecall.full.male.CallRingingMaleActivity
import com.teltador.melnolia.call.create.CreateCallParamActivity
import com.teltador.melnolia.call.signalling.CallSignallingService

@Keep
internal class CallApiService : ICallApiService {

    /**
     * Holds the per-peer reject records for as long as this service instance lives; it is created
     * on first use.
     */
    private val mCallModel by lazy { CallModel() }

    /**
     * Returns true only when the setup screen was started. An active call shows a toast and
     * returns false, and a role 0 request blocked by cooldown also returns false, with the
     * cooldown check showing its own toast.
     */
    private fun toCreateCallParamActivity(activity: Activity, param: CreateOrAnswerCallParam): Boolean {
        val inCall = CallRuntime.isInCall()
        FMLog.instance.info(TAG, "toCall inCall=$inCall, param=$param")
        return if (inCall) {
            ToastUtil.instance.showMessage(ResourceUtils.getString(R.string.calling_no_call))
            false
        } else {
            // role 0 为主叫方，需要检查拒接冷却
            if (param.role == 0 && !checkCanCreateCall(param.remoteImId)) {
                false
            } else {
                // Hiding the invite window and marking the start time happen only on the branch
                // that actually launches the screen.
                InviteCallManager.hideWindow()
                CallRuntime.markStartActivityTime()
                activity.startActivity(Intent(activity, CreateCallParamActivity::class.java).apply {
                    putExtra("param", param)
                })
                true
            }
        }
    }

    override fun createCallParam(act: Activity, param: CreateOrAnswerCallParam): Boolean {
        FMLog.instance.info(
            "CallApiService", "createCallParam $param"
        )
        // Maps the request source to a numeric code for the stats report, e.g. "chat" gives 1 and
        // any unknown source gives -1. The report is sent even if the call is then refused.
        when (param.from) {
            "recommend_female_list_dialog" -> {
                5
            }
            "recommend_list" -> {
                6
            }
            "profile" -> {
                2
            }
            "chat" -> {
                1
            }
            "photo_preview" -> {
                3
            }
            else -> {
                -1
            }
        }.also {
            CallStatsReporter.reportCreateOrAnswerCall(param, it)
        }
        return toCreateCallParamActivity(act, param)
    }

    override fun initCallService() {
        FMLog.instance.info("CallApiService", "initCallService")
        CallSignallingService.registerObservers()
    }

    override fun joinCall(activity: Activity, enterParam: EnterCallParam, isRealStart: Boolean) {
        FMLog.instance.info("CallApiService", "joinCall ${enterParam.callId}")
        // Passes false, false where the ringing screens pass the ring and vibrate settings.
        CallingBaseActivity.show(activity, JoinCallActivity::class.java, enterParam, null, false, false)
    }

    override fun onServiceExit() {
        FMLog.instance.info("CallApiService", "onServiceExit")
        CallSignallingService.reset()
        InviteCallManager.hideWindow()
    }

    override fun receiveCall(callParam: CallParam) {
        FMLog.instance.info("CallApiService", "receiveCall ${callParam.cname}")
        val enterCallParam = EnterCallParam.fromCallParam(callParam)
        // 1 为弹窗样式
        if (callParam.calleeUiStyle == 1) {
            showReceiveCall(enterCallParam, CallRingingDialogActivity::class.java)
        } else {
            // A null user info falls through to the female full-screen page, as does any user not
            // reported as male.
            if (AccountModel.userInfo?.isMale() == true) {
                showReceiveCall(enterCallParam, CallRingingMaleActivity::class.java)
            } else {
                showReceiveCall(enterCallParam, CallRingingFemaleFullActivity::class.java)
            }
        }
    }

    private fun showReceiveCall(
        param: EnterCallParam,
        activityClass: Class<out Activity>
    ) {
        // With no current activity the ringing screen is silently not shown.
        val context = ActivityStack.instance.currentActivity ?: return
        CallingBaseActivity.show(
            context,
            activityClass,
            param,
            null,
            NotifySettings.isCallRingEnabled(),
            NotifySettings.isCallVibrateEnabled()
        )
    }

    override fun receiveCallInvite(targetImId: String) {
        // Drops the peer's reject history, so the next outgoing call to them starts with no
        // cooldown.
        mCallModel.removeRejectRecord(targetImId)
    }

    override fun receiveRejectCall(targetImId: String) {
        // Each rejection raises the peer's count and restarts their cooldown timer in CallModel.
        mCallModel.recordReject(targetImId)
    }

    override fun checkCanCreateCall(targetImId: String): Boolean {
        return mCallModel.canCreateCall(targetImId)
    }

    override fun registerSignallingEventObserve(observe: SignallingObserver) {
        CallSignallingService.registerObserver(observe)
    }

    override fun unregisterSignallingEventObserve(observe: SignallingObserver) {
        CallSignallingService.unregisterObserver(observe)
    }


    companion object {
        const val TAG = "CallApiService"
    }


}
