/*
 * A suspend extension on CallRepositories requests an RTC token from CallApi through
 * NetCenter.safeApiCall and returns the resulting ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.call.RtcTokenResp

suspend fun CallRepositories.getRtcToken(): ApiResult<JBResponse<RtcTokenResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(CallApi::class.java).getRtcToken()
    }
    // Unlike the other call repository functions, this one writes no FMLog line.
    return result
}
