/*
 * Builds tip messages for a chat as system messages through ImMessageBuilder.
 */
package com.teltador.melnolia.message.chat

import app.im.ImMessageBuilder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

object ImMessageCreator {
    fun createTipMsg(imId: String, content: String): FLIMMessage = ImMessageBuilder.createSystemMessage(imId, content)
}
