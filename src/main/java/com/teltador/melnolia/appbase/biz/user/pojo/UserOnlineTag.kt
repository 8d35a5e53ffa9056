/*
 * Serializable online record for one user; online has no default, so constructing one in Kotlin
 * requires that value.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserOnlineTag(
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("imid") val imId: String? = "",

    @SerializedName("online") val online: Int,
    @SerializedName("current_city") val currentCity: String? = null
) : Serializable
