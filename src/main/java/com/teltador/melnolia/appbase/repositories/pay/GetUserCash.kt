/*
 * Fetches one user's cash balance from PayApi by uid through safeApiCall, logs the outcome and
 * returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.wallet.UserCash
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取用户现金信息
 * [uid] 用户id
 */
suspend fun getUserCash(uid: Long): ApiResult<JBResponse<UserCash>> {
    // Uses the JSON safeApiCall path with an inline lambda, so the payload arrives as a
    // JBResponse<UserCash> inside ApiResult.
    return NetCenter.instance.safeApiCall(
        apiCall = {
            NetCenter.instance.getService(PayApi::class.java).getUserBalance(uid)
        },
    ).also {
        // Logs the uid with the result so each outcome can be matched to its request.
        FMLog.instance.info("PayRepositories", "getUserCash uid=$uid, result=$it")
    }
}
