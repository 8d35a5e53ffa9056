/*
 * Wraps a ChatMessageListView and a notification strip, and exposes the list operations a chat
 * screen needs. Most methods hand straight through to messageView. updateMessageByServerId is the
 * exception: it scans the adapter's data to swap a message for a revoke placeholder built from
 * mChatImId, so setImId should run first. The network and typing methods share the single
 * tvNotification view, so whichever ran last decides its text, style and visibility. Scroll starts
 * in the list are relayed to mListener.
 */
package com.teltador.melnolia.message.chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.message.chat.ui.message.ChatMessageListView
import com.teltador.melnolia.message.databinding.LayoutMessageUserChatBinding
import app.im.ImMessageBuilder
import app.chat.listener.ChatMessageActionListener
import app.chat.listener.MessageReader
import app.chat.listener.LoadHandler as MessageLoadHandler

class ChatContentView : FrameLayout {

    private val binding: LayoutMessageUserChatBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageUserChatBinding.inflate(inflater, this)
        // Each constructor repeats this wiring. mListener is read when the event fires, so a
        // listener assigned after construction still receives scroll starts, and a null listener
        // drops them. Touches are ignored.
        binding.messageView.setOnListViewEventListener(object :
            ChatMessageListView.ListViewEventListener {
            override fun onListViewStartScroll() {
                mListener?.onListScrollStarted()
            }

            override fun onListViewTouched() {

            }

        })
    }

    /**
     * Same inflation and wiring as the other constructors; this is the form used when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageUserChatBinding.inflate(inflater, this)
        binding.messageView.setOnListViewEventListener(object :
            ChatMessageListView.ListViewEventListener {
            override fun onListViewStartScroll() {
                mListener?.onListScrollStarted()
            }

            override fun onListViewTouched() {

            }

        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageUserChatBinding.inflate(inflater, this)
        binding.messageView.setOnListViewEventListener(object :
            ChatMessageListView.ListViewEventListener {
            override fun onListViewStartScroll() {
                mListener?.onListScrollStarted()
            }

            override fun onListViewTouched() {

            }

        })
    }

    fun getLastMsg(): FLIMMessage? {
        return binding.messageView.lastMsg
    }

    fun setUserInfo(userInfo: UserInfo) {
        binding.messageView.addChatUserInfoCard(userInfo)
    }

    fun prependMessages(messageList: List<FLIMMessage>) {
        binding.messageView.prependMessages(messageList)
    }

    fun addMessage(message: FLIMMessage) {
        binding.messageView.addMessage(message)
    }

    fun appendMessages(messageList: List<FLIMMessage>) {
        binding.messageView.addMessages(messageList)
    }

    fun removeMessage(message: FLIMMessage) {
        binding.messageView.removeMessage(message)
    }

    fun updateMessageByServerId(serverId: Long, isRevoked: Boolean) {
        // Walks from the last index downward, so the match nearest the end wins. An empty list
        // gives a range from -1 down to 0 that runs no iterations, and no match leaves the list
        // untouched.
        for (i in binding.messageView.messageAdapter.data.size
                .minus(1) downTo 0) {
            if (binding.messageView.messageAdapter.data.get(i).serverId == serverId) {
                // 先将之前的消息对象 删除
                val flimMessage: FLIMMessage =
                    binding.messageView.messageAdapter.data.get(i)
                // The old entry is removed before the placeholder goes in at the same index i. For
                // example, with five messages and a match at index 3, the revoke message is placed
                // at index 3 and break ends the scan.
                binding.messageView.removeMessage(flimMessage)
                // 将撤回消息对象加入列表
                val revokeMessage: FLIMMessage =
                    ImMessageBuilder.createRevokeMessage(mChatImId, isRevoked)
                binding.messageView.replaceMessageAt(revokeMessage, i)
                break
            }
        }
    }

    fun updateMessageStatus(message: FLIMMessage) {
        binding.messageView.updateMessageStatus(message)
    }

    /**
     * Read by the scroll callbacks wired in each constructor at the moment a scroll starts.
     */
    var mListener: OnScrollStartListener? = null

    /**
     * Set through setImId, which also passes it to messageView; updateMessageByServerId reads it
     * to build revoke placeholders.
     */
    var mChatImId = ""

    fun setImId(imAccId: String) {
        mChatImId = imAccId
        binding.messageView.setImId(imAccId)
    }

    fun getMessageList(): MutableList<FLIMMessage> {
        // updateMessageByServerId indexes this same messageAdapter.data.
        return binding.messageView.messageAdapter.data
    }

    /**
     * 设置网络状态
     */
    fun setNetWorkState(isConnected: Boolean) {
        // Connecting only hides the strip, which also hides a typing notice that was showing.
        if (isConnected) {
            binding.tvNotification.visibility = GONE
        } else {
            binding.tvNotification.visibility = VISIBLE
            binding.tvNotification.textSize = 14f
            binding.tvNotification.setTextColor(-0x3a696)
            binding.tvNotification.setBackgroundColor(-0x11c1a)
            binding.tvNotification.setText(com.teltador.melnolia.message.R.string.str_error_network_invalid)
        }
    }

    /**
     * 设置正在输入的状态
     */
    fun setTypeState(isTyping: Boolean) {
        // Passing false hides the strip whatever it shows, including the network error set by
        // setNetWorkState.
        if (isTyping) {
            binding.tvNotification.visibility = VISIBLE
            binding.tvNotification.setTextColor(-0xcccccd)
            binding.tvNotification.setBackgroundResource(R.color.white)
            binding.tvNotification.textSize = 10f
            binding.tvNotification.setText(com.teltador.melnolia.message.R.string.chat_message_is_typing)
        } else {
            binding.tvNotification.visibility = GONE
        }
    }

    fun reloadMessages() {
        // Only empties the list view; no messages are fetched here.
        binding.messageView.clearMessages()
    }

    fun stopLoading() {
        // Only hides the user info card that setUserInfo adds.
        binding.messageView.hideUserInfoCard()
    }

    fun clearUnread() {
        // Changes no counts itself; it only scrolls messageView to the bottom.
        binding.messageView.scrollToBottom()
    }

    /**
     * 消息点击回调
     */
    fun setItemClickListener(itemClickListener: ChatMessageActionListener?) {
        binding.messageView.setItemClickListener(itemClickListener)
    }

    fun setLoadHandler(loadHandler: MessageLoadHandler?) {
        binding.messageView.setLoadHandler(loadHandler)
    }

    fun setLoadHistoryComplete(isComplete: Boolean) {
        binding.messageView.setLoadHistoryComplete(isComplete)
    }

    fun setMessageReader(reader: MessageReader?) {
        binding.messageView.setMessageReader(reader)
    }

    fun getMessageListView(): ChatMessageListView {
        return binding.messageView
    }

    /**
     * Implemented by the host to learn when the message list begins scrolling.
     */
    interface OnScrollStartListener {
        fun onListScrollStarted()
    }
}
