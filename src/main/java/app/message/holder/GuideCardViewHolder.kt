/*
 * Renders a guide card message. The background image, HTML title, button label and optional
 * subtitle come from the message's GuideCardAttachment info, and ivBg is registered with
 * bindBackground once, when the holder is built.
 */
package app.message.holder

import android.text.Html
import app.chat.holder.MessageViewHolder
import app.glide.loadTransformed
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.im.attachment.GuideCardAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhGuideCardBinding
import util.ext.isNotBlank

class GuideCardViewHolder(
    vb: ChatVhGuideCardBinding,
    viewType: Int
) : MessageViewHolder(vb.root, viewType) {
    val binding = vb.apply {
        bindBackground(ivBg)
    }

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        // Any other attachment type casts to null, and a null attachment or info skips the whole
        // block, so no view is updated.
        val attachment = data.nimMessage.attachment as? GuideCardAttachment
        attachment?.info?.let { info ->
            if (info.bgUrl.isNotBlank()) {
                binding.ivBg.loadTransformed(info.bgUrl)
            } else {
                // Clearing the image keeps a background from an earlier bind from staying on this
                // card.
                binding.ivBg.setImageDrawable(null)
            }
            binding.tvContent.setText(Html.fromHtml(info.title))
            binding.tvButton.setText(info.button)
            binding.tvSubTitle.apply {
                // Only a null or empty subtitle is hidden; a string of spaces is still shown.
                if (info.subTitle.isNullOrEmpty()) {
                    setGone()
                } else {
                    setVisible()
                    setText(info.subTitle)
                }
            }

        }
    }

}
