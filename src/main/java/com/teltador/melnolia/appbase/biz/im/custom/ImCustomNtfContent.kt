package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import java.io.Serializable
import org.json.JSONObject
import ud.c_2

data class ImCustomNtfContent(
    @c_2("type") val type: Int = 0,
    @c_2("coin") val coins: Float = 0f,
    @c_2("intimacy") val intimacy: Float = 0f,
    @c_2("title") val title: String = "",
    @c_2("message") val message: String = "",
    @c_2("ext") val ext: JSONObject? = null,
    @c_2("ntf_json") val ntfJson: String? = null,
) : Serializable {
    /**
     * Parses ntfJson, not this object's own fields, into the class the caller passes.
     */
    fun <T> getImNotification(clazz: Class<T>): T {
        return GsonUtil.fromJson(ntfJson, clazz)
    }
}
