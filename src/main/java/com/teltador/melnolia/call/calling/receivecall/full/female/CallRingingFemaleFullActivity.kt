/*
 * Full-screen activity for an incoming call that hosts the in-call layout and, while the call has
 * not started, a ringing layout on top. setupCall inflates the calling stub into callingLayout. It
 * adds the ringing view only when the engine reports no started call, then requests call
 * permission. onCallEngineInited hides the call menu in that same not-started case. The ringing
 * view is chosen by call type and built only once.
 */
package com.teltador.melnolia.call.calling.receivecall.full.female

import android.view.LayoutInflater
import app.viewutil.inflateInto
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.databinding.CallRingingFemaleActivityBinding
import callengine.CallEngine
import app.statusbar.StatusBarConfig

class CallRingingFemaleFullActivity : CallRingingBaseActivity() {
    /**
     * Inflated lazily with no parent; its root view is also handed to the status bar config.
     */
    val binding: CallRingingFemaleActivityBinding by lazy {
        CallRingingFemaleActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun getCallTypeName(): String = "receive_call_female_full"

    override fun setupCall(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.setupCall(callEngine, enterParam, configParam)
        binding.callingStub.inflateInto(callingLayout)
        // When the call is already running, the ringing view is skipped and the screen opens
        // straight on the in-call layout.
        if (!callEngine.isCallStarted) {
            binding.ringingStub.inflateInto(createRingingLayout())
        }
        requestCallPermission()
    }

    override fun onCallEngineInited(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.onCallEngineInited(callEngine, enterParam, configParam)
        // Hides the call menu only while ringing, so its buttons do not sit under the ringing
        // controls.
        if (!callEngine.isCallStarted) {
            callingLayout.setMenuLayoutVisible(false)
        }
    }

    override fun createConfig(): StatusBarConfig {
        // Gives a transparent status bar over this activity's root view, with light (non-dark)
        // status bar icons.
        return StatusBarConfig(rootView = binding.getRoot()).also {
            it.backgroundColor = resources.getColor(R.color.color_transparent)
            it.setBackgroundColor(R.color.color_transparent)
            it.statusBarDarkFont = false
        }
    }

    /**
     * Built once and cached, so later calls return the same instance even if enterParam changes. A
     * null enterParam gives the audio layout; only isVideoCall == true gives video.
     */
    override fun createRingingLayout(): CallRingingBaseLayout {
        if (layout == null) {
            layout = if (enterParam?.isVideoCall == true) {
                CallRingingVideoLayoutFemale(this, this)
            } else {
                CallRingingAudioLayoutFemale(this, this)
            }
        }
        return layout!!
    }


}
