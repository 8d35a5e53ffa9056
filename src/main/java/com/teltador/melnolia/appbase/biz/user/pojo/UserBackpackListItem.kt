package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2
import java.io.Serializable

/**
 * Only desc and jumpUrl may be null; every field must be passed to the constructor.
 */
data class UserBackpackListItem(
    @c_2("icon") val icon: String,
    @c_2("name") val name: String,
    @c_2("desc") val desc: String?,
    @c_2("time") val time: String,
    @c_2("expire_time") val expireTime: String,
    @c_2("used_time") val usedTime: String,
    @c_2("jump_url") val jumpUrl: String?,
    @c_2("num") val num: Int,
    @c_2("button") val button: String,
) : Serializable
