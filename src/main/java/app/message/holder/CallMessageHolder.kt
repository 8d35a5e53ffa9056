/*
 * Renders a call-record chat message inside the shared chat message layout. On each bind it reads
 * the CallAttachment to pick the side, icon and text color, then writes a call description.
 * bindPointStatus later rewrites that description using the message's point status. If the
 * attachment is not a call, the side falls back to the base rule and the call view is left as it
 * was.
 */
package app.message.holder

import android.graphics.Color
import android.view.ViewGroup
import app.account.AccountManager
import app.chat.holder.ChatBaseMessageViewHolder
import app.chat.isFlagged
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhCallChatBinding

class CallMessageHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {
    /**
     * Created in setupContainer, and every other method assumes that has already run.
     */
    private lateinit var viewBinding: ChatVhCallChatBinding

    override fun setupContainer(container: ViewGroup) {
        viewBinding = ChatVhCallChatBinding.inflate(layoutInflater, container, true)
    }

    override fun isRightSide(message: FLIMMessage): Boolean {
        // An operateType of 1 puts the message on the right; without a call attachment the base
        // rule decides.
        val chatCallAttachment = attachmentOf(message) as CallAttachment? ?: return super.isRightSide(message)
        return chatCallAttachment.callMsg.operateType == 1
    }

    override fun isFlaggedForSelf(data: FLIMMessage): Boolean {
        val status = data.msgPointStatus ?: return false
        // True only when a point status exists, its showUid equals AccountManager.uid and the
        // message is flagged.
        return status.showUid == AccountManager.uid && data.isFlagged()
    }

    override fun bindPointStatus(data: FLIMMessage) {
        super.bindPointStatus(data)
        val chatCallAttachment = attachmentOf(data) as CallAttachment? ?: return

        // Replaces the text written by bind with a description built from msgPointStatus, so the
        // status-aware text wins whenever this runs after bind.
        viewBinding.messageText.text = CallAttachment.describeCall(chatCallAttachment, data.msgPointStatus, false)

    }

    override fun bind(message: FLIMMessage, lastMessage: FLIMMessage?) {
        super.bind(message, lastMessage)
        val chatCallAttachment = attachmentOf(message) as CallAttachment? ?: return
        val chatCall = chatCallAttachment.callMsg

        val isVideo = chatCall.callType == 0
        val isSend = chatCall.operateType == 1
        val exitStatus = chatCallAttachment.callMsg.status

        FMLog.debug("ChatCallVH", "video=$isVideo, isCallee=$isSend, exitStatus=" + exitStatus)

        // operateType 1 selects the from-call icons and dark text; any other value selects the
        // to-call icons and white text. In either branch, callType 0 picks the video icon.
        if (isSend) {
            viewBinding.messageText.setTextColor(Color.parseColor("#313131"))
            if (isVideo) {
                viewBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_from_call_video)
            } else {
                viewBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_from_call_audio)
            }
        } else {
            viewBinding.messageText.setTextColor(Color.WHITE)
            if (isVideo) {
                viewBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_to_call_video)
            } else {
                viewBinding.callTypeIcon.setImageResource(R.drawable.message_icon_chat_to_call_audio)
            }
        }

        // No point status is passed here, so this text lacks status detail until bindPointStatus
        // runs.
        viewBinding.messageText.text = CallAttachment.describeCall(chatCallAttachment, null, false)
    }

    companion object {
        const val MAX_LINES = 8
    }

}
