package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * pictures defaults to an empty list, so it is never null when omitted.
 */
data class UserPictureUpdateResp(@c_2("picture") val pictures: List<String> = emptyList()) : Serializable {
}
