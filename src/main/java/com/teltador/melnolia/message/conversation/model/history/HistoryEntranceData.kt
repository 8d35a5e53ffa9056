/*
 * Defines two keys, history clear and history update, that serve only as event channels. Each
 * method fires notifyKvoEvent for its key without assigning the annotated field, so this class
 * always leaves both fields null.
 */
package com.teltador.melnolia.message.conversation.model.history

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoBaseData

class HistoryEntranceData : KvoBaseData() {

    companion object {
        const val KVO_HISTORY_CLEAR = "history_clear"
        const val KVO_HISTORY_UPDATE = "history_update"
    }

    @KvoFieldAnnotation(name = KVO_HISTORY_CLEAR)
    var mHistoryClear: Any? = null

    @KvoFieldAnnotation(name = KVO_HISTORY_UPDATE)
    var mHistoryUpdate: Any? = null

    fun clearHistoryEntrance() {
        notifyKvoEvent(KVO_HISTORY_CLEAR)
    }

    fun updateHistoryList() {
        notifyKvoEvent(KVO_HISTORY_UPDATE)
    }
}
