/*
 * Loads and relays official-account messages for the chat screen. startChat registers a NIM
 * receive observer and queries the latest page, and loadHistoryFrom fetches pages older than a
 * given anchor. Both paths turn FLIMMessage into OfficialMessageBean and keep only messages
 * carrying an OfficialMsgAttachment. Received and incoming messages go to onMessagesLoaded, and
 * history goes to onMessagesRefreshed. Results arriving before setCallback, or after onCleared,
 * are dropped.
 */
package com.teltador.melnolia.message.official

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.attachment.OfficialMsgAttachment
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import app.chat.hasAcked
import app.event.UserInfoHolder
import app.im.ImClient
import app.im.ImMessageBuilder
import app.misc.UserInfoFormatter
import callback.ListCallback
import app.time.ServerClock

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.launch

internal class ChatOfficialVM : ViewModel() {
    /**
     * Set only by startChat, so onCleared unregisters the observer only when it was registered.
     */
    private var observing: Boolean = false
    /**
     * Null until setCallback is called; dispatches use a safe call, so results are discarded while
     * it is null.
     */
    private var callback: OfficialMessagesListener? = null
    private val userRepo: UserRepositories by lazy {
        UserRepositories()
    }

    private val supportsHistory = true
    /**
     * Empty until startChat; it is the target of sendMessageReceipt.
     */
    private var accountId = ""
    val userInfoLiveData = MutableLiveData<UserInfo>()

    companion object

    /**
     * NIM calls this with each batch of received messages; the batch is converted and dispatched
     * with no filtering by session.
     */
    private val messageObserver: Observer<List<IMMessage>> = Observer<List<IMMessage>> { msgList ->
        convertAndDispatch(msgList)
    }

    private fun convertAndDispatch(imMessages: List<IMMessage>) {
        val messages = ArrayList<FLIMMessage>()
        imMessages.forEach {
            messages.add(FLIMMessage(it))
        }
        dispatchMessages(messages)
    }

   /**
    * A null list is ignored. An empty list, or one with no official attachments, still calls
    * onMessagesLoaded with an empty list.
    */
   private fun dispatchMessages(messages: List<FLIMMessage>?) {
        if (messages == null) return
        val officialMessageBeans = ArrayList<OfficialMessageBean>()
        messages.forEach {
            val officialBean = it.toOfficialBean()
            if (officialBean != null) {
                officialMessageBeans.add(officialBean)
            }
        }
        callback?.onMessagesLoaded(officialMessageBeans)
    }

    /**
     * Copies the attachment's bean fields and adds the message time and the message itself. Any
     * other attachment type gives null, so the message is skipped.
     */
    private fun FLIMMessage.toOfficialBean(): OfficialMessageBean? {
        val imMessage = this.nimMessage
        val attachment = imMessage.attachment
        if (attachment is OfficialMsgAttachment) {
            return OfficialMessageBean(
                attachment.officialMessageBean.jumpUrl,
                attachment.officialMessageBean.image,
                attachment.officialMessageBean.title,
                attachment.officialMessageBean.content,
                attachment.officialMessageBean.avatar,
                this.time,
                this
            )
        }
        return null
    }

    fun getChatUserInfoByImId(imId: String) {
        viewModelScope.launch {
            // Only a success with non-null data updates the live data and posts UserInfoHolder;
            // failures are silent.
            when (val result = userRepo.getUserInfoByImId(imId, "chat")) {
                is ApiResult.ApiSuccess -> {
                    result.data.data?.let {
                        userInfoLiveData.value = it
                        EventBus.getDefault().post(UserInfoHolder(it))
                    }
                }
                else -> {}
            }
        }
    }

    fun startChat(iAccId: String) {
        accountId = iAccId
        observing = true
        NIMClient.getService(
            MsgServiceObserve::class.java
        ).observeReceiveMessage(messageObserver, true)
        // The anchor is an empty message one day after server time (86400 * 1000 ms). Every
        // message stamped up to a day ahead of the server clock counts as older and is returned.
        queryMessages(ImMessageBuilder.createEmptyMessage(accountId, EChatMsgSessionType.P2P, ServerClock.now() + 86400 * 1000), QueryDirectionEnum.QUERY_OLD)
    }

    /**
     * Unlike dispatchMessages, a null list still reports an empty result, so the screen clears its
     * loading state even when the query failed.
     */
    private fun dispatchHistory(messages: List<FLIMMessage>?) {
        val officialMessageBeans = ArrayList<OfficialMessageBean>()
        messages?.forEach {
            val officialBean = it.toOfficialBean()
            if (officialBean != null) {
                officialMessageBeans.add(officialBean)
            }
        }
        callback?.onMessagesRefreshed(officialMessageBeans)
    }

    private fun queryMessages(initial: FLIMMessage, rde: QueryDirectionEnum) {
        // Pages are 20 messages. The error text is only logged, and a failure reaches the screen
        // as an empty page.
        ImClient.loadHistory(initial, rde, 20, true, callback = object : ListCallback<List<FLIMMessage?>?, String?> {
            override fun onResult(list: List<FLIMMessage?>?, error: String?) {
                FMLog.info("ChatOfficialVM", "queryMessageListEx callback size=${list?.size}, ${error}")
                dispatchHistory(list?.filterNotNull())
            }
        })
    }

    fun handleIncomingMessage(message: FLIMMessage): Boolean {
        // Returns false for session ids that isTypeOne rejects; the caller uses the result to
        // decide whether to scroll.
        if (!UserInfoFormatter.isTypeOne(message.sessionId)) return false
        dispatchMessages(listOf(message))
        return true
    }

    override fun onCleared() {
        if (!observing) return
        // The callback is dropped before unregistering, so no result reaches a destroyed screen
        // through this view model.
        callback = null
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, false)
    }


    fun setCallback(callback: OfficialMessagesListener?) {
        this.callback = callback
    }

    fun sendMessageReceipt(msg: FLIMMessage) {
        // Messages for which hasAcked holds get no second receipt.
        if (msg.hasAcked()) {
            return
        }
        ImClient.sendMessageReceipt(accountId, msg)
    }

    fun loadHistoryFrom(anchor: FLIMMessage) {
        FMLog.info("ChatOfficialVM", "startUpFetchData")
        // Pages older than the anchor, which the screen takes from its first, oldest item.
        queryMessages(anchor, QueryDirectionEnum.QUERY_OLD)
    }
}
