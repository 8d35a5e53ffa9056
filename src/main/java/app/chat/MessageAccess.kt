package app.chat

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

fun getMessageSessionType(message: FLIMMessage): EChatMsgSessionType = message.getSessionType()

fun getMessageTag(message: FLIMMessage): String? = message.getVoiceTag()

fun getMessageAttachment(message: FLIMMessage): MsgAttachment? = message.nimMessage.attachment
