/*
 * Serializable list of picture strings read from the picture key, empty by default.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserPictureUpdateResp(@SerializedName("picture") val pictures: List<String> = emptyList()) : Serializable {
}
