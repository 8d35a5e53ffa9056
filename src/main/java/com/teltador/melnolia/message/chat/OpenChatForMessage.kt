/*
 * Opens a chat through IMessageApiService.toChat, using the activity as context and the message's
 * uid, imId and userInfo.
 */
package com.teltador.melnolia.message.chat

import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IMessageApiService

class OpenChatForMessage(private val activity: ChatActivity) :
    Function1<MessageData?, Unit> {
    override fun invoke(data: MessageData?) {
        // A null message does nothing, and no chat is opened.
        data?.let {
            Axis.getService(IMessageApiService::class.java).toChat(
                activity,
                it.uid,
                it.imId,
                it.userInfo
            )
        }
    }
}
