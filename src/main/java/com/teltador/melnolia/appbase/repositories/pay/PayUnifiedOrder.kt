/*
 * Creates a V2 recharge order through PayApi.createOrder and safeApiCall, then logs every input
 * with the outcome. The order response comes back as PayUnifiedRespV2 inside JBResponse and
 * ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2

/**
 * V2充值下单
 * [uid] 用户uid
 * [channelId] 支付渠道
 * [goodsId] 商品id
 * [isFirstRecharge] 是否首充
 */
suspend fun payUnifiedOrder(
    uid: Long,
    channelId: Int,
    goodsId: String,
    isFirstRecharge: Int,
    from: String?,
    imId: String?,
    cname: String?
): ApiResult<JBResponse<PayUnifiedRespV2>> {
    return NetCenter.instance.safeApiCall(
        apiCall = {
            NetCenter.instance.getService(PayApi::class.java)
                .createOrder(uid, goodsId, channelId, isFirstRecharge, from, imId, cname)
        },
    ).also {
        // Kotlin string templates print null arguments as "null". The result is returned unchanged
        // after logging.
        FMLog.instance.info(
            "PayRepositories",
            "payUnifiedOrder uid=$uid, channelId=$channelId, goodsId=$goodsId, isFirstRecharge=$isFirstRecharge" +
                    ", from=$from, imId=$imId, cname=$cname, result=$it"
        )
    }
}
