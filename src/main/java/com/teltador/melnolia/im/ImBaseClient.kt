/*
 * Declares what an IM backend must do for its caller: initialise and release against the
 * Application, report main-process readiness, log in and out, send a custom notification to a
 * session and delete a message.
 */
package com.teltador.melnolia.im

import android.app.Application
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** The IM SDK seen by IMService: one implementation per SDK. */
abstract class ImBaseClient : ObserverHolder() {
    abstract fun initIm(app: Application)

    abstract fun release()

    abstract fun isMainProcessInitDone(): Boolean

    abstract fun tryLogin()

    abstract fun logout()

    abstract fun sendCustomNotification(sessionId: String, fromImId: String, content: ImCustomNtfContent)

    abstract fun deleteMessage(chatMessage: FLIMMessage, isReceivedMessage: Boolean)
}
