package com.teltador.melnolia.appbase.biz.im.custom

import app.common.GsonUtil
import java.io.Serializable
import ud.c_2

data class ImExtJson(
    @c_2("strange_message") val strangeMessage: Int = 0,
    @c_2("sub_type") val subType: Int = 0,
) : Serializable {
    /**
     * Both checks accept exactly 1; the default 0 and any other value read as false.
     */
    fun isStrangeMessage() = strangeMessage == 1

    fun isOnlineNotify() = subType == 1

    companion object {
        fun fromJson(json: String): ImExtJson? {
            return GsonUtil.fromJson(json, ImExtJson::class.java)
        }
    }
}
