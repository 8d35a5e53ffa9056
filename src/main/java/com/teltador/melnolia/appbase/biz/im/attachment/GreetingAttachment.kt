/*
 * Greeting attachment whose message type comes from the caller while its view type stays 1004. It
 * packs content and custom into the data object.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.account2.AccountModel
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * 向对方说声hi
 */
class GreetingAttachment(type: Int, val content: String, val custom: Int) : BaseCustomAttachment(type, 1004) {

    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_CUSTOM = "custom"
    }


    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENT, content)
            put(KEY_CUSTOM, custom)
        }
    }

    override fun getConversationContent(): String {
        val content = super.getConversationContent()
        // An empty preview from parseData falls back to a fixed placeholder label.
        return if (content.isNullOrEmpty()) "[今日缘分]" else content
    }

    override fun isValid(imMsg: IMMessage): Boolean {
        // The message is valid only when its sender differs from the logged-in user's IM account.
        // With no user info, the comparison is against null, so any non-null sender passes.
        return imMsg.fromAccount != AccountModel.getUserInfo()?.imAccId
    }
}
