/*
 * Extensions that connect chat code to the DAO and the IM client: an async single-message query
 * reshaped into a list callback, a creation time read from and written to nimMessage.time, and
 * message deletion through ImClient.deleteMessage.
 */
package com.teltador.melnolia.message.chat

import app.db.objectbox.MessageDao
import app.im.ImClient
import app.result.ResultCallback
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.teltador.network.respon.HttpErrorRsp

fun MessageDao.getMessagesByImIdAsync(imId: String, callback: ResultCallback<List<MessageData>?>, isSync: Boolean) =
    queryMessagesAsync(imId, object : ResultCallback<MessageData?> {
        // A null result becomes an empty list rather than null, so callers always get zero or one
        // items.
        override fun onResult(data: MessageData?, rsp: HttpErrorRsp?) = callback.onResult(listOfNotNull(data), rsp)
    }, isSync)

val ImUserInfo.firstMergeUnknowMsg: FLIMMessage? get() = null

var FLIMMessage.createTime: Long
    get() = nimMessage.time
    set(value) {
        nimMessage.time = value
    }

fun FLIMMessage.deleteFromHistory() = ImClient.deleteMessage(this, true)
