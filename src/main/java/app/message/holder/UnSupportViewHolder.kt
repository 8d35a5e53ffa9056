/*
 * Binds a message that has no dedicated layout. After the base bind it only fills tvTime, passing
 * it both the message and the previous one.
 */
package app.message.holder

import app.chat.holder.MessageViewHolder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhUnSupportBinding

class UnSupportViewHolder(
    vb: ChatVhUnSupportBinding,
    viewType: Int,
) : MessageViewHolder(vb.root, viewType) {

    var binding = vb

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        binding.tvTime.showTime(data, prev)

    }

}
