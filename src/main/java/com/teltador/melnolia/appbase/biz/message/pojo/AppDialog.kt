/*
 * Describes a dialog's title, message, button labels, dismissal options and per-button jump URLs
 * as a Gson-mapped serializable value.
 */
package com.teltador.melnolia.appbase.biz.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * cancelable and canceledOnTouchOutside are Int flags defaulting to 1, and every String field is
 * nullable with an empty default.
 */
data class AppDialog(
    @SerializedName("title") val title: String? = "",
    @SerializedName("message") val message: String? = "",
    @SerializedName("positive") val positive: String? = "",
    @SerializedName("negative") val negative: String? = "",
    @SerializedName("cancelable") val cancelable: Int = 1,
    @SerializedName("canceled_on_touch_outside") val canceledOnTouchOutside: Int = 1,
    @SerializedName("positive_jump_url") val positiveJumpUrl: String? = "",
    @SerializedName("negative_jump_url") val negativeJumpUrl: String? = ""
) : Serializable
