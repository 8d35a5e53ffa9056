package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * @param canContinueCall 标记是否继续拨打电话
 * */
data class PayUnifiedRespV2Ext(
    @SerializedName("success_title")
    val successTitle: String = "",
    @SerializedName("success_message")
    val successMessage: String = "",
    @SerializedName("success_button")
    val successButton: String = "",
    @SerializedName("can_continue_call")
    val canContinueCall: Int = 0
    ) :Serializable
