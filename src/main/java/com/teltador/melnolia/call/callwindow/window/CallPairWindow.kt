/*
 * Pair-call invitation window that counts down and then either starts a call or ignores the pair.
 * onShow seeds countdown from the pair's timeLimit, displays it and schedules tickTask once per
 * second on the main thread. onDestroy removes the pending tick, so no tick runs after dismissal.
 * Accepting checks call permission, then hands the call parameters to the call service. Ignoring,
 * timing out or the layout's own dismiss animation all stop pairing, report the ignore and
 * dismiss, and isHadDismiss stops these paths from repeating.
 */
package com.teltador.melnolia.call.callwindow.window

import app.activity.ActivityStack
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.event.PairStatusEvent
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.call.api.ICallApiService
import org.greenrobot.eventbus.EventBus
import app.statistics.StatisticsUtil
import toast.ToastUtil

class CallPairWindow(context: Context, windowInfo: IMMsgCallPair, listener: BaseCallPairWindow.DismissListener) : BaseCallPairWindow(context, windowInfo, listener) {

    /**
     * Seconds left; replaced by mCallPair.timeLimit in onShow.
     */
    private var countdown: Int = 10

    // Counts down once per second and dismisses the window when the time runs out
    private val tickTask = object : Runnable {
        override fun run() {
            FMLog.instance.debug(TAG, "tick $countdown")
            countdown--
            if (countdown < 0) {
                StatisticsUtil.postEvent("PairCallWindowDismissTimeout")
                dismiss()
                CallManager.stopPairing()
                // Ignore type 1 marks a timeout; an explicit ignore in onCloseRequested reports 0.
                reportIgnore(1)
            } else {
                showTimeLeft(countdown)
                FMTaskExecutor.lazyInstance().postToMainDelayed(this, 1000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FMTaskExecutor.lazyInstance().removeFromMain(tickTask)
    }

    override fun onShow() {
        super.onShow()
        countdown = mCallPair.timeLimit
        showTimeLeft(countdown)
        FMTaskExecutor.lazyInstance().postToMainDelayed(tickTask, 1000)
    }

    override fun onWindowDetached() {
    }

    override fun onDismissAnimationEnd() {
        super.onDismissAnimationEnd()
        // Counts as an ignore; layoutTouched is set first, so the dismiss inside onCloseRequested
        // skips the exit animation.
        onCloseRequested()
    }

    private fun startInvite() {
        FMLog.instance.info(TAG, "doStartInvite")
        StatisticsUtil.postEvent("PairCallWindowInviteClick")
        // Stops the countdown, so a tick cannot time out and report an ignore while the call is
        // being set up.
        FMTaskExecutor.lazyInstance().removeFromMain(tickTask)
        EventBus.getDefault().post(PairStatusEvent(0))
        // With no current activity the method returns before dismiss, after the countdown has
        // already stopped and the status event has been posted.
        val activity: Activity = ActivityStack.instance.getCurrentActivity() ?: return
        val callParam = CreateOrAnswerCallParam(getPairTypeName(), mCallPair.uid, mCallPair.imAccId, mCallPair.callType,
                mCallPair.roomSource, 0, pairId = mCallPair.pairId)
        val callService = Axis.getService(ICallApiService::class.java)
        callService?.createCallParam(activity, callParam)
        dismiss(false)
    }

    private fun showTimeLeft(seconds: Int) {
        layout.setLabel("${seconds}秒后消失")
    }

    override fun onInviteClicked() {
        FMLog.instance.info(TAG, "onBtnInviteClick dismiss=$isHadDismiss")
        if (isHadDismiss) {
            return
        }
        val activity = ActivityStack.instance.getCurrentActivity()
        if (activity !is AppCompatActivity) {
            return
        }
        // The callback receives the grant result later; a returned status of "open" starts the
        // invite at once, and any other status only records event key 2 here.
        val status = PermissionHelper.handlePermissionStatus(activity, mCallPair.callType) {
            if (it) {
                startInvite()
            } else {
                CallStatisticsManager.instance.onEventKey(21, false)
                ToastUtil.instance.showResourceLong(PermissionHelper.getRejectTipsRes(mCallPair.callType))
            }
        }
        if (status == "open") {
            startInvite()
        } else {
            CallStatisticsManager.instance.onEventKey(2, false)
        }
    }

    override fun onCloseRequested() {
        FMLog.instance.info(TAG, "onBtnIgnoreClick dismiss=$isHadDismiss")
        if (isHadDismiss) {
            return
        }
        StatisticsUtil.postEvent("PairCallWindowIgnoreClick")
        CallManager.stopPairing()
        reportIgnore(0)
        dismiss()
    }

    private fun getPairTypeName(): String {
        return when {
            mCallPair.pairType == 0 -> "video_pair"
            mCallPair.pairType == 1 -> "fast_call_pair"
            else -> "UNKNOWN"
        }
    }

    private fun reportIgnore(ignoreType: Int) {
        mModel.callPairingIgnore(mCallPair.pairType, ignoreType)
    }

    companion object {
        private const val TAG = "CallPairWindow"
    }

}
