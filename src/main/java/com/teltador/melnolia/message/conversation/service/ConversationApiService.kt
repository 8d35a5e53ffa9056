package com.teltador.melnolia.message.conversation.service

import app.account.AccountManager
import app.event.ServerSayHiClearCompleteEvent
import chat.listener.MessageListener
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import org.greenrobot.eventbus.EventBus

/** The conversation service: one ConversationModel and RecentChatModel for the logged-in user, made on first use. */
class ConversationApiService : IConversationApiService {

    companion object {
        private var model: ConversationModel? = null
        private var recentChatModel: RecentChatModel? = null

        @Synchronized
        private fun model(): ConversationModel {
            val uid = AccountManager.getUid()
            model?.takeIf { it.userId == uid }?.let { return it }
            model?.onDestroy()
            recentChatModel?.release()
            recentChatModel = RecentChatModel(uid)
            return ConversationModel(uid).also { model = it }
        }

        private fun recentChatModel(): RecentChatModel {
            model()
            return recentChatModel!!
        }
    }

    override fun initService() {
        model()
    }

    override fun getRecentChatList(function1: ((Boolean) -> Unit)?) {
        recentChatModel().getRecentChatList { ids ->
            if (ids != null) {
                model().setRecentChatList(ids)
                model().scheduleRefresh()
            }
            function1?.invoke(!ids.isNullOrEmpty())
        }
    }

    override fun conversationTopOperate(userId: String) = model().toggleTopByImId(userId)

    override fun isTop(userId: String, function1: (Boolean) -> Unit) = model().checkTopStatus(userId, function1)

    override fun messageTopOperate(message: MessageData) = model().toggleTop(message)

    override fun addConversationListener(listener: MessageListener) = model().addListener(listener)

    override fun removeConversationListener(listener: MessageListener) = model().removeListener(listener)

    override fun getServerSayHiList(function1: (List<MessageData>) -> Unit) {
        model().fetchHistoryList { list -> function1(list.filter { isServerSayHi(it) }) }
    }

    override fun getUserSayHiList(function1: (List<MessageData>) -> Unit) = model().fetchUserSayHiList(function1)

    override fun getMessageTabFirstUnreadMessage(function1: (MessageData?) -> Unit) = model().fetchFirstUnread(function1)

    override fun getNextUnreadMsg(userId: String, function1: (MessageData?) -> Unit) = model().getNextUnread(userId, function1)

    override fun startUpdateUserOnlineTag(needCheckNework: Boolean) = model().refreshOnlineTags()

    override fun onMessageTabResume() = model().scheduleRefresh()

    override suspend fun getVisitMeEntranceInfo() = model().waitUntilReady()

    override fun refreshList() = model().scheduleRefresh()

    override fun getHistoryList(function1: (List<MessageData>) -> Unit) = model().fetchHistoryList(function1)

    override fun clearStrangerMessage(function1: (Boolean) -> Unit) = model().clearStrangerMessage(function1)

    override fun clearHistoryContact() = model().clearHistoryList()

    override fun clearServerSayHiContact() {
        model().fetchHistoryList { list ->
            list.filter { isServerSayHi(it) }.forEach { model().deleteConversation(it, false, 0) }
            model().scheduleRefresh()
            EventBus.getDefault().post(ServerSayHiClearCompleteEvent())
        }
    }

    override fun clearUserSayHiContact() = model().clearUserSayHiList()

    override fun deleteConversation(message: MessageData, keepRecord: Boolean, refreshType: Int) =
        model().deleteConversation(message, keepRecord, refreshType)

    private fun isServerSayHi(msg: MessageData) = msg.classification == MessageData.CLASSIFICATION_SERVER_SAY_HI
}
