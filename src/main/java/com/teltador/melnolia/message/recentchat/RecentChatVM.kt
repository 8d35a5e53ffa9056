package com.teltador.melnolia.message.recentchat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import chat.listener.MessageListener

class RecentChatVM : ViewModel() {

    val messages: MutableLiveData<List<MessageData>> = MutableLiveData()
    val hasMoreChats: MutableLiveData<Boolean> = MutableLiveData()

    private val conversationListener = object : MessageListener {
        override fun onMessagesRefreshed(list: List<MessageData>) {
            FMLog.instance.debug("RecentChatVM", "onListUpdate")
            this@RecentChatVM.messages.postValue(list)
        }
    }

    companion object {}

    init {
        Axis.getService(IConversationApiService::class.java)
            .addConversationListener(conversationListener)
    }

    override fun onCleared() {
        super.onCleared()
        FMLog.instance.info("RecentChatVM", "RecentChatVM onCleared")
        Axis.getService(IConversationApiService::class.java)
            .removeConversationListener(conversationListener)
    }

    fun removeConversation(messageData: MessageData, keepRecord: Boolean = false, refreshType: Int) {
        Axis.getService(IConversationApiService::class.java)
            .deleteConversation(messageData, keepRecord, refreshType)
    }

    fun updateRecentChatList() {
        Axis.getService(IConversationApiService::class.java).getRecentChatList {
            hasMoreChats.postValue(it)
        }
    }
}
