/*
 * Renders one conversation row and re-renders it on KVO updates. bind records the item and limits
 * the KvoBinder to it. update then calls bindData, which refreshes every view in the row from the
 * current MessageData. onRecycled and onAttachedToWindow drop and restore the binding across
 * recycling.
 */
package app.message.holder2

import app.ui.loadImageWithPlaceholder
import app.adapter.BaseViewHolder
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.message.conversation.service.ConversationUtil
import com.teltador.melnolia.message.databinding.AdapterMessageListItemBinding
import app.common.ResourceUtils
import app.utils.NumberFormatter
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import app.account2.AccountModel
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.visibleIf

class MessageListViewHolder(val binding: AdapterMessageListItemBinding,
                            val interactive: Boolean) :  BaseViewHolder<MessageData>(binding.root) {

    companion object

    var message: MessageData?= null
    val observer = KvoBinder(this)

    override fun onAttachedToWindow() {
        message?.let {
            if (!observer.isBound(it)) {
                observer.bind(it)
            }
        }
    }

    /**
     * Unbinding everything before binding stops a reused holder from receiving updates for its
     * previous item.
     */
    override fun bind(item: MessageData) {
        message = item
        observer.unbindAll()
        observer.bind(item)
    }

    override fun bindData(data: MessageData) {
        binding.rivAvatar.loadImageWithPlaceholder(data.avatar, R.drawable.shape_user_avatar_default_bg)
        binding.tvName.text =  UserRemarkManager.getRemark(data.uid, data.name)

        if (data.ssbMessage == null) {
            binding.tvMsg.text = data.message
        }else {
            binding.tvMsg.text = data.ssbMessage
        }

        // A top value of 1 gives the row the pinned background; any other value uses the normal
        // selector.
        if (data.top == 1) {
            binding.root.setBackgroundResource(com.teltador.melnolia.message.R.drawable.shape_message_top_bg)
        }else {
            binding.root.setBackgroundResource(com.teltador.melnolia.message.R.drawable.selector_message_item_bg)
        }

        val isRainMessage = ConversationUtil.shouldShow(data.latestMessageType, true)

        // The read tag needs all three conditions: the type is not flagged by ConversationUtil,
        // showReadTag is true and the message is non-empty.
        binding.tvRead.visibleIf(isRainMessage.not() && data.showReadTag() && data.message.isNotEmpty())

        // Intimacy of 0 or less hides both the intimacy text and the waiting-reply tag, whoever
        // sent the last message.
        if (data.intimacy > 0) {
            binding.tvIntimacy.setVisible()
            binding.tvIntimacy.text = ResourceUtils.getString(
                com.teltador.melnolia.message.R.string.message_intimacy_format,
                NumberFormatter.formatFloat(data.intimacy)
            )

            // 最新消息的 IM 账号不是当前用户时显示待回复标签
            val waitReply = isRainMessage.not() && data.latestMessageImId?.let {
                // A null latestMessageImId gives false. If an id is present but there is no
                // account info, the id is compared with null, so the tag shows.
                it != AccountModel.getUserInfo()?.imAccId
            } ?: false

            binding.tvWaitReplayTag.visibleIf(waitReply)
        }else {
            binding.tvIntimacy.setGone()
            binding.tvWaitReplayTag.setGone()
        }

        binding.tvTime.text = TimeFormatUtil.formatDate(data.time)
        binding.tvUnread.visibleIf(data.unreadNum > 0)
        binding.tvUnread.text = data.unreadNum.toString()
        binding.vOnlineTag.visibleIf(data.online == 1)

        // Without userInfo, both tags default to hidden.
        binding.tvTagCallable.visibleIf(data.userInfo?.isCallable() ?: false)
        binding.tvTagActiveRecently.visibleIf(data.userInfo?.isActiveRecently() ?: false)
        binding.layoutBlackedTag.visibleIf(data.isUserBlacked())

        if (data.currentCity.isNullOrEmpty()) {
            binding.layoutLocation.setGone()
        }else {
            binding.layoutLocation.setVisible()
            // Unlike the history row, the city is wrapped in square brackets here.
            binding.tvLocation.text = "[" + data.currentCity + "]"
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
