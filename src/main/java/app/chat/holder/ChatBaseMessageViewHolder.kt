/*
 * Base chat row holder that lays a subclass's content inside a shared bubble with avatars, name,
 * time and send status, placing own messages on the right. Click handlers are wired once at
 * creation and read currentMessage when tapped. bind resets the status views, then fills every
 * part from the message and its predecessor. Subclasses adjust this through the supports* hooks.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.isFromSelf
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding

abstract class ChatBaseMessageViewHolder(val vb: ChatVhBaseMessageBinding, viewType: Int) : MessageViewHolder(vb.root, viewType) {
    val layoutInflater: LayoutInflater = LayoutInflater.from(vb.root.context)

    /**
     * setupContainer runs here, inside the base constructor, so a subclass's own properties are
     * not yet initialized when it is called.
     */
    init {
        setupContainer(vb.messageContainer)
        vb.messageContainer.setOnClickListener { v ->
            val msg = currentMessage ?: return@setOnClickListener
            // Taps before the first bind do nothing, because currentMessage is still null.
            if (supportsMessageClick()) messageListener?.onMessageClick(v, absoluteAdapterPosition, msg)
        }
        vb.messageContainer.setOnLongClickListener { v ->
            val msg = currentMessage ?: return@setOnLongClickListener false
            // Returns false, leaving the long press unconsumed, when no listener is set.
            messageListener?.onMessageLongClick(v, msg) ?: false
        }
        vb.statusIcon.setOnClickListener { v ->
            val msg = currentMessage ?: return@setOnClickListener
            messageListener?.onResendClick(v, msg)
        }
        vb.remoteAvatar.setOnClickListener { v ->
            val msg = currentMessage ?: return@setOnClickListener
            messageListener?.onOtherAvatarClick(v, msg)
        }
        vb.selfAvatar.setOnClickListener { v -> messageListener?.onSelfAvatarClick(v) }
    }

    abstract fun setupContainer(container: ViewGroup)

    open fun supportsAvatarAndName(): Boolean = true

    open fun supportsBubbleBackground(): Boolean = true

    open fun supportsTimeStamp(message: FLIMMessage): Boolean = false

    open fun supportsMessageClick(): Boolean = true

    open fun isRightSide(message: FLIMMessage): Boolean = message.isFromSelf()

    open fun isFlaggedForSelf(data: FLIMMessage): Boolean = false

    /**
     * Hides the progress and failure icon so a recycled row does not keep the previous message's
     * state; bindSendStatus shows them again as needed.
     */
    open fun resetComponents() {
        vb.statusLayout.setVisible()
        vb.sendingProgress.setGone()
        vb.statusIcon.setGone()
    }

    open fun bindSendStatus(data: FLIMMessage) {
        val status = data.nimMessage.status
        // Only own messages show status: a spinner while sending and the tappable failure icon
        // after a failed send.
        vb.sendingProgress.setVisibleIf(isRightSide(data) && status == MsgStatusEnum.sending)
        vb.statusIcon.setVisibleIf(isRightSide(data) && status == MsgStatusEnum.fail)
    }

    open fun bindPointStatus(data: FLIMMessage) {
        vb.pointStatusText.setVisibleIf(isFlaggedForSelf(data))
    }

    fun attachmentOf(message: FLIMMessage?): MsgAttachment? = message?.nimMessage?.attachment

    inline fun <reified T : MsgAttachment> getAttachment(message: FLIMMessage): T? = message.nimMessage.attachment as? T

    fun setContentMargin(margin: Number) {
        vb.marginStartGuideline.setGuidelineBegin(margin.toInt())
        vb.marginEndGuideline.setGuidelineEnd(margin.toInt())
    }

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        resetComponents()
        val right = isRightSide(data)
        // The body keeps to the sender's side: own messages on the right, others' on the left.
        (vb.messageBody.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = if (right) 1f else 0f
        // The time shows for the first row, when a subclass forces it, or when the gap exceeds
        // 300000 ms. A message at 10:00:00 followed by one at 10:05:01 shows it; a gap of exactly
        // five minutes does not.
        vb.timeText.setVisibleIf(supportsTimeStamp(data) || prev == null || data.time - prev.time > TIME_GAP)
        vb.timeText.text = formatTime(data.time)
        vb.remoteAvatar.setVisibleIf(supportsAvatarAndName() && !right)
        vb.selfAvatar.setVisibleIf(supportsAvatarAndName() && right)
        vb.nameText.setVisibleIf(supportsAvatarAndName() && !right && data.remoteUser != null)
        vb.nameText.text = data.remoteUser?.nickname
        if (!right) vb.remoteAvatar.setAvatar(data.remoteUser?.avatar)
        val props = messageProperties
        // The bubble background is left untouched until message properties are set.
        if (supportsBubbleBackground() && props != null) {
            vb.messageContainer.setBackgroundResource(if (right) props.selfBubbleBackground else props.receiveBubbleBackground)
        }
        bindSendStatus(data)
        bindPointStatus(data)
    }

    companion object {
        const val TIME_GAP = 5 * 60 * 1000L

        /**
         * Builds a new formatter on each call, in the default locale and time zone, with month and
         * day but no year.
         */
        fun formatTime(time: Long): String = java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(time))
    }
}
