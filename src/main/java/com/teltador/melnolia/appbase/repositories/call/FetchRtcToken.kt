/*
 * Requests an RTC token from CallApi.getRtcToken through NetCenter.safeApiCall, logs the result
 * under CallRepositories, and returns it unchanged; it takes no inputs.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.call.RtcTokenResp

/**
 * Each call makes a new request, because nothing is cached here.
 */
internal suspend fun fetchRtcToken(): ApiResult<JBResponse<RtcTokenResp>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).getRtcToken() }
    FMLog.instance.info("CallRepositories", "getRtcToken result=$result")
    return result
}
