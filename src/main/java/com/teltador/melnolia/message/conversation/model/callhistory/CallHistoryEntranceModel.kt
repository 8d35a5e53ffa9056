/*
 * Wraps one CallHistoryEntranceData and gives read access to its current message. The dirty flag
 * is public, and markDirty only sets it to true; nothing in this class clears it.
 */
package com.teltador.melnolia.message.conversation.model.callhistory

import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.repositories.call.CallRepositories

class CallHistoryEntranceModel {

    val entranceData = CallHistoryEntranceData()
    private val callRepo: CallRepositories by lazy { CallRepositories() }

    var dirty = false

    fun getCallHistoryEntranceMsg(): MessageData? {
        return entranceData.mCallHistoryEntranceMsg
    }

    fun markDirty() {
        dirty = true
    }

    companion object
}
