/*
 * Calls CallApi.waitVideoQuickMatch with a status through NetCenter.safeApiCall, logs the status
 * and result under CallRepositories, and returns the result, whose body is typed
 * WaitFastCallPairResp, unchanged.
 */
package com.teltador.melnolia.appbase.repositories.call

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.WaitFastCallPairResp
import app.api2.CallApi

/**
 * Unlike fetchStartFastCallPair, status is a raw Int forwarded as given, not mapped from a
 * Boolean.
 */
internal suspend fun fetchWaitFastCallPair(status: Int): ApiResult<JBResponse<WaitFastCallPairResp>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).waitVideoQuickMatch(status) }
    FMLog.instance.info("CallRepositories", "waitFastCallPair status=$status result=$result")
    return result
}
