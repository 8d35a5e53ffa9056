/*
 * Shows an HTML text message centered, with no avatar, name, bubble or status row. setupContainer
 * inflates the content layout and sets a 20 dp content margin, and bind then fills it from the
 * TextH5Attachment.
 */
package app.message.holder

import android.text.Html
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.holder.ChatBaseMessageViewHolder
import app.display.DimenUtil
import app.viewutil.setGone
import com.teltador.melnolia.appbase.biz.im.attachment.TextH5Attachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhTextH5Binding

class TextH5ViewHolder(
    vb: ChatVhBaseMessageBinding,
    viewType: Int,
) : ChatBaseMessageViewHolder(vb, viewType) {

    lateinit var viewBinding: ChatVhTextH5Binding

    override fun setupContainer(container: ViewGroup) {
        viewBinding = ChatVhTextH5Binding.inflate(layoutInflater, container, true)
        setContentMargin(DimenUtil.dp(20))
    }

    override fun supportsAvatarAndName() = false

    override fun supportsBubbleBackground() = false

    override fun bind(message: FLIMMessage, prev: FLIMMessage?) {
        super.bind(message, prev)
        (vb.messageBody.layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalBias = 0.5f
            vb.messageBody.layoutParams = this
        }
        // The status row is hidden on every bind, whatever the message's state.
        vb.statusLayout.setGone()
        // Without the attachment, the text is cleared rather than left over from an earlier
        // message.
        val att = getAttachment<TextH5Attachment>(message) ?: run {
            viewBinding.tvContent.text = ""
            return
        }
        // Tags in content are rendered as styled text instead of being shown literally.
        viewBinding.tvContent.text = Html.fromHtml(att.content)
    }
}
