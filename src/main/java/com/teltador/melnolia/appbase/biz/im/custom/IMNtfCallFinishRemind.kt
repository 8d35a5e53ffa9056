package com.teltador.melnolia.appbase.biz.im.custom

import net.zalrelor.base.api.pay.RechargeItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 通话结束推荐充值的通知
 */
data class IMNtfCallFinishRemind(
    @SerializedName("cname")
    val cname: String,
    @SerializedName("finish_time")
    val finishTime: Int,
    @SerializedName("diamonds_goods_list")
    val diamondsGoodsList: List<RechargeItem>
) : Serializable {

    // 开始时间
    @Transient
    var startTime = 0L
}
