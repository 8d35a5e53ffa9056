/*
 * Marks a video-chat guide message meant for one user. packData sends an empty JSON object, and
 * isValid admits the message only when showUid equals the current account's uid.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.account.AccountManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * IM 视频聊天引导自定义消息
 */
class VideoChatGuideAttachment(val showUid: Long) : BaseCustomAttachment(1102, 1102) {

    companion object {
        const val KEY_SHOW_USER_ID = "show_user_id"
    }

    override fun packData(): JSONObject {
        val data = JSONObject()

        return data
    }

    // 只对指定用户可见
    override fun isValid(imMsg: IMMessage): Boolean {
        return showUid == AccountManager.getUid()
    }
}
