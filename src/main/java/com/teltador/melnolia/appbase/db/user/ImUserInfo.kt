/*
 * An ObjectBox entity holding per-contact chat state for one imId: read timestamps, draft,
 * intimacy and a cached UserInfo. The fields are private and are reached through paired getters
 * and updaters. Some updaters persist at once through save(), while updateUserInfo and
 * setLastUpdateTime only change memory and need a later save().
 */
package com.teltador.melnolia.appbase.db.user

import app.db.objectbox.ObjectBoxHelper
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import io.objectbox.annotation.Entity
import com.google.gson.annotations.SerializedName

@Entity
data class ImUserInfo(
        @SerializedName("im_id")
        val imId: String = "",
        private var lastMsgSelfReadTime: Long = 0L,//消息已读时间戳
        private var lastMsgRemoteReadTime: Long = 0L,//消息已读时间戳
        private var draft: String = "",//草稿
        private var userInfo: UserInfo? = null,
        private var intimacy: Float = 0f,   //亲密度
        private var lastUpdateTime: Long = 0L,  //最后刷新时间
        private var lastReplyPrice: Float = -1f
) {

    companion object {
        const val TAG = "ImUserInfo"
    }

    var id: Long = 0L

    fun getLastMsgSelfReadTime(): Long {
        return lastMsgSelfReadTime
    }

    /**
     * The self read time only moves forward. For example, with 500 stored, a call with 400 or 500
     * neither changes the value nor saves.
     */
    fun updateLastMsgSelfReadTime(lastMsgSelfReadTime: Long) {
        FMLog.debug(TAG, "updateUserMsgReadTime $lastMsgSelfReadTime")
        if (lastMsgSelfReadTime > this.lastMsgSelfReadTime) {
            this.lastMsgSelfReadTime = lastMsgSelfReadTime
            save()
        }
    }

    fun getLastMsgRemoteReadTime(): Long {
        return lastMsgRemoteReadTime
    }

    /**
     * The remote read time follows the same forward-only rule, and it saves only when the value
     * grows.
     */
    fun updateLastMsgRemoteReadTime(lastMsgRemoteReadTime: Long) {
        if (lastMsgRemoteReadTime > this.lastMsgRemoteReadTime) {
            this.lastMsgRemoteReadTime = lastMsgRemoteReadTime
            save()
        }
    }

    fun getDraft(): String {
        return draft
    }

    /**
     * This saves on every call, even for an empty or unchanged draft.
     */
    fun updateDraft(content: String) {
        this.draft = content
        save()
    }

    fun getUserInfo(): UserInfo? {
        return userInfo
    }

    /**
     * This changes memory only, so call save() to persist it.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    fun getIntimacy() = intimacy

    fun setIntimacy(intimacy: Float) {
        this.intimacy = intimacy
        save()
    }

    /**
     * This is -1 unless another value was given when the object was built.
     */
    fun getLastReplyPrice(): Float {
        return lastReplyPrice
    }

    fun getLastUpdateTime(): Long {
        return lastUpdateTime
    }

    /**
     * This is not saved here, unlike setIntimacy.
     */
    fun setLastUpdateTime(lastUpdateTime: Long) {
        this.lastUpdateTime = lastUpdateTime
    }

    /**
     * The save is skipped without error when getUserInfoDao() returns null, and the whole object
     * is passed to insertOrUpdate.
     */
    fun save() {
        ObjectBoxHelper.getUserInfoDao()?.insertOrUpdate(this)
    }

}
