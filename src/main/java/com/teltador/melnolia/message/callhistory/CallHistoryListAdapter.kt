/*
 * Recycler adapter for call history rows. onCreateViewHolder inflates a fresh row binding for each
 * holder and wraps it in CallHistoryViewHolder. onBindViewHolder passes each item to that holder's
 * bind, and the rows live in the inherited data list, which starts empty.
 */
package com.teltador.melnolia.message.callhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.call.pojo.CallHistoryItem
import com.teltador.melnolia.message.databinding.AdapterCallHistoryListItemBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder

class CallHistoryListAdapter : BaseListAdapter<CallHistoryItem, BaseViewHolder<CallHistoryItem>>(mutableListOf()) {

    fun refreshItem(item: CallHistoryItem) {
        // indexOf matches by the item's equals, so the argument must equal an entry in data; an
        // absent item gives -1 and nothing is redrawn.
        val index = data.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CallHistoryItem> {
        return CallHistoryViewHolder(
            AdapterCallHistoryListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CallHistoryItem>?, item: CallHistoryItem?) {
        // A null holder or item is skipped rather than bound.
        if (holder != null && item != null) {
            holder.bind(item)
        }
    }
}
