/*
 * Hosts the in-call screen for a video or an audio call. enterCall stores the entry parameters,
 * picks the call layout and menu by callType (0 selects the video variants), fills the view stubs
 * and then wires the gift, top-bar and menu callbacks. Engine and monitor callbacks arrive through
 * the CallEngineListener and CallMonitorCallback methods and are passed on to those layouts, so
 * any callback that goes through callLayout or menuLayout does nothing until enterCall has created
 * them. User actions from the top bar, menu and gift views go out through mListener, and the
 * call-finish listener added in bindListeners is removed on detach.
 */
package com.teltador.melnolia.call.calling.base.widget

import app.activity.ActivityStack
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.BannerEntity
import callaction.CallActionListener
import com.teltador.melnolia.call.calling.engine.CallEngineListener
import app.call.CallFinishRemindManager
import app.call.CallMonitorManager
import app.giftdata.ChatSendRecord
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser
import com.teltador.melnolia.call.calling.base.widget.calling.AudioCallLayout
import com.teltador.melnolia.call.calling.base.widget.calling.CallBaseLayout
import com.teltador.melnolia.call.calling.base.widget.calling.VideoCallLayout
import com.teltador.melnolia.call.calling.base.widget.menu.CallingMenuAudioLayout
import com.teltador.melnolia.call.calling.base.widget.menu.CallingMenuBaseLayout
import com.teltador.melnolia.call.calling.base.widget.menu.CallingMenuVideoLayout
import com.teltador.melnolia.call.databinding.LayoutCallingV2Binding
import com.teltador.melnolia.call.widget.CallTopLayout
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.pay.api.IPayApiService
import app.gift.IGiftAnimLayout
import app.gift.GiftAnimListener
import app.gift.GiftPanel
import app.gift.GiftPanelListener
import app.display.ScreenUtil
import app.viewutil.inflateInto
import app.viewutil.isVisible
import app.viewutil.setGone
import app.viewutil.setInvisibleIf
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class CallingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), CallEngineListener, CallMonitorManager.CallMonitorCallback {

    companion object {}

    /**
     * Receives the outward user actions, such as ending the call, sending a gift, switching the
     * camera, the audio, video and speaker toggles, and zoom-out. Every use is null-safe, so with
     * no listener set these actions are dropped.
     */
    var mListener: CallActionListener? = null
    /**
     * Set only by enterCall. Until then from falls back to "audio_call" and setMenuVisible does
     * nothing.
     */
    private var enterParam: EnterCallParam? = null

    /**
     * Created by enterCall and setupCallingUi according to callType, and null before that.
     */
    private var callLayout: CallBaseLayout? = null
    private var menuLayout: CallingMenuBaseLayout? = null

    /**
     * Obtained from IMixApiService in setupCallingUi. They stay null if that service is not
     * available, so gift playback and gift list updates then do nothing.
     */
    private var giftAnimLayout: IGiftAnimLayout? = null
    private var giftPanel: GiftPanel? = null

    var vb: LayoutCallingV2Binding

    init {
        val li = LayoutInflater.from(context)
        vb = LayoutCallingV2Binding.inflate(li, this)
    }

    /**
     * Passes each call-finish reminder to both the diamond goods panel and the call layout. It is
     * registered in bindListeners and unregistered in onDetachedFromWindow.
     */
    private val callFinishListener = object : CallFinishRemindManager.CallFinishRemindListener {
        override fun onCallFinishRemind(finishRemind: IMNtfCallFinishRemind) {
            vb.diamondGoodsLayout.updateDiamondGoods(finishRemind)
            callLayout?.onFinishRemind(finishRemind)
        }
    }

    /**
     * Tracking source label: callType 0 gives "video_call", while any other value or a missing
     * enterParam gives "audio_call".
     */
    private val from: String
        get() = if (enterParam?.callType == 0) {
            "video_call"
        } else {
            "audio_call"
        }

    /**
     * Acts only when the call parameters' callType is 0. For other call types, or before
     * enterCall, the top bar, menu, privilege view and banner keep their current visibility.
     */
    private fun setMenuVisible(visible: Boolean) {
        if (enterParam?.callParam?.callType == 0) {
            vb.topLayout.setVisibleIf(visible)
            menuLayout?.setVisibleIf(visible)
            vb.privilegeLayout.setVisible(visible)
            vb.adBannerLayout.setVisibleIf(visible)
        }
    }

    override fun onCallStart() {
        // After the call connects, a tap anywhere on this layout toggles the overlay, and the top
        // bar's current visibility decides the direction. For example, if the top bar is shown,
        // all four views are hidden.
        setOnClickListener {
            setMenuVisible(!vb.topLayout.isVisible())
        }

        callLayout?.setConnected()
        menuLayout?.resetUi()
        // Shows the top bar while the menu stays gone as setupCallingUi left it. On a video call,
        // the first tap therefore hides the top bar and the second tap shows all four views,
        // including the menu.
        vb.topLayout.setVisible()
    }

    fun onNetworkDelay(uid: Long, delay: Int) {
    }

    override fun onRemoteAudioStatusChange(uid: Long, state: Boolean) {
        callLayout?.setRemoteAudioEnable(state)
    }

    override fun onRemoteVideoStatusChange(uid: Long, state: Boolean) {
        callLayout?.setRemoteVideoEnable(state)
    }

    override fun onSelfEnterRtcRoomSuccess() {
    }

    fun onLeaveChannel() {
    }

    override fun onRemoteLeave(uid: Long, reason: Int) {
    }

    override fun onFirstVideoDataReceived(uid: Long) {
    }

    fun onCallEnd() {
    }

    override fun onRemoteJoined(uid: Long) {
        callLayout?.onRemoteJoined(uid)
    }

    override fun onRtcDisconnect(errCode: Int) {
    }

    override fun onBeautyReady() {
        menuLayout?.onRendererPrepare()
    }

    fun onReconnected() {
    }

    fun onConnectionStateChanged(disconnectOrReconnect: Int) {
    }

    override fun onCreateRoomFailed(errorCode: Int, message: String) {
    }

    fun onWarning(notifyCode: Int, msg: String) {
    }

    override fun setTimeFormat(timeFormat: String) {
        callLayout?.updateDuration(timeFormat)
    }

    /**
     * Monitor state goes to both the call view and the menu, so the menu controls reflect the
     * disabled state.
     */
    override fun onVideoDisabled(disabled: Boolean, uid: Long) {
        callLayout?.updateMonitorVideo(disabled, uid)
        menuLayout?.setVideoDisableState(disabled, uid)
    }

    override fun onAudioDisabled(disabled: Boolean, uid: Long) {
        callLayout?.updateMonitorAudio(disabled, uid)
        menuLayout?.setCallAudioMonitor(disabled)
    }

    override fun onToast(toast: String, type: Int) {
        vb.callMonitorToast.show(toast, type)
    }

    override fun onCountdown(countdownMs: Int) {
        vb.callMonitorCountdown.startCountdown(countdownMs)
    }

    /**
     * Called by enterCall after the call layout is in place. It moves the top bar below the status
     * bar by the status bar's height and builds the gift views and the menu that bindListeners
     * hooks up later, so it must run before bindListeners.
     */
    fun setupCallingUi(param: EnterCallParam, configParam: CallConfigParam) {
        (vb.topLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtil.getStatusBarHeight(context)

        // gift layouts
        Axis.getService(IMixApiService::class.java)?.also {
            giftPanel = it.getGiftPanelLayout(context)
            giftAnimLayout = it.getGiftAnimLayout(context)
            // Reads the from property, so it relies on enterCall having set enterParam already.
            // Without that it would report "audio_call".
            giftAnimLayout?.setSenderInfo(from, param.remoteImId)

            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Both views fill the same container. The animation layer is added last, so it is
            // drawn above the gift panel.
            vb.giftLayoutContainer.addView(giftPanel!!.getLayout(), params)
            vb.giftLayoutContainer.addView(giftAnimLayout!!.getLayout(), params)

            // Channel and label both follow callType: 0 gives 4 and "video_call", and any other
            // value gives 8 and "audio_call". The local from hides the property of the same name.
            val giftChannel = if (param.callType == 0) {
                4
            } else {
                8
            }
            val from = if (param.callType == 0) {
                "video_call"
            } else {
                "audio_call"
            }
            giftPanel?.bindData(giftChannel, param.remoteUid, param.remoteImId, from)
        }

        val menuLayout: CallingMenuBaseLayout = if (param.callType == 0) {
            CallingMenuVideoLayout(context, configParam)
        } else {
            CallingMenuAudioLayout(context, configParam)
        }
        // The menu is inflated into its stub but left gone. It appears only through setMenuVisible
        // or setMenuLayoutVisible.
        vb.menuViewStub.inflateInto(menuLayout)
        menuLayout.setCallConfigParam(configParam)
        menuLayout.setGone()
        // Stored in the field so that bindListeners, which runs next, finds a menu to attach its
        // listener to.
        this.menuLayout = menuLayout

        vb.privilegeLayout.setCallInfo(param.remoteUid, param.remoteImId, param.callId)
        vb.privilegeLayout.start()
    }

    fun setBannerList(list: List<BannerEntity>) {
        vb.adBannerLayout.setBannerList(list)
    }

    fun pauseBanner() {
        vb.adBannerLayout.pauseAutoLoop()
    }

    fun startBanner() {
        vb.adBannerLayout.startAutoLoop()
    }

    fun setRemoteUser(user: CallUser) {
        vb.privilegeLayout.setRemoteUserInfo(user)
        callLayout?.setRemoteUser(user)
    }

    fun notifyAnswering(answer: Boolean) {
        callLayout?.onAnswering(answer)
    }

    fun notifyInviting() {
        callLayout?.onInviting()
    }

    fun setVideoState(enable: Boolean) {
        callLayout?.setLocalVideoEnable(enable)
        menuLayout?.setVideoUIStatus(enable)
    }

    /**
     * Gift sends from both the panel and the animation layer end up here and go to the outer
     * listener. sendGift is the inbound path and only plays the animation.
     */
    fun notifyGift(giftInfo: GiftInfo) {
        mListener?.sendGift(giftInfo)
    }

    fun sendGift(gift: GiftInfo) {
        giftAnimLayout?.playGift(gift)
    }

    fun onSendRecord(data: ChatSendRecord) {
        giftPanel?.showGiftList(data)
    }

    /**
     * Must run after setupCallingUi. The gift and menu listeners are attached through null-safe
     * calls, so any listener whose view is not built yet is skipped without notice.
     */
    fun bindListeners() {
        giftAnimLayout?.setListener(object : GiftAnimListener {
            override fun onGiftSend(giftInfo: GiftInfo) {
                notifyGift(giftInfo)
            }

            override fun onFullScreenStart() = onAnimStateChanged(true)
            override fun onFullScreenEnd() = onAnimStateChanged(false)

            // Hides the ad banner while a full-screen gift animation plays and shows it again when
            // the animation ends.
            fun onAnimStateChanged(animStart: Boolean) {
                vb.adBannerLayout.setVisibleIf(!animStart)
            }
        })
        giftPanel?.setListener(object : GiftPanelListener {
            override fun onSendGift(gift: GiftInfo) {
                notifyGift(gift)
            }
        })

        vb.topLayout.mListener = (object : CallTopLayout.CallTopListener {
            override fun onSecondAction() {
                // Returns without showing anything before enterCall, or when the current activity
                // is not a BaseActivity, because the purchase dialog needs one.
                val param = enterParam ?: return

                val currentActivity = ActivityStack.getCurrentActivity() as? BaseActivity
                    ?: return
                val amount = param.callParam.cname
                Axis.getService(IPayApiService::class.java).showCoinPurchaseDialog(
                    currentActivity,
                    from,
                    param.remoteImId,
                    amount,
                    false
                )
            }

            override fun onPutAway() {
                mListener?.onButtonZoomOutClick()
            }

            override fun onFirstAction() {
                mListener?.endCall(false)
            }
        })

        menuLayout?.mListener = (object : CallingMenuBaseLayout.MenuListener {
            override fun onHangupClicked() {
                mListener?.endCall(true)
            }

            override fun onCameraSwitch() {
                mListener?.switchCamera()
            }

            override fun onAudioToggled(turnOn: Boolean) {
                mListener?.setAudioStatus(turnOn)
            }

            override fun onVideoToggled(turnOn: Boolean) {
                mListener?.setVideoStatus(turnOn)
            }

            override fun onSpeakerToggled(turnOn: Boolean) {
                mListener?.setSpeakerStatus(turnOn)
            }

            override fun onFaceSettingToggled(turnOn: Boolean) {
                vb.privilegeLayout.setVisible(!turnOn)
            }

            override fun onGiftClicked() {
                mListener?.onBtnGiftClick()
            }
        })

        // Paired with removeListener in onDetachedFromWindow.
        CallFinishRemindManager.addListener(callFinishListener)
    }

    /**
     * Hides the menu through setInvisibleIf instead of the setGone used in setupCallingUi. Before
     * a menu exists this call does nothing.
     */
    fun setMenuLayoutVisible(visible: Boolean) {
        menuLayout?.setInvisibleIf(!visible)
    }

    /**
     * Entry point, and the order of steps matters. enterParam is set first so that from resolves.
     * The call layout comes next so that setupCallingUi and setRemoteUser find it. The gift and
     * menu views are then built before bindListeners wires them.
     */
    fun enterCall(enterParam: EnterCallParam, configParam: CallConfigParam) {
        this.enterParam = enterParam

        val layout: CallBaseLayout = if (enterParam.callType == 0) {
            VideoCallLayout(context, enterParam, configParam)
        } else {
            AudioCallLayout(context, enterParam, configParam)
        }
        callLayout = layout
        vb.callViewStub.inflateInto(layout)
        vb.adBannerLayout.setTrackingParams(from, enterParam.remoteImId, enterParam.callId)

        setupCallingUi(enterParam, configParam)
        bindListeners()
        setRemoteUser(enterParam.callUser)
    }

    /**
     * Tears down only the call layout. Gift animation cleanup and listener removal happen
     * separately, in onDetachedFromWindow.
     */
    fun onDestroy() {
        callLayout?.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        giftAnimLayout?.destroy()
        CallFinishRemindManager.removeListener(callFinishListener)
    }
}
