/*
 * Holds one current chat partner in memory and applies draft, intimacy and read-time updates to it
 * only when the given imId matches that partner. It also offers message helpers: direction and
 * session-type lookup, duration formatting, and storing a point status as JSON in a message's
 * local extension. Voice-to-text conversion moves a message through in-progress, success and
 * failed statuses. A cached text skips the network request; otherwise the NIM MsgService is asked,
 * and VoiceToTextCallback writes the result back to the same message. Until setCurrentUser gives a
 * non-null user, the imId-gated setters change nothing and the getters return empty values.
 */
package com.teltador.melnolia.message.chat

import app.chat.getMessageAttachment
import app.chat.getMessageDirection
import app.chat.getMessageSessionType
import app.chat.getMessageVoiceText
import app.chat.isAudioUrlExcluded
import app.chat.putLocalExtension
import app.chat.setVoiceText
import app.common.GsonUtil
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgDirection
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import toast.ToastUtil
import util.ext.isNotBlank

object ChatHelper {

    /**
     * The only shared state in this object. Every imId-gated method compares against it, so
     * replacing it through setCurrentUser redirects all later draft, intimacy and read-time
     * updates.
     */
    private var currentUser: ImUserInfo? = null

    @JvmStatic
    fun getDirection(message: FLIMMessage): EChatMsgDirection {
        return message.getMessageDirection()
    }

    @JvmStatic
    fun getSessionType(message: FLIMMessage): EChatMsgSessionType {
        return getMessageSessionType(message)
    }

    fun getCurrentUserDraft(imId: String): String {
        // Returns an empty string in two cases: when imId is not the current user, and when the
        // current user's draft is null.
        return if (isCurrentUser(imId)) currentUser?.getDraft() ?: "" else ""
    }

    fun getCurrentUserInfo(imId: String): ImUserInfo? {
        return if (isCurrentUser(imId)) currentUser else null
    }

    /**
     * Integer division truncates and minutes are not wrapped into hours. For example, 125000 ms
     * gives second 125 and minute 2, so "02:05". 999 ms gives "00:00", and 3600000 ms gives
     * "60:00".
     */
    fun formatDuration(duration: Long): String {
        val second = (duration / 1000)
        val minute = second / 60
        return String.format("%02d:%02d", minute, second % 60)
    }

    fun setUserDraft(imId: String, draft: String) {
        if (isCurrentUser(imId)) {
            currentUser?.updateDraft(draft)
        }
    }

    /**
     * The status is serialized with GsonUtil and kept as a JSON string under a fixed
     * local-extension key. Any reader must use the same key and decode the same JSON shape.
     */
    fun setPointStatus(msg: FLIMMessage, pointStatus: ImMsgPointStatus) {
        msg.putLocalExtension(
            "key_chat_msg_point_status",
            GsonUtil.toJson(pointStatus)
        )
    }

    fun canTransVoiceToText(message: FLIMMessage): Boolean {
        return message.isAudioUrlExcluded()
    }

    /**
     * Chooses one branch by the current status. In progress shows a tip and does nothing else.
     * Success returns at once. Any other status, such as failed or not yet started, tries the
     * cache first and then the network.
     */
    fun transVoiceToText(msg: FLIMMessage) {
        FMLog.debug("ChatHelper", "transVoiceToText ${msg.clientId}")
        // 转文字状态：1 转换中，2 失败，3 已完成
        if (msg.transVoiceToTextStatus == FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_ING) {
            ToastUtil.showTips("正在翻译中，请耐心等待")
        } else if (msg.transVoiceToTextStatus == FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_SUCCESS) {
            //语音已转文字，无需处理

        } else {
            // A non-null cached text, even an empty one, marks the message successful without a
            // network request.
            val cacheText = getMessageVoiceText(msg)
            if (cacheText != null) {
                //查找到缓存的语音文字
                msg.updateTransVoiceToTextStatus(FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_SUCCESS, cacheText, false)
                FMLog
                    .info(
                        "ChatHelper",
                        "transVoiceToText getFromCache ${msg.clientId}, cacheText=${cacheText}"
                    )
            } else {
                // The message must carry an AudioAttachment. If the attachment is null, the method
                // returns with the status left unchanged.
                val attachment =
                    (getMessageAttachment(msg) as AudioAttachment?) ?: return
                val audioUrl = attachment.url
                val audioFilePath = attachment.path
                val service = NIMClient.getService(MsgService::class.java)
                val future = service.transVoiceToTextEnableForce(
                    audioUrl,
                    audioFilePath, attachment.duration, "nim_default_im", false
                )
                FMLog
                    .debugWhenEnabled("ChatHelper", "transVoiceToText voiceUrl $audioUrl")
                // The status is set to in progress before the callback is attached. A repeated
                // call while the request runs then takes the tip branch instead of starting a
                // second request.
                msg.updateTransVoiceToTextStatus(FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_ING)
                future.setCallback(VoiceToTextCallback(msg))
            }
        }
    }

    /**
     * Bound to one message. Each of the three outcomes ends by updating that message's status, so
     * a message does not stay in progress once the SDK reports back.
     */
    private class VoiceToTextCallback(private val message: FLIMMessage) :
        RequestCallback<String> {
        override fun onSuccess(param: String?) {
            FMLog
                .info(
                    "ChatHelper",
                    "transVoiceToText onSuccess ${message.clientId}, param=${param}"
                )
            // A blank or null result counts as a failure. The else branch shows the error toast,
            // clears the stored voice text and marks the message failed.
            if (isNotBlank(param)) {
                if (param == null) {
                    message.updateTransVoiceToTextStatus(
                        FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_SUCCESS,
                        ""
                    )
                } else {
                    message.updateTransVoiceToTextStatus(
                        FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_SUCCESS,
                        param
                    )
                }

            } else {
                ToastUtil.showError("语音转文字失败")
                message.setVoiceText("")
                message.updateTransVoiceToTextStatus(FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_FAILED)
            }
        }

        override fun onFailed(code: Int) {
            FMLog
                .error("ChatHelper", "transVoiceToText onFailed code=${code}")
            ToastUtil.showError("语音转文字失败")
            message.updateTransVoiceToTextStatus(FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_FAILED)
        }

        override fun onException(exception: Throwable?) {
            // A null exception is not logged, but the message is still marked failed.
            exception?.let {
                FMLog.error("ChatHelper", "transVoiceToText onException", it)
            }
            ToastUtil.showError("语音转文字失败")
            message.updateTransVoiceToTextStatus(FLIMMessage.TRANS_VOICE_TO_TEXT_STATUS_FAILED)
        }
    }

    fun setUserIntimacy(imId: String, intimacy: Float) {
        if (isCurrentUser(imId)) {
            currentUser?.setIntimacy(intimacy)
        }
    }

    fun setUserSelfReadTime(imId: String, readTime: Long) {
        if (isCurrentUser(imId)) {
            currentUser?.updateLastMsgSelfReadTime(readTime)
        }
    }

    fun setUserRemoteReadTime(imId: String, readTime: Long) {
        if (isCurrentUser(imId)) {
            currentUser?.updateLastMsgRemoteReadTime(readTime)
        }
    }

    /**
     * Compares imId with the current user's imId, which is null when no user is set. So with no
     * current user, a null imId matches and any non-null imId does not.
     */
    fun isCurrentUser(imId: String?): Boolean {
        return imId == currentUser?.imId
    }

    fun setCurrentUser(user: ImUserInfo?) {
        this.currentUser = user
    }
}
