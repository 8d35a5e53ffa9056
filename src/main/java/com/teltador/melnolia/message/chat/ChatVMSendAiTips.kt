/*
 * Asks the server, through sayHiByServer, to greet uid with msg as the AI text, then publishes the
 * response to sayHiLiveData.
 */
package com.teltador.melnolia.message.chat

import com.teltador.core.axis.Axis
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.sayHiByServer

suspend fun ChatVM.sendAiTips(uid: Long, msg: String) {
    val resp = Axis.getService(IUserApiService::class.java).sayHiByServer(
        isBatch = 0,
        uid = uid,
        notify = true,
        aiText = msg,
        ignoreHadSayHi = true
    )
    // The call suspends, so the chat may switch to another partner meanwhile. A reply for an
    // earlier uid is dropped.
    if (this.toUid != uid) {
        return
    }
    sayHiLiveData.value = resp
}
