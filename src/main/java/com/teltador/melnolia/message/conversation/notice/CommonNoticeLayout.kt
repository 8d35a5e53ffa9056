/*
 * Shows a horizontal notice bar with a tip text and a close icon. Inflating the binding with this
 * view as parent makes the inflated views its children, and the init block styles the bar. A tap
 * on the close icon only invokes mCloseCallback, so hiding the bar is left to whoever sets it.
 */
package com.teltador.melnolia.message.conversation.notice

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ConversationCommonNoticeLayoutBinding
import app.display.DimenUtil

class CommonNoticeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ConversationCommonNoticeLayoutBinding =
        ConversationCommonNoticeLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null means taps on the close icon do nothing.
     */
    var mCloseCallback: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.shape_message_permission_warn_bg)

        gravity = Gravity.CENTER_VERTICAL

        // Horizontal padding only: 8 dp on each side, converted to pixels.
        setPadding(DimenUtil.dp2px(8f), 0, DimenUtil.dp2px(8f), 0)

        binding.ivCloseNotice.setOnClickListener(::onNoticeClick)
    }

    fun setTips(tips: String) {
        binding.tvNoticeTitle.text = tips
    }

    private fun onNoticeClick(view: View) {
        mCloseCallback?.invoke()
    }
}
