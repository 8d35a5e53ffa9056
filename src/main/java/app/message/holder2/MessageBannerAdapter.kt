/*
 * Adapts a list of MessageBanner items to the youth Banner view. onCreateHolder inflates one
 * sub-item binding per page and wraps it in a MessageBannerSubViewHolder, and onBindView passes
 * each item to that holder's bind.
 */
package app.message.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.db.message.MessageBanner
import com.teltador.melnolia.message.databinding.AdapterMessageBannerSubItemBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * Starts with an empty list. Items arrive later through setDatas from MessageBannerViewHolder.
 */
class MessageBannerAdapter : BannerAdapter<MessageBanner, MessageBannerSubViewHolder>(
    ArrayList()
) {
    override fun onBindView(
        holder: MessageBannerSubViewHolder,
        data: MessageBanner,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MessageBannerSubViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterMessageBannerSubItemBinding.inflate(inflater, parent, false)
        return MessageBannerSubViewHolder(binding)
    }

}
