/*
 * Fetches the cash-log type list for one cash type by running getLogTypesResult inside NetCenter's
 * safeApiCall, then logs the wrapped result and returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.wallet.CashLogType
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取流水类型列表
 */
suspend fun PayRepositories.getLogTypes(cashType: Int): ApiResult<JBResponse<List<CashLogType>>> {
    val result = NetCenter.instance.safeApiCall {
        getLogTypesResult(cashType)
    }
    // The log line includes cashType so each result can be matched to the request that produced
    // it.
    FMLog.instance.info("PayRepositories", "getLogTypes cashType=$cashType, result=$result")
    return result
}
