package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * online has no default, so every construction must supply it; the others fall back to 0, an empty
 * string or null.
 */
data class UserOnlineTag(
    @c_2("uid") val uid: Long = 0L,
    @c_2("imid") val imId: String? = "",

    @c_2("online") val online: Int,
    @c_2("current_city") val currentCity: String? = null
) : Serializable
