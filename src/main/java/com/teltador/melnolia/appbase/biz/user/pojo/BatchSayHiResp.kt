package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * isEmpty 1 means empty; 2 means title, message and button texts are sent.
 */
data class BatchSayHiResp(
    @c_2("is_empty") val isEmpty: Int = 0,// 空提示 1 空 2 下发 title message 按钮文案

    @c_2("title") val title: String = "",
    @c_2("message") val message: String = "",
    @c_2("positive_button") val positiveButton: String = "",// 去复制
    @c_2("negative_button") val negativeButton: String = "",// 取消
    @c_2("positive_jump_url") val positiveJumpUrl: String = "",
    @c_2("negative_jump_url") val negativeJumpUrl: String = ""
) : Serializable
