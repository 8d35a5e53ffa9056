/*
 * Sends a quick-match status integer to CallApi.setVideoQuickMatchStatus via
 * NetCenter.safeApiCall, logs the status and result under CallRepositories, and returns the result
 * as is.
 */
package com.teltador.melnolia.appbase.repositories.call

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.CallApi

/**
 * The status is forwarded without any check here.
 */
internal suspend fun fetchSetFastCallPairStatus(status: Int): ApiResult<JBResponse<Any>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).setVideoQuickMatchStatus(status) }
    FMLog.instance.info("CallRepositories", "setFastCallPairStatus status=$status result=$result")
    return result
}
