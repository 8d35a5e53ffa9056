/*
 * Checks through the pay API whether the balance for a pay type covers a payment to targetUid,
 * then logs and returns the ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.wallet.CheckPayType

internal suspend fun PayRepositories.checkPayTypeBalanceEnoughCall(
    targetUid: Long,
    type: String,
    roomSource: Int,
    cname: String
): ApiResult<JBResponse<CheckPayType>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(PayApi::class.java)
            .checkPayTypeBalanceEnough(targetUid, type, roomSource, cname)
    }
    // On success only, the request's roomSource and type are written onto the CheckPayType payload
    // so callers get them with the answer; a null payload is skipped.
    if (result is ApiResult.ApiSuccess) {
        result.data.data?.roomSource = roomSource
        result.data.data?.checkPayType = type
    }
    FMLog.info(
        "PayRepositories",
        "checkPayTypeBalanceEnough targetUid=$targetUid, type=$type, roomSource=$roomSource, roomId=$cname, result=$result"
    )
    return result
}
