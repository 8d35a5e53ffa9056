package com.teltador.melnolia.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 亲密度升级
data class IMNtfIntimacyUpgrade(
    // 标题
    @SerializedName("title")
    val title:String,
    // 提示
    @SerializedName("message")
    val message:String,

    // 按钮
    @SerializedName("negative_button")
    val negativeButton:String,

    @SerializedName("positive_button")
    val positiveButton:String,

    // 跳到指定页面
    @SerializedName("jump_url")
    val jumpUrl:String,
) : Serializable
