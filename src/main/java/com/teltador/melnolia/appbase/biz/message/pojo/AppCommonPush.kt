/*
 * Carries a push message as a serializable value whose fields map to snake_case JSON keys through
 * Gson.
 */
package com.teltador.melnolia.appbase.biz.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only button may be null; jumpUrl defaults to an empty string.
 */
data class AppCommonPush(
    @SerializedName("im_id") val imId: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("content") val content: String,
    @SerializedName("button") val button: String? = "",
    @SerializedName("jump_url") val jumpUrl: String = ""
) : Serializable
