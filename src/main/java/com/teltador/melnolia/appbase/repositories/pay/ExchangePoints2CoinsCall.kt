/*
 * Converts points to coins for uid via the pay API's points2Coin call with id passed as given,
 * then logs and returns the ApiResult, whose payload is typed only as Any.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi

internal suspend fun PayRepositories.exchangePoints2CoinsCall(
    uid: Long,
    id: Long
): ApiResult<JBResponse<Any>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(PayApi::class.java).points2Coin(uid, id)
    }
    FMLog.info("PayRepositories", "exchangePoints2Coins uid=$uid, id=$id, result=$result")
    return result
}
