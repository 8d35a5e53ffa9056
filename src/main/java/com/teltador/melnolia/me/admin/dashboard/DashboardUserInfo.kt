/*
 * Gson model of one dashboard user; JSON username maps to nickname, and only rank is declared
 * nullable.
 */
package com.teltador.melnolia.me.admin.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardUserInfo(
    @SerializedName("uid") val uid: Long,
    @SerializedName("username") val nickname: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("rank") val rank: String?
) : Serializable
