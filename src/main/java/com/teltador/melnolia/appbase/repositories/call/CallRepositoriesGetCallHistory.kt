/*
 * A suspend extension on CallRepositories fetches one page of call history from CallApi through
 * NetCenter.safeApiCall, logs the request arguments with the result, and returns that ApiResult
 * unchanged.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallHistoryListResp

suspend fun CallRepositories.getCallHistory(page: Int, pageSize: Int): ApiResult<JBResponse<GetCallHistoryListResp>> {
    val result = NetCenter.safeApiCall {
        // page and pageSize are passed straight through, and no range check is made here.
        NetCenter.getService(CallApi::class.java).getCallHistory(page, pageSize)
    }
    FMLog.info("CallRepositories", "getCallHistory page=$page, pageSize=$pageSize, result=$result")
    return result
}
