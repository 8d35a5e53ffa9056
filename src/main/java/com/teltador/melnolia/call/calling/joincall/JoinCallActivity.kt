/*
 * Runs the screen for joining an existing call channel on top of CallingBaseActivity. setupCall
 * inflates the calling view; if the engine reports the call already started, it shows that view
 * and treats the remote user as joined, otherwise it records call state 2. Once the engine is
 * initialised for a call that has not started, it checks permissions for the call type. It joins
 * right away when the status is "open", or later from the permission callback; a denial logs
 * statistic 22 and shows the reject tip.
 */
package com.teltador.melnolia.call.calling.joincall

import android.view.LayoutInflater
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.databinding.JoinCallActivityBinding
import callengine.CallEngine
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.viewutil.inflateInto
import app.viewutil.setVisible

/**
 * 加入通话频道的 Activity
 */
class JoinCallActivity : CallingBaseActivity() {

    /**
     * Inflated lazily on first access, which happens when createConfig reads vb.root.
     */
    private val vb: JoinCallActivityBinding by lazy {
        JoinCallActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = vb.root).apply {
            // Transparent status bar and title with light status-bar icons.
            statusBarColor = resources.getColor(R.color.color_transparent)
            titleColor = R.color.color_transparent
            statusBarDarkFont = false
        }
    }

    override fun setupCall(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.setupCall(callEngine, enterParam, configParam)
        // Must run before the branches below, which use callingLayout.
        vb.vsCalling.inflateInto(callingLayout)

        // An already running call skips the join flow and shows the calling view at once.
        if (callEngine.isCallStarted) {
            callingLayout.setVisible()
            onCallStart()
            callingLayout.onRemoteJoined(enterParam.remoteUid)
        } else {
            CallRuntime.setCallState(2, enterParam.callId)
        }
    }

    override fun onCallEngineInited(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.onCallEngineInited(callEngine, enterParam, configParam)
        if (!callEngine.isCallStarted) {
            // The lambda handles a permission result that arrives later; the returned status
            // covers the case already decided.
            val status = PermissionHelper.handlePermissionStatus(
                this, enterParam.callType
            ) {
                if (it) {
                    joinRoom()
                } else {
                    CallStatisticsManager.onEventKey(22, false)
                    // Reads the activity's nullable enterParam, not the parameter, so no toast is
                    // shown when it is unset.
                    this@JoinCallActivity.enterParam?.callType?.let { type ->
                        ToastUtil.instance.showResourceLong(PermissionHelper.getRejectTipsRes(type))
                    }
                }
            }

            if (status == "open") {
                joinRoom()
            }
        }
    }

    override fun getCallTypeName(): String {
        // Name that identifies this call flow.
        return "join_call"
    }
}
