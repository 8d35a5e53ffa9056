/*
 * Calls CallApi.startVideoQuickMatch inside NetCenter.safeApiCall, logs the auto flag and the
 * outcome under CallRepositories, and returns the result, whose body is typed
 * StartFastCallPairResp.
 */
package com.teltador.melnolia.appbase.repositories.call

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.StartFastCallPairResp
import app.api2.CallApi

internal suspend fun fetchStartFastCallPair(auto: Boolean): ApiResult<JBResponse<StartFastCallPairResp>> {
    // The Boolean becomes the integer the API takes: auto=true sends 1 and auto=false sends 0.
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).startVideoQuickMatch(if (auto) 1 else 0) }
    FMLog.instance.info("CallRepositories", "startFastCallPair auto=$auto, result=$result")
    return result
}
