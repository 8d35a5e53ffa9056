/*
 * Shows a centered card message with a title, HTML content and an optional agree/reject row,
 * without bubble, avatar or name. Button clicks go to the message listener with the button id, the
 * adapter position and the bound message. The reply state lives in the message's local extension
 * "status". updateStatus applies it both on bind and when a KVO update for FLIMMessage arrives.
 */
package app.message.holder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.getLocalExtension
import app.chat.holder.ChatBaseMessageViewHolder
import app.common.ResourceUtils
import app.kvo.KvoEvent
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.im.attachment.ExchangeWechatAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhExchangeWechatBinding

class ExchangeWechatHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {

    private lateinit var viewBinding: ChatVhExchangeWechatBinding

    override fun setupContainer(container: ViewGroup) {
        viewBinding = ChatVhExchangeWechatBinding.inflate(layoutInflater, container, true)
        setContentMargin(ResourceUtils.getDimen(com.teltador.melnolia.appbase.R.dimen.app_margin_horizontal))

        // These listeners are set once per holder and read currentMessage at click time, so they
        // act on whichever message is bound. A click that arrives before any bind is ignored.
        viewBinding.tvBtnAgree.setOnClickListener {
            val msg = currentMessage ?: return@setOnClickListener
            messageListener?.onMessageButtonClick(R.id.tvBtnAgree, absoluteAdapterPosition, msg)
        }
        viewBinding.tvBtnReject.setOnClickListener {
            val msg = currentMessage ?: return@setOnClickListener
            messageListener?.onMessageButtonClick(R.id.tvBtnReject, absoluteAdapterPosition, msg)
        }
    }

    override fun supportsBubbleBackground(): Boolean {
        return false
    }

    override fun supportsAvatarAndName(): Boolean {
        return false
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = FLIMMessage::class)
    fun onMessageUpdate(event: KvoEvent) {
        // The initial KVO delivery is skipped because bind has already applied the status.
        if (event.isInitial()) return
        currentMessage?.let { message ->
            val status = message.getLocalExtension("status") as Int? ?: 0
            updateStatus(status)
        }
    }

    override fun bind(message: FLIMMessage, lastMessage: FLIMMessage?) {
        super.bind(message, lastMessage)

        // Centers the body horizontally, and reassigning layoutParams makes the change take
        // effect. This runs before the attachment check, so it applies even when the attachment is
        // missing.
        val layoutParams = vb.messageBody.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = 0.5f
        vb.messageBody.layoutParams = layoutParams
        setGone(vb.statusLayout)

        val attachment = attachmentOf(message) as ExchangeWechatAttachment? ?: return

        viewBinding.tvTitle.text = attachment.info.title
        viewBinding.tvContent.setHtmlText(attachment.info.content ?: "")
        // A null or empty operation hides the whole button row, and the status is then not
        // applied.
        if (attachment.info.operation.isNullOrEmpty()) {
            setGone(viewBinding.layoutOperate)
        } else {
            setVisible(viewBinding.layoutOperate)
            val status = message.getLocalExtension("status") as Int? ?: 0
            updateStatus(status)
        }
    }

    /**
     * Status 0 shows both buttons, while 1 and 2 hide them and show the reply text with its own
     * string and color. Any other value changes nothing, so a recycled holder keeps the views from
     * its previous message.
     */
    fun updateStatus(status: Int) {
        when (status) {
            0 -> {
                setVisible(viewBinding.tvBtnAgree)
                setVisible(viewBinding.tvBtnReject)

                setGone(viewBinding.tvReplyStatus)
            }

            1 -> {
                setGone(viewBinding.tvBtnAgree)
                setGone(viewBinding.tvBtnReject)

                setVisible(viewBinding.tvReplyStatus)
                viewBinding.tvReplyStatus.setText(R.string.chat_exchange_wechat_had_agree)
                // In Kotlin this literal is outside Int range, so it is a Long and must be
                // converted to the ARGB Int.
                viewBinding.tvReplyStatus.setTextColor(0xFFFF5823.toInt())
            }

            2 -> {
                setGone(viewBinding.tvBtnAgree)
                setGone(viewBinding.tvBtnReject)

                setVisible(viewBinding.tvReplyStatus)
                viewBinding.tvReplyStatus.setText(R.string.chat_exchange_wechat_had_reject)
                viewBinding.tvReplyStatus.setTextColor(0x52000000)
            }
        }
    }

}
