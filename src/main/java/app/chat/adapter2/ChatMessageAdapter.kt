/*
 * Drives a RecyclerView chat list of FLIMMessage items, creating holders through
 * ChatViewHolderFactory and binding each message together with the one before it. Looking up the
 * view type at position 3 can ask messageListener once for older history, and setHasMore re-arms
 * that request. The adapter keeps the receipt time and the remote user, stamps both onto each
 * message at bind, and pushes them to all loaded messages when they change. addMessages and
 * prependMessages skip items whose clientId is already listed, and reset returns the paging,
 * session and receipt state to its start values.
 */
package app.chat.adapter2

import android.text.TextUtils
import android.view.ViewGroup
import app.chat.holder.MessageViewHolder
import app.chat.listener.ChatMessageActionListener
import app.chat.listener.MessageReader
import app.chat.viewholder.ChatViewHolderFactory
import app.chat.viewholder.MessageProperties
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.message.chat.ChatHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 聊天消息列表
 */
class ChatMessageAdapter : BaseQuickAdapter<FLIMMessage, MessageViewHolder>(ArrayList()) {

    private val viewHolderFactory = ChatViewHolderFactory()

    var messageListener: ChatMessageActionListener? = null

    var actionHandler: MessageReader? = null

    private var messageProperties: MessageProperties? = null

    /**
     * History is requested only while this is true and noMoreData is false.
     */
    var canLoadMore: Boolean = false

    // 回执时间
    var receiptTime: Long = 0

    private var remoteUser: UserInfo? = null

    // 是否已请求加载更多数据
    var loadRequested: Boolean = false

    // 是否已加载完数据
    var noMoreData: Boolean = false

    /**
     * Key used with ChatHelper at bind time to fetch the current user's read time; reset sets it
     * back to "".
     */
    var sessionId: String = ""

    /**
     * The view type comes from the base class; this override only adds the paging side effect. For
     * example, with canLoadMore true and noMoreData false, the first lookup at position 3 passes
     * getItem(0) to onLoadMoreHistory and sets loadRequested, so later lookups at position 3 send
     * nothing until setHasMore clears the flag.
     */
    override fun getItemViewType(position: Int): Int {
        // 显示到第 3 条时请求加载更多
        if (position == 3 && canLoadMore && !noMoreData) {
            if (!loadRequested) {
                val firstItem = getItem(0)
                // If getItem(0) is null, loadRequested stays false, so a later bind can retry.
                if (firstItem != null) {
                    messageListener?.onLoadMoreHistory(firstItem)
                    loadRequested = true
                }
            }
        }
        return super.getItemViewType(position)
    }

    override fun convert(holder: MessageViewHolder, data: FLIMMessage) {
        // Index one before this holder, offset by getHeaderLayoutCount(); below zero there is no previous message.
        val position = holder.absoluteAdapterPosition - 1 - getHeaderLayoutCount()
        // For example, with no header the holder at adapter position 0 gives -1, so the first
        // message binds with a null previous message.
        val lastMsg = if (position >= 0) getItem(position) else null

        // These are set on every bind because RecyclerView reuses holders across messages; if
        // messageProperties is still null, the holder keeps whatever properties it already had.
        holder.setMessageListener(messageListener)
        holder.setActionHandler(actionHandler)
        messageProperties?.let {
            holder.setMessageProperties(it)
        }
        // Adapter-level values overwrite whatever these fields held on the message before binding.
        data.receiptTime = receiptTime
        data.remoteUser = remoteUser

        val currentUserInfo = ChatHelper.getCurrentUserInfo(sessionId)
        // With no user info for sessionId, the message keeps its previous lastMsgSelfReadTime.
        if (currentUserInfo != null) {
            data.lastMsgSelfReadTime = currentUserInfo.getLastMsgSelfReadTime()
        }

        // A bind failure is rethrown while the app is in the background; in the foreground it is
        // only logged, and the row stays as far as binding got.
        try {
            holder.bind(data, lastMsg)
        } catch (ex: Exception) {
            if (AppEnvironment.instance.isInBackground) {
                throw ex
            } else {
                FMLog.instance.error("ChatMessageAdapter", "bind data exception=$ex")
            }
        }
    }

    fun setMessageProperties(messageProperties: MessageProperties) {
        this.messageProperties = messageProperties
    }

    /**
     * Clearing loadRequested lets position 3 request history again; hasMore false sets noMoreData,
     * which stops further requests.
     */
    fun setHasMore(hasMore: Boolean) {
        loadRequested = false
        noMoreData = !hasMore
    }

    fun updateReceiptTime(receiptTime: Long) {
        // Only a newer time is taken: with 100 stored, a call with 90 or 100 returns at once,
        // while 120 is stored and passed to every loaded message.
        if (receiptTime <= this.receiptTime) {
            return
        }
        this.receiptTime = receiptTime
        for (message in data) {
            message.updateReceiptTime(receiptTime)
        }
    }

    /**
     * The stored user covers later binds and the loop updates messages already loaded; neither
     * step notifies the list.
     */
    fun setRemoteUser(userInfo: UserInfo) {
        FMLog.instance.info("ChatMessageAdapter", "setRemoteUserInfo size=${data.size}, info=${userInfo.uid}")
        remoteUser = userInfo
        for (message in data) {
            message.updateRemoteUserInfo(userInfo)
        }
    }

    fun updateMessageStatus(imMsg: IMMessage) {
        // The status is matched on uuid against clientId; if no message matches, nothing happens.
        findMessageByClientId(imMsg.uuid)?.updateMessageStatus(imMsg.status)
    }

    fun getLastMessage(): FLIMMessage? {
        return data.lastOrNull()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // viewType is the value returned by getItemViewType, so the factory picks the holder
        // layout from the base class's type.
        return viewHolderFactory.createViewHolder(parent, viewType)
    }

    fun indexOfMessage(message: FLIMMessage): Int {
        return data.indexOf(message)
    }

    fun addMessage(item: FLIMMessage) {
        // Count is read before data.add, so it is the position passed to notifyItemInserted.
        val position = data.size + getHeaderLayoutCount()
        data.add(item)
        notifyItemInserted(position)
    }

    fun addMessages(items: List<FLIMMessage>) {
        val start = itemCount

        val realItems = arrayListOf<FLIMMessage>()
        // Each incoming clientId is compared with every message already in the list; for example,
        // with a,b present and items a,c, only c is appended.
        if (data.size > 0) {
            for (item in items) {
                var exist = false
                for (msg in data) {
                    if (item.clientId == msg.clientId) {
                        exist = true
                    }
                }
                if (!exist) {
                    realItems.add(item)
                }
            }
        } else {
            realItems.addAll(items)
        }

        addData(realItems)
    }

    fun prependMessages(items: List<FLIMMessage>) {
        val realItems = arrayListOf<FLIMMessage>()
        if (data.size > 0) {
            for (item in items) {
                var exist = false
                for (msg in data) {
                    if (item.clientId == msg.clientId) {
                        exist = true
                    }
                }
                if (!exist) {
                    realItems.add(item)
                }
            }
        } else {
            realItems.addAll(items)
        }

        // Kept items go in at index 0 in their batch order, ahead of the existing messages.
        addData(0, realItems)
    }

    fun findMessageByClientId(clientId: String?): FLIMMessage? {
        if (itemCount <= 0) {
            return null
        }
        // The search runs from the end, so the last message with that clientId is returned;
        // TextUtils.equals also matches two null ids.
        for (i in (data.size - 1) downTo 0) {
            val item = data[i]
            if (TextUtils.equals(clientId, item.clientId)) {
                return item
            }
        }
        return null
    }

    fun getMessages(): List<FLIMMessage> {
        return data
    }

    fun removeMessage(message: FLIMMessage) {
        // The lookup uses FLIMMessage equality; a message that is not in the list is ignored.
        val index = data.indexOf(message)
        if (index >= 0) {
            remove(index)
        }
    }

    fun clearMessages() {
        setNewData(ArrayList())
    }

    /**
     * Listeners, messageProperties and canLoadMore are left as they are; only session, receipt,
     * user and paging state are cleared along with the list.
     */
    fun reset() {
        remoteUser = null
        sessionId = ""
        receiptTime = 0
        loadRequested = false
        noMoreData = false
        clearMessages()
    }
}
