/*
 * Binds official message beans to view holders, giving each holder the shared receiver and its
 * bean before binding. Before a row is bound, the item one position earlier is attached to the
 * bean as its last message, so the holder can decide whether to show a timestamp. The final
 * position also gets extra bottom space.
 */
package chat.official

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import com.teltador.melnolia.message.databinding.AdapterChatOfficialItemBinding
import com.teltador.melnolia.message.official.OfficialMessageReceiver
import app.adapter.BaseListAdapter
import app.display.DimenUtil

class OfficialMessageAdapter(
    var avatarUrl: String?
) :
    BaseListAdapter<OfficialMessageBean, OfficialMessageViewHolder>(ArrayList()) {
    var listener: OfficialMessageReceiver? = null
    override fun onBindViewHolder(holder: OfficialMessageViewHolder, bean: OfficialMessageBean?) {
        if (bean == null) {
            return
        }
        holder.listener = listener
        holder.boundBean = bean
        val pos = holder.adapterPosition
        //uniform holder pos to data pos so we can get last message
        val dataPos = pos - 1 - headerLayoutCount
        if (dataPos >= 0) {
            val lastMsg = getItem(dataPos)
            bean.lastMessage = lastMsg
        }
        holder.bind(bean)
        val isLastItem = pos == (itemCount - 1)
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            if (isLastItem) {
                params.bottomMargin = DimenUtil.dp(100)
            } else {
                // Resetting here stops a recycled holder that was once last from keeping the 100
                // dp margin.
                params.bottomMargin = 0
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OfficialMessageViewHolder {
        val binding = AdapterChatOfficialItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfficialMessageViewHolder(binding, avatarUrl)
    }
}
