package com.teltador.melnolia.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The @SerializedName keys must match the notification payload's field names exactly.
 */
data class IMNtfFreeCallWillDeductionRemind(
    @SerializedName("cname")
    val cname:String,

    // 标题
    @SerializedName("title")
    val title:String,

    // 内容消息
    @SerializedName("message")
    val message:String,

    // 按钮
    @SerializedName("button")
    val button:String,
) : Serializable
