/*
 * Keeps the conversation list as one mutable list that callers read live through getMessageList.
 * setMessageList and the object-based removeData fire an event after changing it. The imId-based
 * removeData also deletes matches from storage, but it fires no event.
 */
package com.teltador.melnolia.message.conversation.model.message

import app.db.objectbox.ObjectBoxHelper
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.db.message.MessageData
import app.kvo.KvoBaseData

class MessageKvoListData : KvoBaseData() {

    @KvoFieldAnnotation(name = KVO_MSG_LIST)
    private var mMessageList: MutableList<MessageData> = mutableListOf()

    fun getMessageList() = mMessageList


    fun removeData(messageData: MessageData) {
        mMessageList.remove(messageData)
        notifyKvoEvent(KVO_MSG_DELETE)
    }

    /**
     * Contents are replaced in place so the same list object is kept; if the argument is that same
     * list, clear() empties it first and the result is empty.
     */
    fun setMessageList(list: List<MessageData>) {
        mMessageList.clear()
        mMessageList.addAll(list)
        notifyKvoEvent(KVO_MSG_LIST)
    }

    fun removeData(imId: String) {
        mMessageList.removeAll {
            if (it.imId == imId) {
                // When getMessageDao() returns null the database delete is skipped, but the entry
                // is still removed from memory.
                ObjectBoxHelper.getMessageDao()?.deleteMessage(it)
                return@removeAll true
            }
            return@removeAll false
        }
    }

    fun onDestroy() {
        mMessageList.clear()
    }

    companion object {
        const val KVO_MSG_LIST = "kvo_msg_list"
        const val KVO_MSG_DELETE = "kvo_msg_delete"
        /**
         * 3*24*60*60*1000 is 259,200,000 ms, which is within Int range, so the Int arithmetic does
         * not overflow.
         */
        const val THREE_DAY = 3 * 24 * 60 * 60 * 1000
        const val THREE_DAY_DEBUG = 3 * 60 * 1000
        const val ONE_DAY_DEBUG = 1 * 60 * 1000
        private const val TAG = "MessageKvoListData"
        /**
         * 12*60*60*1000 gives 43,200,000 ms, or twelve hours.
         */
        const val ZERO_INTIMACY_THRESHOLD = 12 * 60 * 60 * 1000        //零亲密度阈值
    }
}
