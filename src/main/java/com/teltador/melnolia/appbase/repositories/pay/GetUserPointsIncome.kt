/*
 * Fetches a user's points-income info of a given type from PayApi through safeApiCall, logs the
 * outcome and returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.wallet.UserPointsIncomeInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取用户积分收入信息
 * @param type 积分收入类型
 * @param uid 用户uid
 */
suspend fun getUserPointsIncome(type: Int, uid: Long): ApiResult<JBResponse<UserPointsIncomeInfo>> {
    // Both type and uid go straight to getPointsIncomeInfo in that order, with no checks. The
    // JBResponse payload is wrapped in ApiResult.
    return NetCenter.instance.safeApiCall(
        apiCall = {
            NetCenter.instance.getService(PayApi::class.java).getPointsIncomeInfo(type, uid)
        },
    ).also {
        // Logs both inputs with the result, which also returns unchanged.
        FMLog.instance.info("PayRepositories", "getUserPointsIncome type=$type, uid=$uid, result=$it")
    }
}
