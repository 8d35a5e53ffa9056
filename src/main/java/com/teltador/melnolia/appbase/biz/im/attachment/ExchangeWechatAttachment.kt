/*
 * Attachment for a WeChat exchange message that packs the title, content and exchange record id
 * into its data object. It takes its conversation preview and highlight flag from the
 * ExchangeWechatInfo instead of the parsed contact_content.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.chat.ExchangeWechatInfo
import com.teltador.baseutil.log.FMLog
import org.json.JSONObject

/**
 * 交换微信
 */
class ExchangeWechatAttachment(val info: ExchangeWechatInfo) : BaseCustomAttachment(1109, 1109) {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
        //交换微信记录id
        const val KEY_EXCHANGE_ID = "exchange_id"
    }


    override fun packData(): JSONObject {
        return JSONObject().apply {
            // A put failure is logged, and the partly filled object is still returned.
            try {
                put(KEY_TITLE, info.title)
                put(KEY_CONTENT, info.content)
                put(KEY_EXCHANGE_ID, info.exchangeId)
            } catch (e: Exception) {
                FMLog.instance.debug(TAG, "e=$e")
            }
        }
    }

    fun conversationContentHighlight(): Boolean {
        return info.conversationContentHighlight == 1
    }

    override fun getConversationContent(): String {
        // A null preview becomes an empty string.
        return info.conversationContent ?: ""
    }
}
