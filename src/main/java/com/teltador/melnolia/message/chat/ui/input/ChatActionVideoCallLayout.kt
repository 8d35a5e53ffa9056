/*
 * Label of the video-call button, which can show a subtitle for a while and then revert to the
 * title. setVideoCallButtonInfo shows the subtitle and posts refreshTask to the main thread after
 * subtitleShowDuration seconds; refreshTask restores the title and clears revertPending. Detaching
 * cancels the posted task but keeps revertPending set, so reattaching posts it again. resetLabel
 * cancels the task and sets a fixed default text.
 */
package com.teltador.melnolia.message.chat.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.message.databinding.LayoutChatActionVideoCallBinding
import util.ext.isNotBlank
import app.viewutil.setHtmlText

class ChatActionVideoCallLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = LayoutChatActionVideoCallBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.selector_common_button_bg_c22)
    }

    fun resetLabel() {
        // Cancels a pending revert first so that it can't overwrite the default text later.
        FMTaskExecutor.lazyInstance().removeFromMain(refreshTask)
        revertPending = false
        binding.labelView.text = "视频通话"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reposts with the full duration, not the time that was left: with a 5-second duration,
        // detaching after 3 seconds means 5 more seconds after reattaching.
        if (revertPending) {
            videoCallInfo?.also { info ->
                FMTaskExecutor.lazyInstance().removeFromMain(refreshTask)
                FMTaskExecutor.lazyInstance()
                    .postToMainDelayed(refreshTask, info.subtitleShowDuration * 1000L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        FMTaskExecutor.lazyInstance().removeFromMain(refreshTask)
        super.onDetachedFromWindow()
    }

    /**
     * True from the moment a revert is scheduled until refreshTask runs or resetLabel is called; a
     * detach does not clear it.
     */
    private var revertPending = false
    private var videoCallInfo: VideoCallButtonInfo? = null
    fun setVideoCallButtonInfo(info: VideoCallButtonInfo) {
        this.videoCallInfo = info

        // With a blank subtitle the title is shown at once, and a null title leaves the label
        // unchanged.
        if (info.subtitle.isNotBlank()) {
            binding.labelView.setHtmlText(info.subtitle ?: "")
            // Removes any earlier revert so that an older schedule can't replace the new subtitle
            // too soon.
            FMTaskExecutor.lazyInstance().removeFromMain(refreshTask)
            // A duration of 0 or less keeps the subtitle until the next update; a duration of 3
            // schedules the revert in 3000 ms.
            revertPending = info.subtitleShowDuration > 0
            if (info.subtitleShowDuration > 0) {
                FMTaskExecutor.lazyInstance()
                    .postToMainDelayed(refreshTask, info.subtitleShowDuration * 1000L)
            }
        } else {
            info.title?.also {
                binding.labelView.setHtmlText(it)
            }
        }
    }

    /**
     * Runs on the main thread once the duration has passed, and shows the title of the most recent
     * info.
     */
    private val refreshTask = Runnable {
        revertPending = false
        videoCallInfo?.also { info ->
            info.title?.also {
                binding.labelView.setHtmlText(it)
            }
        }
    }

    companion object
}
