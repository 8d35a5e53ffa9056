/*
 * Shows an incoming call as a dialog-style screen on top of the shared ringing activity. setupCall
 * inflates a ringing layout into its stub unless the call has already started, then requests
 * permissions. createRingingLayout builds either a video or an audio dialog layout once and caches
 * it in layout. The pause and resume hooks use that cached layout to stop and restart its banner.
 * When the call starts, the calling layout replaces the ringing UI in its own stub.
 */
package com.teltador.melnolia.call.calling.receivecall.dialog

import android.view.LayoutInflater
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.dialog.widget.CallRingingDialogAudioLayout
import com.teltador.melnolia.call.calling.receivecall.dialog.widget.CallRingingDialogBaseLayout
import com.teltador.melnolia.call.calling.receivecall.dialog.widget.CallRingingDialogVideoLayout
import com.teltador.melnolia.call.databinding.CallRingingDialogActivityBinding
import callengine.CallEngine
import app.statusbar.StatusBarConfig
import app.viewutil.inflateInto

class CallRingingDialogActivity : CallRingingBaseActivity() {

    val vb by lazy { CallRingingDialogActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    override fun setupCall(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.setupCall(callEngine, enterParam, configParam)
        // Skipped when the engine reports a started call, so no ringing UI is inflated over a call
        // that is already live.
        if (!callEngine.isCallStarted) {
            vb.ringingStub.inflateInto(createRingingLayout())
        }
        requestCallPermission()
    }

    override fun onCallEngineInited(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.onCallEngineInited(callEngine, enterParam, configParam)
        if (!callEngine.isCallStarted) {
            // While the call is still ringing, the calling layout starts with video turned off.
            callingLayout.setVideoState(false)
        }
    }

    /**
     * The status bar is transparent with light icons, so the dialog background shows through
     * behind it.
     */
    override fun createConfig(): StatusBarConfig =
        StatusBarConfig(rootView = vb.root).apply {
            statusBarColor = resources.getColor(R.color.color_transparent)
            setBackgroundColor(R.color.color_transparent)
            statusBarDarkFont = false
        }

    override fun createRingingLayout(): CallRingingBaseLayout {
        // The layout is built only once: if layout is set it is returned as is. Otherwise a null
        // enterParam or a null isVideoCall falls to the false branch, so it gets the audio layout.
        var currentLayout = layout
        if (currentLayout == null) {
            currentLayout = when (enterParam?.isVideoCall == true) {
                true -> {
                    CallRingingDialogVideoLayout(this, this)
                }
                false -> {
                    CallRingingDialogAudioLayout(this, this)
                }
            }
            layout = currentLayout
        }
        return currentLayout
    }

    override fun onPause() {
        super.onPause()
        // Returns the cached layout, or builds one if none exists yet. The cast expects one of the
        // two dialog layouts that createRingingLayout creates.
        val currentLayout = createRingingLayout()
        (currentLayout as CallRingingDialogBaseLayout).pauseBanner()
    }

    override fun onResume() {
        super.onResume()
        val currentLayout = createRingingLayout()
        (currentLayout as CallRingingDialogBaseLayout).resumeBanner()
    }

    override fun onCallStart() {
        // Inflated before super.onCallStart runs, so callingLayout is already in the view tree
        // when the base handler executes.
        vb.callingStub.inflateInto(callingLayout)
        super.onCallStart()
    }

    override fun getCallTypeName(): String {
        return "receive_call_dialog"
    }
}
