package com.teltador.melnolia.appbase.biz.im.custom

import ud.c_2
import java.io.Serializable

/**
 * The c_2 keys must match the notification payload's field names exactly.
 */
data class IMNtfFreeCallWillDeductionRemind(
    @c_2("cname")
    val cname:String,

    // 标题
    @c_2("title")
    val title:String,

    // 内容消息
    @c_2("message")
    val message:String,

    // 按钮
    @c_2("button")
    val button:String,
) : Serializable
