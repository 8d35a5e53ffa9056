/*
 * Extension functions that expose the NIM SDK message wrapped inside FLIMMessage through app-level
 * types. Readers translate SDK enums into the EChatMsg enums and cast the attachment to the
 * expected attachment class, falling back to 0, empty or null when the type doesn't match. Writers
 * change the wrapped nimMessage in place. putLocalExtension can also push the change through
 * ImClient.updateMessage, while setVoicePlayed copies the flag onto the wrapper and fires a KVO
 * event.
 */
package app.chat

import app.account2.AccountModel
import app.im.ImClient
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgDirection
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgStatus
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Maps the SDK session type to the app enum; any value outside the four listed, including a null
 * type, becomes Other.
 */
fun FLIMMessage.getSessionType(): EChatMsgSessionType {
    return when (this.nimMessage.sessionType) {
        SessionTypeEnum.P2P -> EChatMsgSessionType.P2P
        SessionTypeEnum.Team -> EChatMsgSessionType.Team
        SessionTypeEnum.System -> EChatMsgSessionType.System
        SessionTypeEnum.ChatRoom -> EChatMsgSessionType.ChatRoom
        else -> EChatMsgSessionType.Other
    }
}

fun FLIMMessage.getInnerNotificationMessage(): String? {
    return this.nimMessage.innerNotificationMessage
}

/**
 * Writes through to the wrapped SDK message, so later reads of nimMessage.status, including
 * getMessageStatus, see the new value.
 */
fun FLIMMessage.setMessageStatus(status: EChatMsgStatus) {
    this.nimMessage.status = when (status) {
        EChatMsgStatus.Draft -> MsgStatusEnum.draft
        EChatMsgStatus.Sending -> MsgStatusEnum.sending
        EChatMsgStatus.Success -> MsgStatusEnum.success
        EChatMsgStatus.Fail -> MsgStatusEnum.fail
        EChatMsgStatus.Read -> MsgStatusEnum.read
        EChatMsgStatus.Unread -> MsgStatusEnum.unread
    }
}

fun FLIMMessage.getMessageStatus(): EChatMsgStatus {
    return when (this.nimMessage.status) {
        MsgStatusEnum.draft -> EChatMsgStatus.Draft
        MsgStatusEnum.sending -> EChatMsgStatus.Sending
        MsgStatusEnum.success -> EChatMsgStatus.Success
        MsgStatusEnum.fail -> EChatMsgStatus.Fail
        MsgStatusEnum.read -> EChatMsgStatus.Read
        MsgStatusEnum.unread -> EChatMsgStatus.Unread
    }
}

fun FLIMMessage.getMessageTime(): Long {
    return this.nimMessage.time
}

/**
 * The cname of a call attachment's call message, or null when the attachment is not a
 * CallAttachment or either value is null.
 */
fun FLIMMessage.getMessageKey(): String? {
    return (this.nimMessage.attachment as? CallAttachment)?.callMsg?.cname
}

fun FLIMMessage.getMessageSummary(): String? {
    return this.nimMessage.messageSummary
}

/**
 * Any direction other than In, including null, is reported as Out.
 */
fun FLIMMessage.getMessageDirection(): EChatMsgDirection {
    return if (this.nimMessage.direct == MsgDirectionEnum.In) {
        EChatMsgDirection.In
    } else {
        EChatMsgDirection.Out
    }
}

/**
 * Compares against the logged-in user's IM account id; with no user info the right side is null,
 * so this is true only if fromAccount is null too.
 */
fun FLIMMessage.isFromSelf(): Boolean {
    return this.nimMessage.fromAccount == AccountModel.getUserInfo()?.imAccId
}

/**
 * A null sender account comes back as an empty string, so despite the nullable return type this
 * never yields null.
 */
fun FLIMMessage.getFromAccount(): String? {
    return this.nimMessage.fromAccount ?: ""
}

fun FLIMMessage.getRemoteExtension(): Map<String, Any?>? {
    return this.nimMessage.remoteExtension
}

/**
 * Null when there is no local extension map or no entry for key; a stored value of another type
 * than T only fails where the caller uses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> FLIMMessage.getLocalExtension(key: String): T? {
    return this.nimMessage.localExtension?.get(key) as T?
}

fun FLIMMessage.getMsgPointStatus(): ImMsgPointStatus? {
    return this.nimMessage.pointStatus
}

fun FLIMMessage.getContent(): String {
    return this.nimMessage.content
}

/**
 * Returns false and changes nothing unless the attachment is a FileAttachment; otherwise sets its
 * local path and returns true.
 */
fun FLIMMessage.setFileAttachmentPath(savePath: String): Boolean {
    return if (this.nimMessage.attachment !is FileAttachment) false else {
        val attachment = this.nimMessage.attachment as FileAttachment
        attachment.path = savePath
        true
    }
}

/**
 * A non-file attachment and a missing URL both give an empty string, whereas getFilePath returns
 * null for a non-file attachment.
 */
fun FLIMMessage.getFileUrl(): String? {
    return if (this.nimMessage.attachment !is FileAttachment) "" else {
        val attachment = this.nimMessage.attachment as FileAttachment
        attachment.url ?: ""
    }
}

fun FLIMMessage.getFilePath(): String? {
    return if (this.nimMessage.attachment !is FileAttachment) null else {
        val attachment = this.nimMessage.attachment as FileAttachment
        attachment.path
    }
}

/**
 * The duration, width and height getters all fall back to 0 when the attachment is not a
 * VideoAttachment.
 */
fun FLIMMessage.getVideoDuration(): Long {
    return if (this.nimMessage.attachment !is VideoAttachment) 0 else {
        val attachment = this.nimMessage.attachment as VideoAttachment
        attachment.duration
    }
}

fun FLIMMessage.getVideoWidth(): Int {
    return if (this.nimMessage.attachment !is VideoAttachment) 0 else {
        val attachment = this.nimMessage.attachment as VideoAttachment
        attachment.width
    }
}

fun FLIMMessage.getVideoHeight(): Int {
    return if (this.nimMessage.attachment !is VideoAttachment) 0 else {
        val attachment = this.nimMessage.attachment as VideoAttachment
        attachment.height
    }
}

/**
 * False for non-audio messages; otherwise true only when the URL, with null treated as empty,
 * contains neither listed host string, so an audio message without a URL counts as excluded.
 */
fun FLIMMessage.isAudioUrlExcluded(): Boolean {
    val attachment = this.nimMessage.attachment as? AudioAttachment ?: return false
    val url = attachment.url ?: ""
    return !url.contains("xxx.com") && !url.contains("xxx.com")
}

/**
 * Sets the flag on the SDK message and on the wrapper's voicePlayed field, then fires the
 * kvo_voice_played event so observers of the wrapper see the change.
 */
fun FLIMMessage.setVoicePlayed(played: Boolean) {
    this.nimMessage.setVoicePlayed(played)
    this.voicePlayed = played
    this.notifyKvoEvent("kvo_voice_played")
}

fun FLIMMessage.isVoicePlayed(): Boolean {
    return this.nimMessage.isVoicePlayed
}

fun FLIMMessage.putLocalExtension(key: String, value: Any?, send: Boolean = true) {
    // Reuses the existing map and creates an insertion-ordered one only when none exists, then
    // assigns it back so the SDK message holds the new entry.
    var localExtension=this.nimMessage.localExtension
    if (localExtension==null){
        localExtension= linkedMapOf()
    }
    localExtension[key] = value
    this.nimMessage.localExtension = localExtension
    // Sending is on by default, so every put calls ImClient.updateMessage unless send is false.
    if (send) {
        ImClient.updateMessage(this)
    }
}

/**
 * Same reuse-or-create pattern as putLocalExtension, but only the wrapped message changes; nothing
 * is sent through ImClient here.
 */
fun FLIMMessage.putRemoteExtension(key: String, value: Any?) {
    var remoteExtension: MutableMap<String, Any?> = linkedMapOf()
    if (this.nimMessage.remoteExtension!=null){
        remoteExtension = this.nimMessage.remoteExtension
    }
    remoteExtension[key] = value
    this.nimMessage.remoteExtension = remoteExtension
}

fun FLIMMessage.getVoiceText(): String? {
    return this.nimMessage.voiceText
}

fun FLIMMessage.setVoiceText(text: String) {
    this.nimMessage.setVoiceText(text)
}

fun FLIMMessage.getHadVelvoTorRemote(): Int {
    return this.nimMessage.hadVelvoTorRemote
}

/**
 * markAcked below calls the same setMsgAck.
 */
fun FLIMMessage.setMessageAcked() {
    this.nimMessage.setMsgAck()
}

fun FLIMMessage.hasAcked(): Boolean {
    return this.nimMessage.hasSendAck()
}

/**
 * Null when the attachment is not a GiftAttachment.
 */
fun FLIMMessage.getGiftInfo(): GiftInfo? {
    if (this.nimMessage.attachment !is GiftAttachment)
        return null
    val giftAttachment = this.nimMessage.attachment as GiftAttachment
    return giftAttachment.giftInfo
}

// Unchecked cast: the caller picks T, so a wrong T fails at the call site.
@Suppress("UNCHECKED_CAST")
fun <T> FLIMMessage.getAttachment(): T? {
    val attachment = this.nimMessage.attachment
    return try {
        attachment as? T
    } catch (e: Exception) {
        null
    }
}

/**
 * True when the message type equals any of the four MessageType special types or the literal 1001;
 * getFLMsgType is called again for each comparison.
 */
fun FLIMMessage.isSpecialType(): Boolean {
    return getFLMsgType() == MessageType.firstSpecialType() || getFLMsgType() == MessageType.secondSpecialType() || getFLMsgType() == 1001 ||
            getFLMsgType()==MessageType.thirdSpecialType()||getFLMsgType()==MessageType.fourthSpecialType()
}
/**
 * Reports the SDK message's isDisplayable flag.
 */
fun FLIMMessage.isFlagged(): Boolean {
    return this.nimMessage.isDisplayable
}
fun FLIMMessage.needsSound(): Boolean {
    return this.nimMessage.needsSound()
}
fun FLIMMessage.markAcked(){
    this.nimMessage.setMsgAck()
}
fun FLIMMessage.isGiftPlayed(): Boolean {
    return this.nimMessage.isGiftPlayed
}
