/*
 * Displays a message history row and keeps it current through KVO. bind stores the item and points
 * the KvoBinder at that item alone, and update re-renders through bindData when the item fires
 * kvo_update. onRecycled drops every binding, and onAttachedToWindow restores the binding for the
 * stored item if it was dropped.
 */
package app.message.holder2

import app.adapter.BaseViewHolder
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.databinding.AdapterMessageHistoryItemBinding
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.visibleIf

class MessageHistoryViewHolder(val binding: AdapterMessageHistoryItemBinding) :
    BaseViewHolder<MessageData>(binding.root) {

    companion object

    var message: MessageData ?= null
    val observer = KvoBinder(this)

    override fun onAttachedToWindow() {
        // Rebinds only when not already bound, so a holder that is recycled and then reattached
        // with the same message regains updates without registering twice.
        message?.let {
            if (!observer.isBound(it)) {
                observer.bind(it)
            }
        }
    }
    override fun bind(item: MessageData) {
        message = item
        // Unbinding everything first stops a reused holder from still reacting to its previous
        // item.
        observer.unbindAll()
        observer.bind(item)
    }

    override fun bindData(data: MessageData) {
        // The styled ssbMessage wins when present; otherwise the plain message text is shown.
        if (data.ssbMessage == null) {
            binding.tvMsg.text = data.message
        }else {
            binding.tvMsg.text = data.ssbMessage
        }
        binding.tvName.text = UserRemarkManager.getRemark(data.uid, data.name)
        binding.tvUnread.visibleIf(data.unreadNum > 0)
        binding.tvUnread.text = data.unreadNum.toString()

        if (data.currentCity.isNullOrEmpty()) {
            binding.layoutLocation.setGone()
        }else {
            binding.layoutLocation.setVisible()
            binding.tvLocation.text = data.currentCity
        }
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData::class)
    fun update(event: KvoEvent) {
        message?.let {
            bindData(it)
        }
    }

    override fun onRecycled() {
        observer.unbindAll()
    }
}
