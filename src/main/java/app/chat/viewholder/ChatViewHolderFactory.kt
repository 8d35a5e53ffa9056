/*
 * Maps an integer RecyclerView view type to a chat message view holder and inflates the layout
 * binding that holder expects. createViewHolder hands off to buildViewHolder, which compares the
 * type against MsgViewTypeConstants values and the companion's numeric constants in one fixed
 * if/else chain. Most branches inflate the shared base message binding, while the video-chat guide
 * and guide card types inflate their own bindings. Any type that matches nothing falls through to
 * an unsupported-message holder. Every holder receives the original viewType together with its
 * binding.
 */
package app.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.MsgViewTypeConstants
import app.chat.holder.MessageViewHolder
import app.chat.video.ChatVideoBaseViewHolder
import app.chat.video.ChatVideoMessageViewHolder
import app.chat.video.ChatVideoPhotoViewHolder
import app.chat.video.ChatVideoTextViewHolder
import app.chat.video.ChatVideoVoiceViewHolder
import app.message.holder.CallMessageHolder
import app.message.holder.ExchangeWechatHolder
import app.message.holder.GiftMessageHolder
import app.message.holder.GreetingHolder
import app.message.holder.GuideCardViewHolder
import app.message.holder.SystemTipsViewHolder
import app.message.holder.TextH5ViewHolder
import app.message.holder.UnSupportViewHolder
import app.message.holder.VideoChatGuideViewHolder
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhGuideCardBinding
import com.teltador.melnolia.message.databinding.ChatVhUnSupportBinding
import com.teltador.melnolia.message.databinding.ChatVhVideoChatGuideBinding

class ChatViewHolderFactory {
    /**
     * Public entry point for adapters; it adds nothing to buildViewHolder, so both return the same
     * kind of holder for the same input.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return buildViewHolder(parent, viewType)
    }

    fun buildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        // Declared without an initializer so the compiler checks that every branch below assigns
        // it exactly once.
        val viewHolder: MessageViewHolder
        if (viewType == MsgViewTypeConstants.TYPE_BASE) {
            // Passing false for attachToRoot lets the RecyclerView attach the item view itself
            // later, while the parent still supplies the layout params.
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ChatVideoBaseViewHolder(binding, viewType)
        } else if (viewType == MsgViewTypeConstants.TYPE_VOICE) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ChatVideoVoiceViewHolder(binding, viewType)
        } else if (viewType == MsgViewTypeConstants.TYPE_VIDEO) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ChatVideoMessageViewHolder(binding, viewType)
        } else if (viewType == MsgViewTypeConstants.TYPE_PHOTO) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ChatVideoPhotoViewHolder(binding, viewType)
        } else if (viewType == TYPE_H5) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  TextH5ViewHolder(binding, viewType)
        } else if (viewType == TYPE_GREETING) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  GreetingHolder(binding, viewType)
        } else if (viewType == TYPE_VIDEO_GUIDE) {
            // One of the two types with a dedicated layout binding instead of the base message
            // one.
            val binding = ChatVhVideoChatGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  VideoChatGuideViewHolder(binding, viewType)
        }else if (viewType == TYPE_CALL) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  CallMessageHolder(binding, viewType)
        }else if (viewType == TYPE_GIFT) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  GiftMessageHolder(binding, viewType)
        }else if (viewType == MsgViewTypeConstants.TYPE_TEXT) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ChatVideoTextViewHolder(binding, viewType)
        }else if (viewType == TYPE_SYSTEM_TIPS) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  SystemTipsViewHolder(binding, viewType)
        }else if (viewType == TYPE_GUIDE_CARD) {
            val binding = ChatVhGuideCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  GuideCardViewHolder(binding, viewType)
        }else if (viewType == TYPE_GUIDE_WECHAT) {
            val binding = ChatVhBaseMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  ExchangeWechatHolder(binding, viewType)
        }else {
            val binding = ChatVhUnSupportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder =  UnSupportViewHolder(binding, viewType)
        }
        return viewHolder
    }

    /**
     * Extra view type codes checked by buildViewHolder; they are all distinct, and changing one
     * changes which holder that type maps to.
     */
    companion object {
        const val TYPE_H5 = 1108
        const val TYPE_GREETING = 1004
        const val TYPE_VIDEO_GUIDE = 1102
        const val TYPE_CALL = 1002
        const val TYPE_GIFT = 1001
        const val TYPE_SYSTEM_TIPS = 1103
        const val TYPE_GUIDE_CARD = 1107
        const val TYPE_GUIDE_WECHAT = 1109
    }
}
