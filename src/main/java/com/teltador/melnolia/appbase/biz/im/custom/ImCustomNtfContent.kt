/*
 * Holds a custom notification payload read by Gson, with coin and intimacy amounts, a title and
 * message, and a nested ntf_json string that callers parse into a type they pick.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import java.io.Serializable
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

data class ImCustomNtfContent(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("coin") val coins: Float = 0f,
    @SerializedName("intimacy") val intimacy: Float = 0f,
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("ext") val ext: JSONObject? = null,
    @SerializedName("ntf_json") val ntfJson: String? = null,
) : Serializable {
    /**
     * Parses the stored ntfJson string with GsonUtil into whatever class is passed, so one payload
     * can be read as different types.
     */
    fun <T> getImNotification(clazz: Class<T>): T? {
        return GsonUtil.fromJson(ntfJson, clazz)
    }
}
