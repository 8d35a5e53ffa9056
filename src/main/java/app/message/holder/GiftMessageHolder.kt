/*
 * Shows a gift message as a name plus an icon, with no bubble background. The gift icon sits on
 * the start or end side to match isRightSide. Both avatars are bottom-aligned to the gift body
 * once, at construction.
 */
package app.message.holder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.holder.ChatBaseMessageViewHolder
import app.glide.ImageLoader
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhGiftBinding

class GiftMessageHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {

    /**
     * Inflated in setupContainer and used only by bind.
     */
    private lateinit var binding: ChatVhGiftBinding

    init {
        // Anchor both avatars to the gift body
        vb.apply {
            (selfAvatar.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = R.id.messageBody
            (remoteAvatar.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = R.id.messageBody
        }
    }

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhGiftBinding.inflate(layoutInflater, container, true)
    }

    override fun supportsBubbleBackground(): Boolean {
        return false
    }

    override fun bind(message: FLIMMessage, lastMessage: FLIMMessage?) {
        super.bind(message, lastMessage)
        // Safe cast: a message without a GiftAttachment keeps only the base binding.
        val attachment = message.nimMessage.attachment as? GiftAttachment ?: return
        val info = attachment.giftInfo

        val icon = info.icon
        binding.apply {
            tvGiftName.text = info.name
            // Both branches set both icon visibilities because a recycled holder may still show
            // the other side's icon.
            if (isRightSide(message)) {
                ImageLoader.load(ivGiftIconEnd, icon, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
                setGone(ivGiftIconStart)
                setVisible(ivGiftIconEnd)
            } else {
                ImageLoader.load(ivGiftIconStart, icon, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
                setVisible(ivGiftIconStart)
                setGone(ivGiftIconEnd)
            }
        }
    }

}
