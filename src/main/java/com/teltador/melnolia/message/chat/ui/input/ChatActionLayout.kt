/*
 * Row of chat input actions: each icon's click sends a fixed action string to listener, and
 * nothing happens while listener is null. Whether the gift icon shows is decided once, at
 * construction, from the app configuration. The label of the video-call button is handled by
 * ChatActionVideoCallLayout.
 */
package com.teltador.melnolia.message.chat.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.AppConfigModel
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.message.databinding.LayoutChatActionBinding
import app.viewutil.setInvisible
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class ChatActionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = LayoutChatActionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives one of the action strings defined in init; set it after construction.
     */
    var listener: OnActionListener? = null

    init {
        // The configuration is read only here, so a later change to it does not update an existing
        // view.
        if (AppConfigModel.getAppConfigure().showGift()) {
            binding.giftIcon.setVisible()
        } else {
            binding.giftIcon.setInvisible()
        }

        binding.audioCallIcon.setOnClickListener { listener?.onAction("ACTION_TYPE_AUDIO_CALL") }
        binding.giftIcon.setOnClickListener { listener?.onAction("ACTION_TYPE_GIFT") }
        binding.photoIcon.setOnClickListener { listener?.onAction("ACTION_PHOTO") }
        binding.cameraIcon.setOnClickListener { listener?.onAction("ACTION_CAMERA") }
        binding.videoCallLayout.setOnClickListener { listener?.onAction("ACTION_TYPE_VIDEO_CALL") }
    }

    fun setVideoCallButtonInfo(info: VideoCallButtonInfo) {
        // Forwards the info to the video-call child, which may schedule the subtitle to revert to
        // the title.
        binding.videoCallLayout.setVideoCallButtonInfo(info)
    }

    fun resetVideoCallButton() {
        binding.videoCallLayout.resetLabel()
    }

    fun setGiftRed(number: Int) {
        // The gift red dot shows only for a positive count; zero or a negative count hides it.
        binding.giftRedDot.setVisibleIf(number > 0)
    }

    fun setVideoCallButtonUIRes(value: Int) {
    }

    interface OnActionListener {
        fun onAction(action: String)
    }

    companion object
}
