/*
 * Holds one keyed config entry parsed from JSON, whose string value observers follow through its
 * KVO key. updateValue writes the value through setValue rather than by assignment.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoObject
import com.google.gson.annotations.SerializedName

data class UserConfigInfo(
    @SerializedName("config_name")
    val configName: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("value")
    @KvoFieldAnnotation(name = KVO_VALUE)
    val value: String = "",
    @SerializedName("desc")
    val desc: String = "",
) : KvoObject() {

    fun updateValue(value: String) {
        setValue(KVO_VALUE, value)
    }

    /**
     * True only for exactly "1"; "0", empty text or "true" all return false.
     */
    fun on(): Boolean {
        return value == CONFIG_TRUE
    }

    companion object {
        const val CONFIG_TRUE = "1"
        const val CONFIG_FALSE = "0"

        const val KVO_VALUE = "kvo_value"
    }
}
