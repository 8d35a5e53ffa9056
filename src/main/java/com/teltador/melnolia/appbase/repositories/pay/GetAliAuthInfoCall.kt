/*
 * Fetches the Alipay auth info string for uid from the pay API; safeApiCall keeps the JBResponse
 * in the returned ApiResult, which is logged, success or failure, before being returned.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi

internal suspend fun PayRepositories.getAliAuthInfoCall(
    uid: Long
): ApiResult<JBResponse<String>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(PayApi::class.java).getAlipayAuthInfo(uid)
    }
    FMLog.info("PayRepositories", "getAliAuthInfo uid=$uid, result=$result")
    return result
}
