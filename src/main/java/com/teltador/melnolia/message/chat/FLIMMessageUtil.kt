/*
 * Reads a message row's type straight from its latestMessageType field.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.db.message.MessageData

object FLIMMessageUtil {
    fun getMessageTypeFromBean(bean: MessageData): Int = bean.latestMessageType
}
