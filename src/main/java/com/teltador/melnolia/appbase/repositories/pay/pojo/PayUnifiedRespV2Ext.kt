package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import ud.c_2

/**
 * @param canContinueCall 标记是否继续拨打电话
 * */
data class PayUnifiedRespV2Ext(
    @c_2("success_title")
    val successTitle: String = "",
    @c_2("success_message")
    val successMessage: String = "",
    @c_2("success_button")
    val successButton: String = "",
    @c_2("can_continue_call")
    val canContinueCall: Int = 0
    ) :Serializable
