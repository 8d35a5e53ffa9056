/*
 * Builds outgoing and local chat messages with the NIM SDK MessageBuilder and returns each one
 * wrapped in FLIMMessage. The audio, image, text and video builders convert the app's
 * EChatMsgSessionType through SessionTypeMapper, then set the remote extension map and, except for
 * text, the content string. Call, gift and tip messages use custom attachments and take
 * SessionTypeEnum directly. The system builders form a chain: createRevokeMessage picks a tip
 * string and calls createSystemMessage, which packs it into ImSystemTipsInfo and calls
 * createSystemTipsMessage to build the custom message.
 */
package app.im

import app.chat.CallInfo
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.ImSystemTipsInfo
import com.teltador.melnolia.appbase.biz.im.attachment.SystemTipsAttachment
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import java.io.File

object ImMessageBuilder {
    /**
     * Exposes the object as a static field, so Java callers can write ImMessageBuilder.instance
     * instead of ImMessageBuilder.INSTANCE.
     */
    @JvmField val instance: ImMessageBuilder = this

    fun createAudioMessage(
        sessionId: String,
        sessionType: EChatMsgSessionType,
        audio: File,
        duration: Long,
        content: String = ResourceUtils.getString(R.string.im_audio_message_content),
        map: Map<String, Any?>? = null
    ): FLIMMessage {
        val msg = MessageBuilder.createAudioMessage(
            sessionId,
            SessionTypeMapper.toSessionTypeEnum(sessionType),
            audio,
            duration
        )
        // A null map leaves the message with no extension, and content is overwritten with the
        // caller's string or the localized audio default.
        msg.remoteExtension = map
        msg.content = content
        return FLIMMessage(msg)
    }

    fun createCallMessage(sessionId: String, callMsg: CallInfo): FLIMMessage {
        val callAttachment = CallAttachment(callMsg)
        // Maps callType to the message text: 0 gives the video string, 1 the audio string, and any
        // other value the literal "content".
        val callAttachMessage = when (callMsg.callType) {
            0 -> ResourceUtils.getString(R.string.message_content_video)
            1 -> ResourceUtils.getString(R.string.message_content_audio)
            else -> "content"
        }
        // Call messages are always built as P2P, whatever the session.
        val msg = MessageBuilder.createCustomMessage(
            sessionId,
            SessionTypeEnum.P2P,
            callAttachMessage,
            callAttachment
        )
        // operateType 0 marks the message as sent by this side (Out), and every other value,
        // including unexpected ones, marks it received (In).
        msg.direct = if (callMsg.operateType == 0) {
            MsgDirectionEnum.Out
        } else {
            MsgDirectionEnum.In
        }
        return FLIMMessage(msg)
    }

    fun createEmptyMessage(
        sessionId: String,
        sessionType: EChatMsgSessionType,
        timestamp: Long
    ): FLIMMessage {
        val msg = MessageBuilder.createEmptyMessage(
            sessionId, SessionTypeMapper.toSessionTypeEnum(sessionType), timestamp
        )
        return FLIMMessage(msg)
    }

    fun createGiftMessage(
        sessionId: String,
        sessionType: SessionTypeEnum = SessionTypeEnum.P2P,
        gift: GiftInfo,
        logId: Long = 0L,
        boxId: Long = 0L
    ): FLIMMessage {
        // logId and boxId are 0 unless the caller passes them, and the visible text is always the
        // localized gift string.
        val attachment =
            GiftAttachment(gift, logId = logId, boxId = boxId)

        val sessionMessage = MessageBuilder.createCustomMessage(
            sessionId,
            sessionType,
            ResourceUtils.getString(R.string.message_content_gift),
            attachment
        )
        return FLIMMessage(sessionMessage)
    }

    fun createImageMessage(
        sessionId: String,
        sessionType: EChatMsgSessionType,
        imageFile: File,
        content: String = ResourceUtils.getString(R.string.im_picture_message_content),
        map: Map<String, Any?>? = null
    ): FLIMMessage {
        val msg = MessageBuilder.createImageMessage(
            sessionId,
            SessionTypeMapper.toSessionTypeEnum(sessionType),
            imageFile
        )
        msg.remoteExtension = map
        msg.content = content
        return FLIMMessage(msg)
    }

    fun createRevokeMessage(sessionId: String, isCurUser: Boolean): FLIMMessage {
        // The chosen tip is used as both the tip message and the contact content, so
        // createSystemTipsMessage shows it instead of the generic tips string; the timestamp is 0.
        val revokeTips = if (isCurUser) {
            ResourceUtils.getString(R.string.message_self_revoke_system_tips)
        } else {
            ResourceUtils.getString(R.string.message_others_revoke_system_tips)
        }
        return createSystemMessage(
            sessionId,
            revokeTips,
            contactContent = revokeTips,
            timestamp = 0L
        )
    }

    fun createSystemTipsMessage(
        sessionId: String,
        imCustomNtfContent: ImSystemTipsInfo,
        sessionType: SessionTypeEnum = SessionTypeEnum.P2P,
        timestamp: Long = 0L
    ): FLIMMessage {
        val attachment = SystemTipsAttachment(imCustomNtfContent, timestamp)
        val sessionMessage = MessageBuilder.createCustomMessage(
            sessionId,
            sessionType,
            imCustomNtfContent.contactContent.ifEmpty {
                ResourceUtils.getString(R.string.message_content_tips)
            },
            attachment
        )
        return FLIMMessage(sessionMessage)
    }

    fun createSystemMessage(
        sessionId: String, content: String,
        jumpUrl: String = "",
        contactContent: String = "",
        timestamp: Long = 0L
    ): FLIMMessage {
        val message = ImSystemTipsInfo(
            message = content,
            jumpUrl = jumpUrl,
            contactContent = contactContent,
        )
        // Always P2P. jumpUrl and contactContent default to empty strings, so a plain call shows
        // the generic tips text.
        return createSystemTipsMessage(sessionId, message, SessionTypeEnum.P2P, timestamp)
    }

    fun createTextMessage(
        sessionId: String,
        sessionType: EChatMsgSessionType,
        text: String,
        map: Map<String, Any?>?
    ): FLIMMessage {
        // Unlike the media builders, content is not overwritten here, and map has no default,
        // though it may be null.
        val msg = MessageBuilder.createTextMessage(
            sessionId,
            SessionTypeMapper.toSessionTypeEnum(sessionType),
            text
        )
        msg.remoteExtension = map
        return FLIMMessage(msg)
    }

    fun createVideoMessage(
        sessionId: String, sessionType: EChatMsgSessionType,
        videoFile: File, duration: Long, width: Int, height: Int,
        displayName: String,
        content: String = ResourceUtils.getString(R.string.im_video_message_content),
        map: Map<String, Any?>? = null
    ): FLIMMessage {
        // Duration, width, height and displayName go to the SDK as given. Content and map are
        // handled the same way as in the audio and image builders.
        val msg = MessageBuilder.createVideoMessage(
            sessionId,
            SessionTypeMapper.toSessionTypeEnum(sessionType),
            videoFile,
            duration,
            width,
            height,
            displayName
        )
        msg.remoteExtension = map
        msg.content = content
        return FLIMMessage(msg)
    }
}
