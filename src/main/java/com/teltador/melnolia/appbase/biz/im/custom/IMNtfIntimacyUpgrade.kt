package com.teltador.melnolia.appbase.biz.im.custom

import ud.c_2
import java.io.Serializable

// 亲密度升级
data class IMNtfIntimacyUpgrade(
    // 标题
    @c_2("title")
    val title:String,
    // 提示
    @c_2("message")
    val message:String,

    // 按钮
    @c_2("negative_button")
    val negativeButton:String,

    @c_2("positive_button")
    val positiveButton:String,

    // 跳到指定页面
    @c_2("jump_url")
    val jumpUrl:String,
) : Serializable
