package com.teltador.melnolia.appbase.biz.user.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import kvo.KvoObject
import ud.c_2

data class UserConfigInfo(
    @c_2("config_name")
    val configName: String = "",
    @c_2("key")
    val key: String = "",
    @c_2("value")
    @KvoFieldAnnotation(name = KVO_VALUE)
    val value: String = "",
    @c_2("desc")
    val desc: String = "",
) : KvoObject() {

    /**
     * value is read-only, so updates go through the KVO_VALUE key instead.
     */
    fun updateValue(value: String) {
        setValue(KVO_VALUE, value)
    }

    /**
     * True only for exactly "1"; "0", empty or any other string reads as off.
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
