/*
 * Base class for incoming-call ringing screens. Subclasses supply the ringing view. setupCall
 * either resumes a started call or records call state 3 and fills that view with the call
 * parameters. Accepting records the video choice, checks permissions and then asks CallRingingVM
 * whether the balance is enough, with a loading indicator shown. The observer registered in
 * initListener hides the loading indicator and either opens the coin purchase dialog or calls
 * doJoinRoom, which stops the ringing and swaps the ringing view for the calling view. Reject and
 * ignore notify the engine and call exit(3); put-away calls startVideoService(true).
 */
package com.teltador.melnolia.call.calling.receivecall

import androidx.lifecycle.ViewModelProvider
import app.call.helper.CallHelper
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.pay.api.IPayApiService
import callengine.CallEngine
import util.ext.showToast
import toast.ToastUtil
import app.viewutil.removeFromParent
import app.viewutil.setVisible

/**
 * 收到呼叫响铃的 Activity 基类
 */
abstract class CallRingingBaseActivity : CallingBaseActivity(), CallRingingListener {

    /**
     * Activity-scoped ViewModel, created on first use.
     */
    private val mCallRingingVM by lazy {
        ViewModelProvider(this)[CallRingingVM::class.java]
    }

    var layout: CallRingingBaseLayout? = null

    /**
     * Keeps the accept button's video choice across the asynchronous balance check so that
     * doJoinRoom can apply it; defaults to true.
     */
    private var videoEnabled = true


    /**
     * The result is used in setupCall to receive the call parameters and in doJoinRoom to be
     * removed from its parent.
     */
    protected abstract fun createRingingLayout(): CallRingingBaseLayout

    override fun setupCall(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.setupCall(callEngine, enterParam, configParam)

        if (callEngine.isCallStarted) {
            callingLayout.setVisible()
            onCallStart()
            onRemoteJoined(enterParam.remoteUid)
        } else {
            // Call state 3 is recorded against the call id before the ringing view is filled.
            CallRuntime.setCallState(3, enterParam.callId)
            createRingingLayout().setCallParams(enterParam, configParam)
        }
    }

    override fun initListener() {
        super.initListener()
        // The observer is tied to this activity's lifecycle, so results after destruction are not
        // delivered.
        mCallRingingVM.payBalanceResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    val checkPayType = it.data?.data
                    // Only check == 0 blocks the join. For example, check = 1, or data that is
                    // null, goes straight to doJoinRoom.
                    if (checkPayType != null && checkPayType.check == 0) {
                        ToastUtil.instance.showResourceLong(R.string.app_balance_no_enogh_tips)
                        enterParam?.run {
                            Axis.getService(IPayApiService::class.java).showCoinPurchaseDialog(
                                this@CallRingingBaseActivity,
                                from,
                                remoteImId,
                                callId,
                                false
                            )
                        }
                    } else {
                        doJoinRoom()
                    }
                }

                else -> {}
            }
        }
    }

    override fun onButtonAcceptClick(videoEnable: Boolean) {
        FMLog.debug(TAG, "onButtonAcceptClick videoEnable=$videoEnable, ${enterParam?.callId}")
        this.videoEnabled = videoEnable
        // Falls back to call type 0 when enterParam is null.
        val status = PermissionHelper.handlePermissionStatus(
            this, enterParam?.callType ?: 0
        ) {
            if (it) {
                acceptCall()
            } else {
                CallStatisticsManager.onEventKey(22, false)
                enterParam?.callType?.let { type ->
                    ToastUtil.instance.showResourceLong(PermissionHelper.getRejectTipsRes(type))
                }
            }
        }

        // Any status other than "open" reports a call cancel right away, while the callback can
        // still accept later.
        if (status == "open") {
            acceptCall()
        } else {
            CallStatsReporter.reportCallCancel()
        }
    }

    /**
     * Starts the permission flow without a result callback, so nothing is accepted from here.
     */
    fun requestCallPermission() {
        enterParam?.let {
            PermissionHelper.handlePermissionStatus(
                activity = this@CallRingingBaseActivity,
                callType = it.callType
            )
        }
    }

    private fun acceptCall() {
        // Does nothing when enterParam is null, so no loading indicator is left showing.
        enterParam?.let {
            FMLog.debug(TAG, "doAcceptCall ${it.callId}")
            showLoading()
            mCallRingingVM.checkPayTypeBalanceEnough(it)
        }
    }

    private fun doJoinRoom() {
        FMLog.debug(TAG, "doJoinRoom ${enterParam?.callId}")
        // Order: stop the ring, mark the call accepted, apply the video state to the engine and
        // the view, join, then replace the ringing view with the calling view.
        CallManager.stopRing()
        CallManager.onCallAccepted()
        applyVideoStatus(videoEnabled)
        callingLayout.setVideoState(videoEnabled)
        joinRoom()
        createRingingLayout().removeFromParent()
        callingLayout.setVisible()
    }

    override fun onButtonRejectClick(autoIgnoreNextTime: Boolean) {
        // A local copy allows smart-casting the mutable property.
        val enter = enterParam
        if (enter != null) {
            FMLog.debug(TAG, "onButtonRejectClick ${enter.callId}")
            CallStatsReporter.reportEnterCallPairing(enter, autoIgnoreNextTime)
            if (autoIgnoreNextTime) {
                // The caller's IM account is added to no-disturb only when the user asked to
                // ignore next time.
                CallHelper.addNoDisturb(enter.callUser.imAccId)
            }
        }
        // The engine reject and exit(3) run even when enterParam is null.
        callEngine?.selfReject()
        exit(3)
    }

    override fun onButtonIgnoreClick() {
        FMLog.debug(TAG, "onButtonIgnoreClick ${enterParam?.callId}")
        callEngine?.ignoreCall()
        exit(3)
    }

    override fun onButtonPutAwayClick() {
        FMLog.debug(TAG, "onBtnPutAwayClick ${enterParam?.callId}")
        // Unlike reject and ignore, this neither calls the engine nor exits.
        startVideoService(true)
    }

    companion object {
        private const val TAG = "CallRingingBaseActivity"
    }

}
