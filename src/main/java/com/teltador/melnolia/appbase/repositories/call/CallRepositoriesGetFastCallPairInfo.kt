/*
 * A suspend extension on CallRepositories requests quick-match information from CallApi's
 * getVideoQuickMatchInfo endpoint, typed as GetFastCallPairInfoResp, then logs and returns the
 * ApiResult from NetCenter.safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp

suspend fun CallRepositories.getFastCallPairInfo(): ApiResult<JBResponse<GetFastCallPairInfoResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(CallApi::class.java).getVideoQuickMatchInfo()
    }
    // The call takes no arguments, so only the result is logged.
    FMLog.info("CallRepositories", "getFastCallPairInfo result=$result")
    return result
}
