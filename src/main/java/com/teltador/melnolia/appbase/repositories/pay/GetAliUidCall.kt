/*
 * Looks up the Ali user id record (AliUidResp) for uid through the pay API's getAliUserId call and
 * returns the ApiResult wrapping the JBResponse unchanged, logging it first whatever the outcome.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.wallet.AliUidResp

internal suspend fun PayRepositories.getAliUidCall(
    uid: Long
): ApiResult<JBResponse<AliUidResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(PayApi::class.java).getAliUserId(uid)
    }
    FMLog.info("PayRepositories", "getAliUid uid=$uid, result=$result")
    return result
}
