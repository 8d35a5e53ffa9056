/*
 * Renders one official-account conversation row from a MessageData and keeps it current. bind()
 * records the item and subscribes the KvoBinder to it, and the annotated update handler redraws
 * the row through bindData whenever a "kvo_update" event arrives for that item. onAttachedToWindow
 * subscribes again if the binding was dropped, and onRecycled removes all subscriptions so a
 * recycled holder stops reacting to its old item.
 */
package app.message.holder2

import app.adapter.BaseViewHolder
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.ui.loadImageWithPlaceholder
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.AdapterMessageOffcialItemBinding

class OfficialMessageViewHolder(private val binding: AdapterMessageOffcialItemBinding) : BaseViewHolder<MessageData>(binding.root) {

    companion object

    /**
     * The item from the last bind call; onRecycled does not clear it, so onAttachedToWindow can
     * subscribe to the same item again.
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
        // Unbinding everything first means the holder observes only the new item, never one left
        // from an earlier position.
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
        // ssbMessage, when present, is shown instead of the plain message text.
        if (data.ssbMessage == null) {
            binding.tvMsg.text = data.message
        } else {
            binding.tvMsg.text = data.ssbMessage
        }
        // Only top == 1 gets the pinned background; every other value uses the normal selector.
        if (data.top == 1) {
            binding.root.setBackgroundResource(R.drawable.shape_message_top_bg)
        } else {
            binding.root.setBackgroundResource(R.drawable.selector_message_item_bg)
        }
        binding.tvName.text = UserRemarkManager.getRemark(data.uid, data.name)
        binding.rivAvatar.loadImageWithPlaceholder(data.avatar, com.teltador.melnolia.appbase.R.drawable.shape_user_avatar_default_bg)
        binding.tvTime.text = TimeFormatUtil.formatDate(data.time)
        // The badge is hidden for zero or negative counts, but its text is still set.
        binding.tvUnread.setVisibleIf(data.unreadNum > 0)
        binding.tvUnread.text = data.unreadNum.toString()
    }

    override fun onRecycled() {
        kvoObserver.unbindAll()
    }

}
