/*
 * Shows a centered system tip with no avatar, name or bubble, but with a timestamp and message
 * clicks enabled. setupContainer inflates the tip layout into the base container, so it must run
 * before bind reads viewbinding. bind centers the body, then sets the tip text either plain or
 * with one colored range.
 */
package app.message.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.holder.ChatBaseMessageViewHolder
import app.ui.util.ColorUtil
import com.teltador.melnolia.appbase.biz.im.attachment.SystemTipsAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhSystemTipsBinding

class SystemTipsViewHolder(
    vb: ChatVhBaseMessageBinding,
    viewType: Int,
) : ChatBaseMessageViewHolder(vb, viewType) {

    lateinit var viewbinding: ChatVhSystemTipsBinding

    override fun setupContainer(container: ViewGroup) {
        viewbinding = ChatVhSystemTipsBinding.inflate(layoutInflater, container, true)
        // A highlight color of 0 is transparent, so tapping or selecting the text shows no
        // highlight.
        viewbinding.tvSystemContent.highlightColor = 0;
    }

    override fun supportsAvatarAndName() = false

    override fun supportsTimeStamp(message: FLIMMessage) = true

    override fun supportsBubbleBackground() = false

    override fun supportsMessageClick() = true

    override fun bind(message: FLIMMessage, prev: FLIMMessage?) {
        super.bind(message, prev)
        (vb.messageBody.layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalBias = 0.5f
            // Assigning the params back is what makes the view apply the changed bias.
            vb.messageBody.layoutParams = this
        }
        val att = getAttachment<SystemTipsAttachment>(message) ?: run {
            viewbinding.tvSystemContent.text = ""
            return
        }
        val info = att.tipsInfo
        if (info.highlightEnd == 0) {
            viewbinding.tvSystemContent.text = info.message
        } else if (info.highlightEnd >= info.message.length) {
            viewbinding.tvSystemContent.text = info.message
        } else {
            val span = SpannableString(info.message)
            val color = ColorUtil.parseColorOrDefault(info.highlightColor, "#FFFFFFFF")
            // highlightEnd is inclusive. For "Hi there" with start 3 and end 7, the span runs from
            // 3 to 8 and colors "there".
            span.setSpan(
                ForegroundColorSpan(color),
                info.highlightStart,
                info.highlightEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewbinding.tvSystemContent.text = span
        }
    }
}
