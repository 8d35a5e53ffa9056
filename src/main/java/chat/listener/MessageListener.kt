/*
 * Callback for message list refreshes, loads and count changes; every method defaults to a no-op.
 */
package chat.listener

import com.teltador.melnolia.appbase.db.message.MessageData

interface MessageListener {
    fun onMessagesRefreshed(list: List<MessageData>){

    }

    fun onMessagesLoaded(list: List<MessageData>){

    }

    fun onCountChanged(cnt: Int){

    }
}
