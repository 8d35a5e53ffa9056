package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import ud.c_2

/**
 * waitingPairBtnVisible is an Int flag; the button strings may still be null despite their empty
 * defaults.
 */
data class GetFastCallPairInfoResp(
    @c_2("status")
    var status: Int,
    @c_2("waiting_pair_btn_visible")
    var waitingPairBtnVisible: Int,//	等待配对按钮是否可见

    @c_2("start_pair_btn_tag")
    var startPairBtnTag: String? = "",//	发起配对 btn 上标签
    @c_2("start_pair_btn_price")
    var startPairBtnPrice: String? = "",//	单价
) : Serializable
