/*
 * Ringing screen for a male user receiving a call. It lazily inflates one root binding and draws a
 * transparent status bar over it. In setupCall it always fills the calling stub with the calling
 * layout. It fills the ringing stub with an audio or video ringing layout only if the engine
 * reports the call has not started. Accepting the call runs the base handler first, then switches
 * the calling layout to its answering state.
 */
package com.teltador.melnolia.call.calling.receivecall.full.male

import android.view.LayoutInflater
import app.viewutil.inflateInto
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.databinding.CallRingingActivityBinding
import callengine.CallEngine
import app.statusbar.StatusBarConfig

class CallRingingMaleActivity : CallRingingBaseActivity() {

    /**
     * Inflated with no parent on first access; createConfig and setupCall both read binding, so
     * whichever of them runs first triggers the inflation.
     */
    private val bindingLazy = lazy {
        CallRingingActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }
    val binding: CallRingingActivityBinding get() = bindingLazy.value

    override fun getCallTypeName(): String {
        return "receive_call_male"
    }

    override fun createConfig(): StatusBarConfig {
        // The status bar gets a resolved color int, while setBackgroundColor receives the resource
        // id itself.
        val color = resources.getColor(R.color.color_transparent)
        return StatusBarConfig(rootView = binding.root).apply {
        statusBarColor = color
        setBackgroundColor(R.color.color_transparent)
        statusBarDarkFont = false
        }
    }

    override fun setupCall(
        callEngine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        super.setupCall(callEngine, enterParam, configParam)
        // The calling view is placed in every case, before any ringing view is added.
        binding.callingStub.inflateInto(callingLayout)

        // Only show the ringing UI while the call is not connected yet
        if (!callEngine.isCallStarted) {
            binding.ringingStub.inflateInto(createRingingLayout())
        }
    }

    override fun onButtonAcceptClick(isVideoCall: Boolean) {
        super.onButtonAcceptClick(isVideoCall)
        // Runs after the base accept handling, so the calling layout shows its answering state
        // only once that handling has returned.
        callingLayout.notifyAnswering(true)
    }

    /**
     * Built once and cached in layout, so later calls return the same instance. isVideoCall true
     * gives the video layout; false or null gives the audio one.
     */
    override fun createRingingLayout(): CallRingingBaseLayout {
        if (layout == null) {
            if (enterParam?.isVideoCall == true) {
                layout = CallRingingVideoLayoutMale(this@CallRingingMaleActivity, this)
            } else {
                layout = CallRingingAudioLayoutMale(this@CallRingingMaleActivity, this)
            }
        }
        return layout!!
    }
}
