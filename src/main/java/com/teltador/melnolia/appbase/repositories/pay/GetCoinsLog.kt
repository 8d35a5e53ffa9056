/*
 * Fetches one page of coin history of the given type through the pay service and logs the outcome
 * before returning it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.wallet.CoinHistory
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取代币历史
 */
suspend fun getCoinsLog(page: Int, type: Int): ApiResult<JBResponse<CoinHistory>> {
    return NetCenter.safeApiCall {
        // The middle argument is fixed at 20, so callers control only page and type.
        NetCenter.getService(PayApi::class.java).getCoinHistory(page, 20, type)
    }.also {
        FMLog.info("PayRepositories", "getCoinsLog page=$page, type=$type, result=$it")
    }
}
