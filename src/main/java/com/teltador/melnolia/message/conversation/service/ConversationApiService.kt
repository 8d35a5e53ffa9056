/*
 * Forwards nearly every interface call to a ConversationModel, with the recent-chat ids fetched
 * through a RecentChatModel. Both models live in the companion, so every instance of the service
 * shares them, and they are rebuilt when the logged-in uid changes. Server-greeting calls filter
 * the history list by classification on top of the model.
 */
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

        /**
         * Synchronized, so concurrent first calls or an account switch build only one pair of
         * models.
         */
        @Synchronized
        private fun model(): ConversationModel {
            val uid = AccountManager.getUid()
            // With the same uid the existing model is reused. Otherwise the old model is destroyed
            // and the recent-chat model released before new ones are built. Example: after a
            // switch from uid 1 to uid 2, both models are replaced.
            model?.takeIf { it.userId == uid }?.let { return it }
            model?.onDestroy()
            recentChatModel?.release()
            recentChatModel = RecentChatModel(uid)
            return ConversationModel(uid).also { model = it }
        }

        private fun recentChatModel(): RecentChatModel {
            // Calling model() first ensures that recentChatModel exists and belongs to the current
            // uid, so the non-null assertion holds.
            model()
            return recentChatModel!!
        }
    }

    override fun initService() {
        model()
    }

    override fun getRecentChatList(callback: ((Boolean) -> Unit)?) {
        // A null ids list leaves the model untouched; any non-null list, even an empty one, is
        // stored and a refresh is scheduled.
        recentChatModel().getRecentChatList { ids ->
            if (ids != null) {
                model().setRecentChatList(ids)
                model().scheduleRefresh()
            }
            // Reports true only for a non-empty list. Null or empty gives false, even though an
            // empty list was still stored.
            callback?.invoke(!ids.isNullOrEmpty())
        }
    }

    override fun conversationTopOperate(imId: String) = model().toggleTopByImId(imId)

    override fun isTop(imId: String, callback: (Boolean) -> Unit) = model().checkTopStatus(imId, callback)

    override fun messageTopOperate(message: MessageData) = model().toggleTop(message)

    override fun addConversationListener(listener: MessageListener) = model().addListener(listener)

    override fun removeConversationListener(listener: MessageListener) = model().removeListener(listener)

    override fun getServerSayHiList(callback: (List<MessageData>) -> Unit) {
        model().fetchHistoryList { list -> callback(list.filter { isServerSayHi(it) }) }
    }

    override fun getUserSayHiList(callback: (List<MessageData>) -> Unit) = model().fetchUserSayHiList(callback)

    override fun getMessageTabFirstUnreadMessage(callback: (MessageData?) -> Unit) = model().fetchFirstUnread(callback)

    override fun getNextUnreadMsg(imId: String, callback: (MessageData?) -> Unit) = model().getNextUnread(imId, callback)

    override fun startUpdateUserOnlineTag(needCheckNework: Boolean) = model().refreshOnlineTags()

    override fun onMessageTabResume() = model().scheduleRefresh()

    override suspend fun getVisitMeEntranceInfo() = model().waitUntilReady()

    override fun refreshList() = model().scheduleRefresh()

    override fun getHistoryList(callback: (List<MessageData>) -> Unit) = model().fetchHistoryList(callback)

    override fun clearStrangerMessage(callback: (Boolean) -> Unit) = model().clearStrangerMessage(callback)

    override fun clearHistoryContact() = model().clearHistoryList()

    override fun clearServerSayHiContact() {
        // Each server-greeting row is deleted with keepRecord false and refreshType 0. One refresh
        // then follows all the deletions, and after it the completion event is posted.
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
