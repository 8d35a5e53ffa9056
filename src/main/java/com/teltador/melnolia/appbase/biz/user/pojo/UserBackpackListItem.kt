/*
 * Holds one backpack entry parsed from JSON, with its icon, name, times, count and button text.
 * Only the description and jump link are declared nullable.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserBackpackListItem(
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("desc") val desc: String?,
    @SerializedName("time") val time: String,
    @SerializedName("expire_time") val expireTime: String,
    @SerializedName("used_time") val usedTime: String,
    @SerializedName("jump_url") val jumpUrl: String?,
    @SerializedName("num") val num: Int,
    @SerializedName("button") val button: String,
) : Serializable
