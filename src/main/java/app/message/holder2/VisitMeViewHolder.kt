/*
 * Renders the "visit me" conversation row and keeps it current. bind() subscribes the KvoBinder to
 * the item, and a "kvo_update" event redraws the row through bindData. onAttachedToWindow
 * subscribes again if needed, and onRecycled drops all subscriptions.
 */
package app.message.holder2

import app.adapter.BaseViewHolder
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.databinding.AdapterMessageVisitMeItemBinding
import app.common.ResourceUtils

class VisitMeViewHolder(private val binding: AdapterMessageVisitMeItemBinding) : BaseViewHolder<MessageData>(binding.root) {

    companion object

    /**
     * Kept after recycling so reattaching can subscribe to the same item again.
     */
    private var currentMessage : MessageData? = null

    private val kvoObserver = KvoBinder<MessageData>(this)

    override fun onAttachedToWindow() {
        currentMessage?.let {
            if (!kvoObserver.isBound(it)) {
                kvoObserver.bind(it)
            }
        }
    }

    override fun bind(data: MessageData) {
        currentMessage = data
        kvoObserver.unbindAll()
        kvoObserver.bind(data)
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData::class)
    fun update(event : KvoEvent) {
        currentMessage?.let {
            bindData(it)
        }
    }

    override fun bindData(data: MessageData) {
        if (data.ssbMessage == null) {
            // Plain text is inserted into the entrance format string, while ssbMessage is shown
            // unchanged.
            binding.tvMsg.text =  ResourceUtils.formatString(R.string.message_visit_me_entrance_format, data.message)
        } else {
            binding.tvMsg.text = data.ssbMessage
        }
        binding.tvName.text = data.name
        // The badge is hidden for counts of zero or below.
        binding.tvUnread.setVisibleIf(data.unreadNum > 0)
        binding.tvUnread.text = data.unreadNum.toString()
    }

    override fun onRecycled() {
        kvoObserver.unbindAll()
    }

}
