/*
 * Holds the message shown as the call-history entrance and decides how each new value is applied.
 * Nothing held yet or a null argument sends the value straight to setValue under its key.
 * Otherwise the new fields are copied into the held object, and then isShow decides whether to
 * call setValue or update().
 */
package com.teltador.melnolia.message.conversation.model.callhistory

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.db.message.MessageData
import app.kvo.KvoBaseData

class CallHistoryEntranceData : KvoBaseData() {

    companion object {
        const val KVO_CALL_HISTORY_ENTRANCE = "call_history_entrance"
    }

    @KvoFieldAnnotation(name = KVO_CALL_HISTORY_ENTRANCE)
    var mCallHistoryEntranceMsg: MessageData? = null
    fun updateInfo(data: MessageData?) {
        // A null argument also goes through setValue, so passing null clears a held entrance
        // instead of copying.
        if (mCallHistoryEntranceMsg == null || data == null) {
            setValue(KVO_CALL_HISTORY_ENTRANCE, data)
        } else {
            mCallHistoryEntranceMsg?.unreadNum = data.unreadNum
            mCallHistoryEntranceMsg?.message = data.message
            mCallHistoryEntranceMsg?.avatar = data.avatar
            mCallHistoryEntranceMsg?.uid = data.uid
            mCallHistoryEntranceMsg?.imId = data.imId
            // The fields were already copied into the old object, but when visibility differs the
            // new object is still handed to setValue.
            if (mCallHistoryEntranceMsg?.isShow != data.isShow) {
                setValue(KVO_CALL_HISTORY_ENTRANCE, data)
            } else {
                mCallHistoryEntranceMsg?.update()
            }
        }
    }
}
