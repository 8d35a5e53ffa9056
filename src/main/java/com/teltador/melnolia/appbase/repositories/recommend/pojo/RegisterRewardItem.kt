/*
 * Holds one registration reward as Gson parses it; the JSON keys title and amount fill name and
 * num, and desc may be null.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RegisterRewardItem(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("amount")
    val num: String,
    @SerializedName("desc")
    val desc: String?
) : Serializable
