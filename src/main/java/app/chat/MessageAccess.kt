/*
 * Top-level helpers that read a chat message's session type, its voice text, and the attachment of
 * its underlying IM message, which may be null.
 */
package app.chat

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

fun getMessageSessionType(message: FLIMMessage): EChatMsgSessionType = message.getSessionType()

fun getMessageVoiceText(message: FLIMMessage): String? = message.getVoiceText()

fun getMessageAttachment(message: FLIMMessage): MsgAttachment? = message.nimMessage.attachment
