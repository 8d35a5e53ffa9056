/*
 * Sends a guard-angel purchase for the recipient toUid through the pay API and returns the outcome
 * as an ApiResult. The channel, goods and source arguments travel together as one BuyParams inside
 * the request.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.buyGuardAngel
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.BuyGuardAngelReq
import net.zalrelor.base.api.pay.BuyGuardAngelRsp
import net.zalrelor.base.api.pay.BuyParams

internal suspend fun PayRepositories.buyGuardAngelCall(
    channelId: Long,
    goodsId: String,
    from: String,
    toUid: Long
): ApiResult<BuyGuardAngelRsp> {
    val params = BuyParams(channelId, goodsId, from)
    // Unwraps the response payload, unlike safeApiCall which keeps the JBResponse
    val result = NetCenter.safePbApiCall {
        NetCenter.getService(PayApi::class.java).buyGuardAngel(BuyGuardAngelReq(params, toUid))
    }
    // The result is logged for every outcome, since it is not inspected before this call.
    FMLog.info(
        "PayRepositories",
        "buyGuardAngel toUid=$toUid, channelId=$channelId, goodsId=$goodsId, from=$from, result=$result"
    )
    return result
}
