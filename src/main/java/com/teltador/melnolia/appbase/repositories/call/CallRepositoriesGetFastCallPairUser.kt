/*
 * A suspend extension on CallRepositories obtains a matched user from CallApi's
 * getFastCallPairUser endpoint through NetCenter.safeApiCall, then logs and returns the ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp

suspend fun CallRepositories.getFastCallPairUser(): ApiResult<JBResponse<GetFastCallPairUserResp>> {
    val result = NetCenter.safeApiCall {
        // The service is fetched from NetCenter on each invocation instead of being held in a
        // field.
        NetCenter.getService(CallApi::class.java).getFastCallPairUser()
    }
    FMLog.info("CallRepositories", "getFastCallPairUser result=$result")
    return result
}
