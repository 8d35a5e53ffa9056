/*
 * Builds the voice-call control row, with gift, microphone and speaker buttons that all go through
 * one click handler. The first icons and labels come from the CallConfigParam passed at
 * construction. A click reports to the base class's mListener and then redraws the button locally.
 * While mMonitorAudioDisable is set, both the microphone and speaker toggles are ignored.
 */
package com.teltador.melnolia.call.calling.base.widget.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallingMenuAudioOperateBinding
import toast.ToastUtil

/**
 * 语音呼叫 中界面操作按钮
 */
class CallingMenuAudioLayout(context: Context, configParam: CallConfigParam) :
    CallingMenuBaseLayout(context, configParam), View.OnClickListener {

    companion object


    /**
     * This two-argument inflate attaches the inflated views directly to this layout, so init can
     * wire their listeners at once.
     */
    private val binding: LayoutCallingMenuAudioOperateBinding =
        LayoutCallingMenuAudioOperateBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.run {
            giftButton.setOnClickListener(this@CallingMenuAudioLayout)
            audioIcon.setOnClickListener(this@CallingMenuAudioLayout)
            speakerIcon.setOnClickListener(this@CallingMenuAudioLayout)
            updateAudioIcon(
                configParam.audioStatus,
                binding.audioIcon,
                binding.audioLabel
            )
            setSpeakerUIStatus(configParam.speakerEnable)
        }
    }

    private fun setSpeakerUIStatus(basicSpeakerEnable: Boolean) {
        binding.apply {
            val speakerLabelRes: Int = when (basicSpeakerEnable) {
                true -> R.string.call_speaker_enabled
                false -> R.string.call_speaker_disable
            }
            val iconRes: Int = when (basicSpeakerEnable) {
                true -> R.drawable.call_icon_speaker_enable
                false -> R.drawable.call_icon_speaker_disable
            }

            speakerLabel.setText(speakerLabelRes)
            speakerIcon.setImageResource(iconRes)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.audioIcon -> {
                //toggle local audio
                toggleLocalAudio(binding.audioIcon, binding.audioLabel)
            }
            binding.giftButton -> {
                //gift click
                notifyMenuAction()
            }
            binding.speakerIcon -> {
                //change speaker status
                if (this.mMonitorAudioDisable) {
                    return
                }
                // The target state is the inverse of configParam.speakerEnable. This handler does
                // not write it back, so the next click starts from whatever configParam holds by
                // then.
                val newConnectionAudioEnable = !configParam.speakerEnable
                mListener?.onSpeakerToggled(newConnectionAudioEnable)
                setSpeakerUIStatus(newConnectionAudioEnable)
                if (newConnectionAudioEnable) {
                    ToastUtil.showMessage("扬声器已开启")
                } else {
                    ToastUtil.showMessage("扬声器已关闭")
                }
            }
        }
    }


    /**
     * Shows the row again and redraws only the speaker button from configParam. The microphone
     * icon is not refreshed here.
     */
    override fun resetUi() {
        setVisible()
        setSpeakerUIStatus(configParam.speakerEnable)
    }
}
