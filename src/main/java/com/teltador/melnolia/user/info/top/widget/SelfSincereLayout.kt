/*
 * Shows the current user's own voice intro pill, which stays visible either as a prompt to record
 * one or as the clip's duration. It hands its duration text view to the base layout, and
 * setSincereContent writes into that view.
 */
package com.teltador.melnolia.user.info.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import app.viewutil.setVisible
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutSelfSincereBinding
import app.display.DimenUtil

class SelfSincereLayout : UserInfoSincereBaseLayout {
    private val binding = LayoutSelfSincereBinding.inflate(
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
        // This overrides the default background that the base constructor applied earlier.
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg)
    }

    override fun getSincereContentView(): JBTextView = binding.tvAudioSincereDuration

    fun updateSincereContent(url: String?, showDuration: Int) {

        // Unlike the other user's pill, this pill never hides. Visibility is forced on first, so a
        // view that was hidden earlier reappears.
        setVisible(this)

        // A null or empty url switches to the add icon and the prompt text. Otherwise it shows the
        // idle icon and the duration, so 30 becomes 30''.
        if (url == null || url.isEmpty()) {
            binding.icon.setImageResource(R.drawable.user_info_icon_add_sincere)
            binding.tvAudioSincereDuration.setText(R.string.user_info_add_audio_sincere)
        } else {
            binding.icon.setImageResource(R.drawable.user_info_icon_sincere)
            binding.tvAudioSincereDuration.text = "${showDuration}''"
        }
    }
}
