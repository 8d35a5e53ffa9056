package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * status is the only var and may change after construction; display and status both start at 1.
 */
data class UserVideoShow (
    @c_2("video") val video: String? = "",
    @c_2("webp") val webp: String? = "",
    @c_2("display") val display: Int = 1,
    @c_2("status") var status: Int = 1,
): Serializable {
}
