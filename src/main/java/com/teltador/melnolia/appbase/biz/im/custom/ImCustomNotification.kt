/*
 * Maps an IM SDK CustomNotification to a Gson data class through the SDK's JSON object. It then
 * reads the content string in two stages: first into ImCustomNtfContent, then the ntfJson inside
 * it into a type or list the caller chooses. Each accessor parses content again on every call, and
 * nothing is cached.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImCustomNotification(
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("sessionType")
    val sessionType: String,
    @SerializedName("fromAccount")
    val fromAccount: String,
    @SerializedName("time")
    val time: Long,
    @SerializedName("content")
    val content: String,
    @SerializedName("sendToOnlineUserOnly")
    val sendToOnlineUserOnly: Boolean,
    @SerializedName("config")
    val config: String,
) : Serializable {
    fun getParsedContent() = GsonUtil.fromJson(content, ImCustomNtfContent::class.java)

    fun <T> getImNotification(clazz: Class<T>): T? {
        // When content fails to parse, the null ntfJson is passed on to GsonUtil.
        return GsonUtil.fromJson(getParsedContent()?.ntfJson, clazz)
    }

    fun <T> getImNotificationList(clazz: Class<T>): List<T>? {
        return GsonUtil.fromJsonList(getParsedContent()?.ntfJson, clazz)
    }

    companion object {

        /**
         * Goes through the SDK's JSON form, so @SerializedName keys must match the toJsonObj field names.
         */
        fun fromCustomNotification(ntf: CustomNotification): ImCustomNotification? {
            val jo = ntf.toJsonObj()
            // A null toJsonObj result becomes a null string before it is handed to GsonUtil.
            return GsonUtil.fromJson(jo?.toString(), ImCustomNotification::class.java)
        }
    }
}
