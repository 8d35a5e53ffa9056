package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import com.netease.nimlib.sdk.msg.model.CustomNotification
import ud.c_2
import java.io.Serializable

data class ImCustomNotification(
    @c_2("sessionId")
    val sessionId: String,
    @c_2("sessionType")
    val sessionType: String,
    @c_2("fromAccount")
    val fromAccount: String,
    @c_2("time")
    val time: Long,
    @c_2("content")
    val content: String,
    @c_2("sendToOnlineUserOnly")
    val sendToOnlineUserOnly: Boolean,
    @c_2("config")
    val config: String,
) : Serializable {
    /**
     * content is JSON whose ntfJson field holds the typed payload; this re-parses on every call.
     */
    fun getParsedContent() = GsonUtil.fromJson(content, ImCustomNtfContent::class.java)

    /**
     * Parses in two steps: content first, then its ntfJson into clazz.
     */
    fun <T> getImNotification(clazz: Class<T>): T? {
        return GsonUtil.fromJson(getParsedContent()?.ntfJson, clazz)
    }

    fun <T> getImNotificationList(clazz: Class<T>): List<T>? {
        return GsonUtil.fromJsonList(getParsedContent()?.ntfJson, clazz)
    }

    companion object {

        /**
         * Goes through the SDK's JSON form, so c_2 keys must match the toJsonObj field names.
         */
        fun fromCustomNotification(ntf: CustomNotification): ImCustomNotification? {
            val jo = ntf.toJsonObj()
            return GsonUtil.fromJson(jo?.toString(), ImCustomNotification::class.java)
        }
    }
}
