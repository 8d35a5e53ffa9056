package com.teltador.melnolia.appbase.biz.im.custom

import net.zalrelor.base.api.pay.RechargeItem
import ud.c_2
import java.io.Serializable

/**
 * 通话结束推荐充值的通知
 */
data class IMNtfCallFinishRemind(
    @c_2("cname")
    val cname: String,
    @c_2("finish_time")
    val finishTime: Int,
    @c_2("diamonds_goods_list")
    val diamondsGoodsList: List<RechargeItem>
) : Serializable {

    // 开始时间
    @Transient
    var startTime = 0L
}
