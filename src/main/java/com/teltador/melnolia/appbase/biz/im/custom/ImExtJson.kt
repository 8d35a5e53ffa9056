/*
 * Reads an extra-data JSON string into two integer flags, strange_message and sub_type, through
 * the companion fromJson.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ImExtJson(
    @SerializedName("strange_message") val strangeMessage: Int = 0,
    @SerializedName("sub_type") val subType: Int = 0,
) : Serializable {
    /**
     * Both checks are true only for the value 1, so the 0 default makes them false.
     */
    fun isStrangeMessage() = strangeMessage == 1

    fun isOnlineNotify() = subType == 1

    companion object {
        fun fromJson(json: String): ImExtJson? {
            return GsonUtil.fromJson(json, ImExtJson::class.java)
        }
    }
}
