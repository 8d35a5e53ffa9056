/*
 * An ObjectBox entity for one conversation row in the message list. It also acts as a list item,
 * and its view type comes from imId and conversationType. Stored counters and timestamps drive
 * helpers such as showReadTag(). update() sends the KVO_UPDATE event so observers refresh, and
 * delete() removes the row through the message DAO. Fields marked @Transient hold display state
 * that is not persisted.
 */
package com.teltador.melnolia.appbase.db.message

import android.text.SpannableStringBuilder
import app.chat.MessageType
import app.db.objectbox.ObjectBoxHelper
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import app.adapter.ListItem
import app.misc.UserInfoFormatter as ImIdUtils
import io.objectbox.annotation.Entity
import app.kvo.KvoObject

@Entity
class MessageData : KvoObject(), ListItem {

    /**
     * This is 6 whenever ImIdUtils.isTypeOne accepts imId, no matter what conversationType is.
     * Otherwise the conversation type itself is the view type, for example the default 2.
     */
    override val itemType: Int
        get() = if (ImIdUtils.isTypeOne(imId)) 6 else conversationType

    companion object {
        const val KVO_UPDATE = "kvo_update"

        const val CLASSIFICATION_NONE = 0
        const val CLASSIFICATION_USER_SAY_HI = 2
        const val CLASSIFICATION_SERVER_SAY_HI = 1
    }

    var classification: Int = 0
    var intimacy: Float = 0f
    var online: Int = 0
    var isBlacked: Int = 0
    var top: Int = 0
    var unreadNum: Int = 0
    var selfHadCallRemote: Int = 0
    var remoteHadCallMe: Int = 0
    var selfHadReply: Int = 0
    var remoteHadReply: Int = 0
    var selfLastMessageTime: Long = 0
    var remoteLastMessageTime: Long = 0
    var time: Long = 0
    var currentCity: String? = null
    var id: Long = 0L
    var uid: Long = 0L
    var imId: String = ""
    var recentMessageId: String? = null
    var avatar: String = ""
    var name: String = ""
    var message: String = ""
    var remoteReceiptTime = 0L //消息接收时间
    var conversationType = 2

    var userInfo: UserInfo? = null
    var latestMessageType = MessageType.defaultType()

    var banners = mutableListOf<MessageBanner>()

    /**
     * This field is bound to KVO_UPDATE by its annotation, so calling update() notifies observers
     * even when no value has changed.
     */
    @Transient
    @KvoFieldAnnotation(name = KVO_UPDATE)
    var update: Any? = Any()

    @Transient
    var ssbMessage: SpannableStringBuilder? = null

    @Transient
    var selfLastMessageUuid: String? = null

    @Transient
    var recentlyChat: Boolean = false

    val messageList = mutableListOf<MessageData>()

    var latestMessageImId: String? = ""
    var jumpUrl: String? = ""
    var isShow: Int = 1


    /**
     * The tag shows only when we sent last and the remote receipt covers that send. For example,
     * self 100, remote 90 and receipt 100 give true, but receipt 99 gives false, and self 0 always
     * gives false.
     */
    fun showReadTag(): Boolean {
        return selfLastMessageTime > 0 && selfLastMessageTime > remoteLastMessageTime && this.remoteReceiptTime >= selfLastMessageTime
    }

    fun update() {
        notifyKvoEvent(KVO_UPDATE)
    }

    /**
     * Nothing happens when getMessageDao() returns null.
     */
    fun delete() {
        ObjectBoxHelper.getMessageDao()?.deleteMessage(this)
    }

    /**
     * The default conversationType of 2 counts as a chat.
     */
    fun isChatMsg() = conversationType == 2

    fun isTop() = top == 1

    fun isUserBlacked() = isBlacked == 1

}
