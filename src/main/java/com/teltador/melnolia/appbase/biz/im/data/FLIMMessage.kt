/*
 * Wraps an IM SDK message with the view state a chat list needs, such as read, revoke, load
 * progress, voice playback, sender info and voice-to-text status. Each change is published under a
 * KVO name so observers can react to that one field. Update methods either go through setValue
 * with the field's KVO name, or assign the field or the wrapped message and then call
 * notifyKvoEvent. Ids, time, category, subtype and list item type are read live from the wrapped
 * message, and identity rests on that message alone.
 */
package com.teltador.melnolia.appbase.biz.im.data

import app.adapter.ListItem
import app.chat.MessageType
import app.chat.imExtSubType
import app.chat.messageCategory
import app.chat.pointStatus
import app.chat.viewType2
import app.chat.isFlagged
import app.chat.setVoiceText
import app.chat.setVoicePlayed
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable
import java.util.Objects
import app.kvo.KvoObject

/**
 *
 * Description: 扩展IM消息封装model，主要用于界面展示时的一些数据封装
 *
 */
data class FLIMMessage(
    var nimMessage: IMMessage, var hadRead: Boolean = false,
    @field:KvoFieldAnnotation(name = KVO_REVOKED) var isRevoked: Boolean = false,
    @field:KvoFieldAnnotation(name = KVO_PROGRESS) var loadProgress: Float = 0f,
    @field:KvoFieldAnnotation(name = KVO_VOICE_PLAYED) var voicePlayed: Boolean = true,
) : KvoObject(), ListItem, Serializable {

    /**
     * Transient fields here are skipped by Java serialization, so only the other fields travel
     * with a serialized message.
     */
    @kotlin.jvm.Transient
    @KvoFieldAnnotation(name = KVO_RECEIPT_TIME)
    var receiptTime: Long = 0L // 接收时间

    /**
     * updateMessageStatus never writes this field: it stores the status on nimMessage and only
     * fires KVO_STATUS, so the current status lives on nimMessage.
     */
    @kotlin.jvm.Transient
    @KvoFieldAnnotation(name = KVO_STATUS)
    var msgStatus: Any? = null // 消息发送状态

    @kotlin.jvm.Transient
    @KvoFieldAnnotation(name = KVO_PIN_OPTION)
    var pinOption: Any? = null

    @KvoFieldAnnotation(name = KVO_CHAT_USER_INFO)
    var remoteUser: UserInfo? = null // 消息发送者信息

    @KvoFieldAnnotation(name = KVO_UPDATE)
    var update: Any? = null  // 通知更新用

    /**
     * Copied once from nimMessage.pointStatus at construction and later replaced only by
     * updateMsgPointStatus; isNeedUpdatePointStatus reads nimMessage, not this field.
     */
    @KvoFieldAnnotation(name = KVO_CHAT_MSG_POINT_STATUS)
    var msgPointStatus: ImMsgPointStatus? = nimMessage.pointStatus

    /**
     * Overwritten on every updateTransVoiceToTextStatus call, including with the empty default
     * when no text is passed.
     */
    @kotlin.jvm.Transient
    var textOfVoice: String = ""

    /**
     * Holds one of the TRANS_VOICE_TO_TEXT_STATUS_* codes from the companion object.
     */
    @kotlin.jvm.Transient // 序列化时忽略该字段
    @KvoFieldAnnotation(name = KVO_TRANS_VOICE_TO_TEXT_STATUS)
    var transVoiceToTextStatus = TRANS_VOICE_TO_TEXT_STATUS_IDLE

    var lastMsgSelfReadTime : Long = 0L // 对方发送的消息已读时间

    /**
     * Two wrappers are equal when their nimMessage values are equal, whatever their read, revoke,
     * progress or voice state, so a refreshed wrapper matches the one already in a list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FLIMMessage) {
            return false
        }
        return nimMessage == other.nimMessage
    }

    override fun hashCode(): Int {
        // Hashes nimMessage only, which keeps it consistent with equals.
        return Objects.hash(nimMessage)
    }

    /**
     * 更新接收时间
     *
     */
    fun updateReceiptTime(receiptTime: Long) {
        // Once the message is read, its receipt time is frozen and no KVO_RECEIPT_TIME event
        // fires.
        if (hadRead){ // 如果已读,则跳过不更新
            return
        }
        setValue(KVO_RECEIPT_TIME, receiptTime)
    }

    /**
     * 更新消息状态
     *
     * @param mse 更新后的消息状态
     */
    fun updateMessageStatus(mse: MsgStatusEnum?) {
        // A null status is ignored: nimMessage keeps its status and observers get no event.
        if (mse == null) {
            return
        }
        nimMessage.status = mse
        notifyKvoEvent(KVO_STATUS)
    }

    /**
     * 更新消息撤回状态
     *
     * @param value 更新后的撤回状态
     */
    fun updateRevoked(value:Boolean) {
        setValue(KVO_REVOKED, value)
    }

    fun updateMsgPointStatus(imMsgPointStatus: ImMsgPointStatus) {
        // The field is assigned before the event fires, so observers read the new value.
        this.msgPointStatus = imMsgPointStatus
        notifyKvoEvent(KVO_CHAT_MSG_POINT_STATUS)
    }

    /**
     * 更新消息加载进度
     *
     * @param progress 更新后的消息加载进度
     */
    fun updateProgress(progress: Float) {
        setValue(KVO_PROGRESS, progress)
    }

    /**
     * 更新消息发送方用户信息
     *
     * @param userInfo 更新后的用户信息
     */
    fun updateRemoteUserInfo(userInfo: UserInfo) {
        this.remoteUser = userInfo
        notifyKvoEvent(KVO_CHAT_USER_INFO)
    }

    val clientId: String get() {
        return nimMessage.uuid
    }

    val time: Long get() {
        return nimMessage.time
    }

    val serverId: Long get() {
        return nimMessage.serverId
    }


    /**
     * 用以判断当前消息的提点状态是否需要更新
     *
     * @return true：该消息带有提点标记，且提点状态为空或需要更新
     */
    fun isNeedUpdatePointStatus(): Boolean {
        // For example, a flagged message whose pointStatus is null returns true, and an unflagged
        // message returns false whatever its point status.
        if (this.isFlagged()) {
            val pointStatus = nimMessage.pointStatus
            return pointStatus == null || pointStatus.isNeedUpdate()
        }
        return false
    }

    fun getFLMsgType(): Int {
        return nimMessage.messageCategory
    }

    fun getFLMsgSubType(): Int {
        return nimMessage.imExtSubType
    }

    val sessionId: String get() {
        return nimMessage.sessionId
    }

    /**
     * Any other category, including custom subtypes, returns false.
     */
    fun isSupportRevoke(): Boolean {
        val flMsgType = getFLMsgType()
        // 当前支持可以撤回的消息类型有：文本消息/图片消息/语音消息/视频消息
        return flMsgType == MessageType.text || flMsgType == MessageType.image || flMsgType == MessageType.voice || flMsgType == MessageType.video
    }

    companion object {

        /// for KVO
        const val KVO_CHAT_MSG_POINT_STATUS = "kvo_chat_msg_point_status"
        const val KVO_CHAT_USER_INFO = "kvo_chat_user_info"
        const val KVO_STATUS = "kvo_status"
        const val KVO_PIN_OPTION = "kvo_pin_option"
        const val KVO_REVOKED = "kvo_revoked"

        const val KVO_PROGRESS = "kvo_progress"

        const val KVO_VOICE_PLAYED = "kvo_voice_played" // 用于更新语音播放状态的kvo字段
        const val KVO_UPDATE = "kvo_update"

        const val KVO_RECEIPT_TIME = "kvo_receipt_time" // 用户更新消息的接收时间

        // 用于更新语音转文字状态的变量名
        const val KVO_TRANS_VOICE_TO_TEXT_STATUS = "kvo_trans_voice_to_text_status"

        const val TRANS_VOICE_TO_TEXT_STATUS_IDLE = 0 // 语音转文字未开始状态
        const val TRANS_VOICE_TO_TEXT_STATUS_ING = 1 // 正在语音转文字中
        const val TRANS_VOICE_TO_TEXT_STATUS_FAILED = 2
        const val TRANS_VOICE_TO_TEXT_STATUS_SUCCESS = 3
    }

    /**
     * 更新语音转文字状态
     * 可以对特定字段进行更新
     * @param status 任务状态
     * @param playVoiceText 要更新的文字内容
     * @param edit 是否由此方法修改文字内容
     */
    fun updateTransVoiceToTextStatus(status: Int, playVoiceText: String = "", edit:Boolean = true) {
        // The text is stored before the status is published, so an observer reacting to the status
        // event can already read it.
        textOfVoice = playVoiceText
        setValue(KVO_TRANS_VOICE_TO_TEXT_STATUS,status)
        // Only a successful result with edit set writes the text onto the message and marks the
        // voice as played. A FAILED call leaves the message untouched but still clears textOfVoice
        // to "".
        if (edit && status == TRANS_VOICE_TO_TEXT_STATUS_SUCCESS){
            this.setVoiceText(playVoiceText)
            this.setVoicePlayed(true)
        }
    }

    /**
     * The list adapter picks the row layout from this value, which is derived from the wrapped
     * message.
     */
    override val itemType: Int
        get() = nimMessage.viewType2

    /**
     * Lists only the constructor fields, so transient and KVO-only state such as remoteUser or
     * textOfVoice stays out of logs.
     */
    override fun toString(): String {
        return "FLIMMessage(nimMessage=$nimMessage, hadRead=$hadRead, isRevoked=$isRevoked, loadProgress=$loadProgress, voicePlayed=$voicePlayed)"
    }
}
