/*
 * Renders a greeting message in one of two forms, chosen by the attachment's custom flag. When
 * custom is 1 it acts like a normal message with bubble, avatar, name and click handling, and
 * shows the content as plain text. Otherwise it shows system-style text ending in a four-character
 * tappable suffix that routes to "/setting/greet". Every greeting is laid out on the right side.
 */
package app.message.holder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import app.chat.holder.ChatBaseMessageViewHolder
import app.router2.AppRouter
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.im.attachment.GreetingAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhGreetingBinding

class GreetingHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {
    private lateinit var viewbinding: ChatVhGreetingBinding

    override fun setupContainer(container: ViewGroup) {
        viewbinding = ChatVhGreetingBinding.inflate(layoutInflater, container, true)
        // LinkMovementMethod is required for the ClickableSpan in the suffix to receive taps; the
        // transparent highlight hides the press tint.
        viewbinding.tvSystemContent.movementMethod = LinkMovementMethod.getInstance()
        viewbinding.tvSystemContent.highlightColor = Color.TRANSPARENT
    }

    override fun supportsBubbleBackground(): Boolean {
        // Like the other two supports checks, this reads currentMessage, so it reflects the
        // message from the latest bind.
        val attachment = attachmentOf(currentMessage) as GreetingAttachment?
        return attachment != null && attachment.custom == 1
    }

    override fun supportsAvatarAndName(): Boolean {
        val attachment = attachmentOf(currentMessage) as GreetingAttachment?
        return attachment != null && attachment.custom == 1
    }

    override fun isRightSide(message: FLIMMessage): Boolean {
        return true
    }

    override fun supportsMessageClick(): Boolean {
        val attachment = attachmentOf(currentMessage) as GreetingAttachment?
        return attachment != null && attachment.custom == 1
    }


    override fun bind(message: FLIMMessage, lastMessage: FLIMMessage?) {
        super.bind(message, lastMessage)

        val attachment = attachmentOf(message) as GreetingAttachment?
        if (attachment == null) {
            // Clears the text so a recycled view shows nothing for a non-greeting attachment.
            viewbinding.messageText.text = ""
            return
        }

        if (attachment.custom == 1) {
            setVisible(viewbinding.messageText)
            setGone(viewbinding.tvSystemContent)
            viewbinding.messageText.text = attachment.content
        } else {
            setGone(viewbinding.messageText)
            setVisible(viewbinding.tvSystemContent)

            val fullMessage = attachment.content + "点击设置"
            // The suffix is four characters long, so linkStart marks where it begins. For example,
            // 2 characters of content give a 6-character string and a linkStart of 2.
            val linkStart = fullMessage.length - 4

            // The body text gets one color span; the suffix, over [linkStart, length), gets the
            // click span, a second color and an underline.
            val spannableString = SpannableString(fullMessage).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, linkStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    linkSpan, linkStart, fullMessage.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF355A")),
                    linkStart, fullMessage.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    UnderlineSpan(), linkStart, fullMessage.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            viewbinding.tvSystemContent.text = spannableString
        }


    }

    class GreetingLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.routeUrl("/setting/greet")
        }

    }

    /**
     * One span instance serves every bind of this holder, and it holds no per-message state.
     */
    private val linkSpan = GreetingLinkSpan()

}
