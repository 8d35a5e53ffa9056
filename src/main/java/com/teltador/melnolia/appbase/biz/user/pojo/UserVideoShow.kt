/*
 * Serializable video entry with video and webp strings, a display flag and a status that stays
 * mutable; both ints default to 1.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserVideoShow (
    @SerializedName("video") val video: String? = "",
    @SerializedName("webp") val webp: String? = "",
    @SerializedName("display") val display: Int = 1,
    @SerializedName("status") var status: Int = 1,
): Serializable {
}
