/*
 * Gson model for a batch greeting reply: an isEmpty code, dialog texts for title, message and two
 * buttons, and a jump URL for each button.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and missing JSON fields keep
 * these values.
 */
data class BatchSayHiResp(
    @SerializedName("is_empty") val isEmpty: Int = 0,// 空提示 1 空 2 下发 title message 按钮文案

    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("positive_button") val positiveButton: String = "",// 去复制
    @SerializedName("negative_button") val negativeButton: String = "",// 取消
    @SerializedName("positive_jump_url") val positiveJumpUrl: String = "",
    @SerializedName("negative_jump_url") val negativeJumpUrl: String = ""
) : Serializable
