/*
 * Chooses a view holder for each item type in the message list and binds each row by calling that
 * holder's own bind, so rendering is left to each holder. The enabled flag is passed only to the
 * default MessageListViewHolder.
 */
package app.message.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.databinding.AdapterMessageBannerItemBinding
import com.teltador.melnolia.message.databinding.AdapterMessageHistoryItemBinding
import com.teltador.melnolia.message.databinding.AdapterMessageListItemBinding
import com.teltador.melnolia.message.databinding.AdapterMessageOffcialItemBinding
import com.teltador.melnolia.message.databinding.AdapterMessageUserSayHiItemBinding
import com.teltador.melnolia.message.databinding.AdapterMessageVisitMeItemBinding

/**
 * 私信列表页适配器
 */
class MessageListAdapter(val enabled:Boolean = true) : BaseListAdapter<MessageData, BaseViewHolder<MessageData>>(
    emptyList()
) {

    override fun onCreateItemHolder(
        parent: ViewGroup,
        i: Int
    ): BaseViewHolder<MessageData> {
        // Type 0 gives a history row, 1 a visit-me row, 3 a banner, 5 a say-hi row and 6 an
        // official row. Every other value, including 2 and 4, falls to the plain conversation row,
        // so an unlisted type still gets a holder.
        return when (i) {
            0 -> {
                val ssb = AdapterMessageHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MessageHistoryViewHolder(ssb)
            }

            1 -> {
                val ssb = AdapterMessageVisitMeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VisitMeViewHolder(ssb)
            }

            3 -> {
                val ssb = AdapterMessageBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MessageBannerViewHolder(ssb)
            }

            5 -> {
                val ssb = AdapterMessageUserSayHiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return UserSayHiViewHolder(ssb)
            }

            6 -> {
                val ssb = AdapterMessageOffcialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OfficialMessageViewHolder(ssb)
            }

            else -> {
                val ssb = AdapterMessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MessageListViewHolder(ssb, enabled)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder<MessageData>?,
        data: MessageData?
    ) {
        // A null holder or null data is skipped silently, leaving that row with whatever it showed
        // before.
        if (holder != null && data != null) {
            holder.bind(data)
        }
    }
}
