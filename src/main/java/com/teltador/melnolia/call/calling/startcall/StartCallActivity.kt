/*
 * Screen for an outgoing call. While the engine reports no started call, it shows a waiting layout
 * picked by the user's isFemale flag and the call type. Once the call starts, it removes that
 * layout and leaves the calling layout. setupCall decides the initial state, onCallEngineInited
 * resets a call that has not started yet, and onCallStart tears the waiting views down. baseLayout
 * is the shared handle, and it is null whenever no waiting layout is shown, so calls through it
 * then do nothing.
 */
package com.teltador.melnolia.call.calling.startcall

import android.view.LayoutInflater

import com.teltador.framework.ui.R
import app.statusbar.StatusBarConfig
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import callengine.CallEngine
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.startcall.widget.StartCallBaseLayout
import com.teltador.melnolia.call.calling.startcall.widget.StartCallLayoutFemale
import com.teltador.melnolia.call.calling.startcall.widget.StartCallLayoutMaleAudio
import com.teltador.melnolia.call.calling.startcall.widget.StartCallLayoutMaleVideo
import com.teltador.melnolia.call.databinding.StartCallActivityBinding
import app.account2.AccountModel
import app.viewutil.inflateInto
import app.viewutil.removeFromParent
import app.viewutil.setGone

class StartCallActivity : CallingBaseActivity(), StartCallBaseLayout.Listener {

    /**
     * Waiting layout, set only in setupCall's not-started branch and cleared in onCallStart.
     */
    private var baseLayout: StartCallBaseLayout? = null
    /**
     * Inflated on first access with no parent. createConfig reads vb.root, so whichever of
     * createConfig or setupCall runs first creates the binding.
     */
    private val vbLazy = lazy {
        StartCallActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val vb get() = vbLazy.value

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(vb.root).apply {
            statusBarColor = resources.getColor(R.color.color_transparent)
            setBackgroundColor(R.color.color_transparent)
            statusBarDarkFont = false
        }
    }

    override fun getCallTypeName(): String {
        return "start_call"
    }



    override fun setupCall(callEngine: CallEngine, enterParam: EnterCallParam, configParam: CallConfigParam) {
        super.setupCall(callEngine, enterParam, configParam)
        // The calling layout is inflated in both branches, even when the waiting layout is added
        // on top of it in the else branch.
        vb.vsCalling.inflateInto(callingLayout)
        // 引擎已就绪时直接进入通话状态
        if (callEngine.isCallStarted) {
            onCallStart()
            callingLayout.onRemoteJoined(enterParam.remoteUid)
        } else {
            CallRuntime.setCallState(4, this.enterParam?.callId)
            // Female users get one waiting layout. Otherwise, the video-call flag picks the video or
            // audio layout.
            val layout = if (AccountModel.getUserInfo()?.isFemale() == true) {
                StartCallLayoutFemale(this, this)
            } else {
                if (enterParam.isVideoCall) {
                    StartCallLayoutMaleVideo(this, this)
                } else {
                    StartCallLayoutMaleAudio(this, this)
                }
            }
            // Uses the activity's configParam property, not the argument. The call state above
            // likewise reads this.enterParam.
            layout.bindCallParams(enterParam, this.configParam)
            // 初始化等待状态下布局
            baseLayout = layout
            vb.vsCreateCall.inflateInto(layout)
            callingLayout.setMenuLayoutVisible(false)
        }
    }

    override fun onCallEngineInited(callEngine: CallEngine, enterParam: EnterCallParam, configParam: CallConfigParam) {
        super.onCallEngineInited(callEngine, enterParam, configParam)
        // Only for a call not yet started: the calling layout is destroyed and a signaling room is
        // created, and then the waiting layout receives the params.
        if (!callEngine.isCallStarted) {
            stopCallEngine(enterParam)
            baseLayout?.prepareCallParams(enterParam, configParam)
        }
    }

    /**
     * 停止呼叫
     */
    private fun stopCallEngine(param: EnterCallParam) {
        callingLayout.onDestroy()
        callEngine?.createSignalingRoom()
    }

    /**
     * 开始呼叫, 移除等待状态布局
     */
    override fun onCallStart() {
        super.onCallStart()
        /**
         * 删除 等待中状态的布局
         */
        baseLayout?.removeFromParent()
        vb.layoutPrivilege.release()
        vb.layoutPrivilege.setGone()
        // Clearing it makes later baseLayout?. calls, such as the one in onVideoStateChanged, do
        // nothing.
        baseLayout = null
    }

    override fun onVideoOptionSelected() {
        // 切换摄像头
        switchCamera()
    }

    override fun onRejectCall() {
        // 取消呼叫
        selfCancelInvite()
    }

    override fun onAcceptCall() {
        startVideoService(showDialog = true)
    }

    /**
     * Calls applyVideoStatus first, then mirrors the state on the waiting layout if one is still
     * shown.
     */
    override fun onVideoStateChanged(enabled: Boolean) {
        applyVideoStatus(enabled)
        baseLayout?.setLocalVideoStatus(enabled)
    }
}
