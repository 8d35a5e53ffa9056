/*
 * Serializable pair of cnt and rank strings, read by Gson from same-named JSON keys.
 */
package com.teltador.melnolia.me.admin.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RankInfo(
    @SerializedName("cnt")
    val cnt: String,
    @SerializedName("rank")
    val rank: String
) : Serializable
