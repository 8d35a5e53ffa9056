/*
 * Sends text that can carry a jump link, action and ext string as a custom IM attachment. packData
 * writes all five constructor values into one JSON object. The three getters return those
 * constructor values directly instead of MessageActionProvider's versions.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import com.teltador.baseutil.log.FMLog
import org.json.JSONObject

/**
 * 文本 H5 自定义消息
 */
class TextH5Attachment(val content:String,
                       val jumpUrl:String? = null,
                       val action: String? = null,
                       val ext: String? = null,
                       val contactContentHighlight : Int = 0) : BaseCustomAttachment(1108,1108),MessageActionProvider {

    companion object {
        const val KEY_ACTION = "action"
        const val KEY_CONTENT = "content"
        const val KEY_JUMP_URL = "jump_url"
        const val KEY_EXT = "ext"
        const val KEY_CONTACT_CONTENT_HIGHLIGHT = "contact_content_highlight"
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        try {
            // org.json's put removes a key whose value is null. So with action, jumpUrl and ext
            // all null and content "hi", the result is
            // {"content":"hi","contact_content_highlight":0}.
            data.put(KEY_ACTION, action)
            data.put(KEY_CONTENT, content)
            data.put(KEY_JUMP_URL, jumpUrl)
            data.put(KEY_EXT, ext)
            data.put(KEY_CONTACT_CONTENT_HIGHLIGHT, contactContentHighlight)
        } catch (e: Exception) {
            // A failing put is only logged, and the keys written before it are still returned.
            FMLog.instance.debug("CustomAttachment", "e=" + e)
        }
        return data
    }

    override fun getMessageAction(): String? {
        return action
    }

    override fun getMessageExt(): String? {
        return ext
    }

    override fun getMessageJumpUrl(): String? {
        return jumpUrl
    }
}
