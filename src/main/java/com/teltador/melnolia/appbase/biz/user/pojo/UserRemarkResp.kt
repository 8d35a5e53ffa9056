package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * Both parameters have defaults, so Kotlin also emits a no-argument constructor.
 */
data class UserRemarkResp(@c_2("uid") val userId: Long = 0L, @c_2("remark_name") val remarkName: String = ""): Serializable
