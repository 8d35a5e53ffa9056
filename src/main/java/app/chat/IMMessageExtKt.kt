/*
 * Extension properties and functions on the IM SDK's IMMessage that read its typed attachment and
 * its remote and local extension maps to build previews, category codes, view types and display
 * flags. Read-only properties look keys up through getOrDefaultValue with a default per key. Each
 * setter first writes one key with putLocalExtension and then saves the whole message through
 * MsgService.updateIMMessage. That order matters: updating before the put would store the map
 * without the new key.
 */
package app.chat

import app.collections.getOrDefaultValue
import app.common.GsonUtil
import app.common.ResourceUtils
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.im.attachment.BaseCustomAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GreetingAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.OfficialMsgAttachment
import com.teltador.melnolia.appbase.biz.im.custom.ImExtJson
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import util.ext.isNotBlank
import java.util.LinkedHashMap

/**
 * Null unless the attachment is a CallAttachment, in which case the call record's cname is
 * returned.
 */
val IMMessage.callMsgText: String?
    get() {
        val attach = attachment
        return if (attach is CallAttachment) {
            attach.callMsg.cname
        } else null
    }

/**
 * Gives 0 for any attachment that is not a CallAttachment.
 */
val IMMessage.callDuration: Long
    get() {
        val attach = attachment
        return if (attach is CallAttachment) {
            val callMessageBean = attach.callMsg
            callMessageBean.duration
        } else 0
    }

/**
 * Builds a one-line preview per attachment type: calls wrap the describeCall text in brackets,
 * gifts name the gift, greetings get a fixed label, and plain messages fall back to their content
 * or "".
 */
val IMMessage.messageSummary: String?
    get() = when (val attachment = attachment) {
        is CallAttachment -> "[${
            CallAttachment.describeCall(attachment, null, true)
        }]"

        is GiftAttachment -> "送出了[${attachment.giftInfo.name}]"
        is GreetingAttachment -> "[今日缘分]"
        is OfficialMsgAttachment -> attachment.officialMessageBean.run {
            // This local title shadows the bean's title: a non-blank title wins, then non-blank
            // content, e.g. title " " with content "Hi" gives "Hi".
            val title: String = when {
                title.isNotBlank() -> {
                    title ?: ""
                }

                content.isNotBlank() -> {
                    content ?: ""
                }

                else -> {
                    ""
                }
            }
            // Only when both title and content lack text does a non-blank image become the picture
            // placeholder resource; otherwise "" can be returned.
            if (title.isBlank() && image.isNotBlank()) {
                ResourceUtils.getString(R.string.im_picture_message_content)
            } else title
        } ?: ""

        is BaseCustomAttachment -> {
            // A null or empty conversation content is replaced by a fixed bracketed label.
            attachment.getConversationContent().let {
                if (it.isNullOrEmpty()) "[系统消息]" else it
            }
        }

        else -> {
            content ?: ""
        }
    }

/**
 * Parses the "im_ext_json" entry only when it is a String; a missing map, a missing key or any
 * other value type gives null.
 */
val IMMessage.imExtJson: ImExtJson?
    get() {
        val remoteExtension = remoteExtension
        if (remoteExtension != null) {
            val obj = remoteExtension["im_ext_json"]
            if (obj != null && obj is String) {
                return ImExtJson.fromJson(obj)
            }
        }
        return null
    }

/**
 * Repeats the imExtJson lookup and keeps only subType, with 0 when nothing could be parsed.
 */
val IMMessage.imExtSubType: Int
    get() {
        val remoteExtension = remoteExtension
        var imExtJson: ImExtJson? = null
        if (remoteExtension != null) {
            val obj = remoteExtension["im_ext_json"]
            if (obj != null && obj is String) {
                imExtJson = ImExtJson.fromJson(obj)
            }
        }
        return imExtJson?.subType ?: 0
    }

/**
 * Built-in types map to MessageType codes, and custom messages take the attachment's own msgType.
 * A custom message without a BaseCustomAttachment gives 1000, as does any other SDK type.
 */
val IMMessage.messageCategory: Int
    get() = when (msgType) {
        MsgTypeEnum.text -> MessageType.codes.text()
        MsgTypeEnum.image -> MessageType.codes.image()
        MsgTypeEnum.video -> MessageType.codes.video()
        MsgTypeEnum.audio -> MessageType.codes.audio()
        MsgTypeEnum.custom -> {
            val attachment = attachment
            if (attachment is BaseCustomAttachment) {
                attachment.msgType
            } else 1000
        }

        else -> 1000
    }

val IMMessage.innerNotificationMessage: String
    get() {
        // A non-String value under this key reads as "" instead of failing.
        val any: Any? = remoteExtension?.getOrDefaultValue("inner_notification_message", "")
        return if (any is String) any else ""
    }

/**
 * Mirrors messageCategory but yields MsgViewTypeConstants values and the attachment's viewType;
 * unmatched cases also give 1000.
 */
val IMMessage.viewType2: Int
    get() = when (msgType) {
        MsgTypeEnum.text -> MsgViewTypeConstants.MSG_TYPE_TEXT
        MsgTypeEnum.image -> MsgViewTypeConstants.MSG_TYPE_IMAGE
        MsgTypeEnum.audio -> MsgViewTypeConstants.MSG_TYPE_AUDIO
        MsgTypeEnum.video -> MsgViewTypeConstants.MSG_TYPE_VIDEO
        MsgTypeEnum.custom -> {
            val attachment = this.attachment
            if (attachment is BaseCustomAttachment) {
                attachment.viewType
            } else 1000
        }

        else -> 1000
    }

val IMMessage.pointStatus: ImMsgPointStatus?
    get() = try {
        // The value is stored as JSON text. Any cast or parse exception is logged and turned into
        // null.
        val any: Any? = localExtension.getOrDefaultValue("key_chat_msg_point_status", "")
        GsonUtil.fromJson(any as String, ImMsgPointStatus::class.java)
    } catch (e: Exception) {
        FMLog.instance.error("getPointStatus", e)
        null
    }

/**
 * The safe cast makes a value of any other type read as null.
 */
val IMMessage.voiceText: String?
    get() = localExtension.getOrDefaultValue("text_of_voice", null) as? String

/**
 * The put must come before updateIMMessage so the saved message carries the text.
 */
fun IMMessage.setVoiceText(text: String) {
    putLocalExtension("text_of_voice", text)
    NIMClient.getService(MsgService::class.java).updateIMMessage(this)
}

val IMMessage.hadVelvoTorRemote: Int
    get() {
        val localExtension = localExtension
        // Reads 0 until setHadVelvoTorRemote stores 1.
        return localExtension.getOrDefaultValue("had_im_touch_remote", 0) as Int
    }

val IMMessage.isGiftPlayed: Boolean
    get() {
        val localExtension = localExtension
        // The cast assumes the key only ever holds a Boolean, which setGiftPlayed writes.
        return localExtension.getOrDefaultValue("gift_played", false) as Boolean
    }

val IMMessage.isVoicePlayed: Boolean
    get() {
        val localExtension = localExtension
        return localExtension.getOrDefaultValue("voice_played", false) as Boolean
    }

/**
 * True only when "system_matchmaking" equals 1; a missing map or key gives false.
 */
val IMMessage.isSystemMatchmaking: Boolean
    get() {
        val remoteExtension = remoteExtension ?: return false
        return remoteExtension.getOrDefaultValue("system_matchmaking", 0) == 1
    }

/**
 * Driven by messageCategory: the built-in categories and 1001 always display. 1002 displays only
 * for a call with a non-blank cname and a duration above zero, e.g. duration 0 hides it.
 */
val IMMessage.isDisplayable: Boolean
    get() = when (messageCategory) {
        1001,
        MessageType.codes.audio(),
        MessageType.codes.video(),
        MessageType.codes.image(),
        MessageType.codes.text(),
            -> true

        1002 -> {
            val attachment = this.attachment
            if (attachment is CallAttachment) {
                val attach = attachment
                attach.callMsg.cname.isNotBlank() && attach.callMsg.duration > 0
            } else false
        }

        else -> false
    }

/**
 * Built-in types and custom 1001 give false, and custom 1002 follows needDesc. Every other custom
 * msgType, a custom message without a BaseCustomAttachment, and any other SDK type give true.
 */
fun IMMessage.isVisibleMessage(needDesc: Boolean): Boolean {
    return when (msgType) {
        MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.video, MsgTypeEnum.audio -> false
        MsgTypeEnum.custom -> {
            (attachment as? BaseCustomAttachment)?.let {
                when (it.msgType) {
                    1001 -> false
                    1002 -> {
                        if (needDesc) {
                            true
                        } else false
                    }

                    else -> true
                }
            } ?: true
        }

        else -> true
    }
}

val IMMessage.isSayHi: Boolean
    get() {
        val remoteExtension = remoteExtension ?: return false
        // Either flag equal to 1 is enough; both keys default to 0.
        return remoteExtension.getOrDefaultValue("say_hi_from_app", 0) == 1 ||
                remoteExtension.getOrDefaultValue("say_hi_from_server", 0) == 1
    }

/**
 * Only a BaseCustomAttachment can silence a message, through needSound with this message; no
 * attachment or any other type gives true.
 */
fun IMMessage.needsSound(): Boolean {
    return when (val attachment = attachment) {
        null -> true
        is BaseCustomAttachment -> {
            attachment.needSound(this)
        }

        else -> true
    }
}

fun IMMessage.setGiftPlayed(played: Boolean) {
    putLocalExtension("gift_played", played)
    NIMClient.getService(MsgService::class.java).updateIMMessage(this)
}

fun IMMessage.setHadVelvoTorRemote() {
    // Stores the Int 1 that hadVelvoTorRemote later casts back to Int.
    putLocalExtension("had_im_touch_remote", 1)
    NIMClient.getService(MsgService::class.java).updateIMMessage(this)
}

fun IMMessage.putLocalExtension(key: String, value: Any) {
    // A new LinkedHashMap is made when the message has no map.
    val le = if (localExtension == null) LinkedHashMap<String, Any>() else localExtension
    le[key] = value
    // Assigning the map back means the message holds it whether it was new or existing. This
    // changes only the in-memory message; callers persist it with updateIMMessage.
    localExtension = le
}

fun IMMessage.setVoicePlayed(played: Boolean) {
    putLocalExtension("voice_played", played)
    NIMClient.getService(MsgService::class.java).updateIMMessage(this)
}
