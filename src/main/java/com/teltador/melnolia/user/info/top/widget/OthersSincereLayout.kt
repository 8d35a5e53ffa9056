/*
 * Shows another user's voice intro as a small horizontal pill with its duration, and hides the
 * pill when there is no audio. It fills the base layout's hooks: getSincereContentView supplies
 * the text view that setSincereContent writes into, and setSvgaSpeak and resetSincereIcon swap the
 * play icon.
 */
package com.teltador.melnolia.user.info.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutOthersSincereBinding
import app.display.DimenUtil

class OthersSincereLayout : UserInfoSincereBaseLayout {
    /**
     * This is a property initializer, so it runs after the base constructor has finished; the base
     * constructor must not call the overrides that read binding.
     */
    private val binding = LayoutOthersSincereBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DimenUtil.dp2px(5f)
        setPadding(padding, 0, padding, 0)
        // This replaces the background the base constructor set, because this init block runs
        // after that constructor.
        setBackgroundResource(R.drawable.shape_user_info_others_sincere_bg)
    }

    override fun getSincereContentView(): JBTextView = binding.tvAudioSincereDuration

    /**
     * True shows the pause icon while the clip plays; false restores the idle icon.
     */
    override fun setSvgaSpeak(speak: Boolean) {
        if (speak) {
            binding.icon.setImageResource(R.drawable.user_info_icon_sincere_pause)
        } else {
            binding.icon.setImageResource(R.drawable.user_info_icon_sincere)
        }
    }

    override fun resetSincereIcon() {
        binding.icon.setImageResource(R.drawable.user_info_icon_sincere)
    }

    fun updateSincereContent(url: String?, showDuration: Int) {
        // A null or empty url hides the whole pill. Otherwise the duration is shown in seconds
        // style, so showDuration 15 is displayed as 15''.
        if (url == null || url.isEmpty()) {
            setGone(this)
        } else {
            setVisible(this)
            binding.tvAudioSincereDuration.text = "${showDuration}''"
        }
    }
}
