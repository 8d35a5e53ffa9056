/*
 * Holds a static video-chat guide view. Its background is registered through bindBackground at
 * construction, and bind adds nothing beyond the base bind.
 */
package app.message.holder

import app.chat.holder.MessageViewHolder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhVideoChatGuideBinding

class VideoChatGuideViewHolder(
    vb: ChatVhVideoChatGuideBinding,
    viewType: Int
) : MessageViewHolder(vb.root, viewType) {
    val binding = vb.apply {
        bindBackground(ivTipsBg)
    }

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
    }

}
