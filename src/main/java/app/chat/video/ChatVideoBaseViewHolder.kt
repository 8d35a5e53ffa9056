/*
 * Chat row whose body is the text layout, inflated into the base holder's container and attached
 * at once.
 */
package app.chat.video

import android.view.ViewGroup
import app.chat.holder.ChatBaseMessageViewHolder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhTextBinding

class ChatVideoBaseViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {
    private lateinit var binding: ChatVhTextBinding

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhTextBinding.inflate(layoutInflater, container, true)
    }

    /**
     * binding is lateinit, so setupContainer must run before bind or reading it throws; null
     * content shows as empty text.
     */
    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        binding.messageText.text = data.nimMessage.content ?: ""
    }
}
