/*
 * Base class for custom IM message attachments: each subclass supplies its data object through
 * packData(), and toJson wraps it with msgType under the type and data keys. parseData stores the
 * conversation preview text, and getConversationContent returns it. The other open hooks default
 * to accepting the message, playing a sound and notifying, so subclasses override only what
 * differs.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import com.teltador.baseutil.log.FMLog
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * 重写 MsgAttachment
 * 需要实现自己的 toJson(boolean) 方法
 */
abstract class BaseCustomAttachment(var msgType: Int, var viewType: Int) : MsgAttachment {

    private var contactContent = ""
    open val time: Long
        get() = 0

    companion object {
        const val TAG = "CustomAttachment"
        const val KEY_CONTACT_CONTENT = "contact_content"
        const val KEY_CONTACT_CONTENT_OLD = "contactContent"
        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"
    }

    /**
     * Builds {"type": type, "data": data} and leaves out data when it is null. A put failure is
     * only logged, so the returned string holds whatever was added before it.
     */
    fun packData(type: Int, data: JSONObject?): String {
        val json = JSONObject()
        try {
            json.put(KEY_TYPE, type)
            if (data != null) {
                json.put(KEY_DATA, data)
            }
        } catch (e: Exception) {
            FMLog.instance.debug(TAG, "parse error=$e")
        }
        return json.toString()
    }

    abstract fun packData(): JSONObject?

    override fun toJson(isCompact: Boolean): String? {
        // isCompact is ignored, so the output is the same either way.
        return packData(msgType, packData())
    }

    open fun parseData(data: JSONObject) {
        contactContent = data.optString(KEY_CONTACT_CONTENT) ?: ""
        // optString gives an empty string for a missing key, so the older camelCase key is read
        // only when the snake_case one is absent or empty.
        if (contactContent.isEmpty()) {
            contactContent = data.optString(KEY_CONTACT_CONTENT_OLD) ?: ""
        }
    }

    open fun isValid(imMsg: IMMessage): Boolean {
        return true
    }

    open fun needSound(message: IMMessage?): Boolean {
        return true
    }

    open fun needNotify(message: IMMessage?): Boolean {
        return true
    }

    open fun getConversationContent(): String {
        return contactContent
    }

}
