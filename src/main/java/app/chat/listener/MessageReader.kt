/*
 * Single-method interface, usable as a lambda, that takes one message to mark read.
 */
package app.chat.listener

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

fun interface MessageReader {
    fun markAsRead(message: FLIMMessage)
}
