/*
 * Holds the fast-call pairing state as Gson reads it. status and the button visibility flag are
 * plain Ints, and both start-button text fields are nullable, so they may arrive as null.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetFastCallPairInfoResp(
    @SerializedName("status")
    var status: Int,
    @SerializedName("waiting_pair_btn_visible")
    var waitingPairBtnVisible: Int,//	等待配对按钮是否可见

    @SerializedName("start_pair_btn_tag")
    var startPairBtnTag: String? = "",//	发起配对 btn 上标签
    @SerializedName("start_pair_btn_price")
    var startPairBtnPrice: String? = "",//	单价
) : Serializable
