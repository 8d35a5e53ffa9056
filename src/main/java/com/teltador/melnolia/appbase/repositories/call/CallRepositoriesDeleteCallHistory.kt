/*
 * A suspend extension on CallRepositories asks CallApi's clearCallHistory endpoint to remove call
 * history for one id and returns the ApiResult from NetCenter.safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun CallRepositories.deleteCallHistory(id: Long): ApiResult<JBResponse<Any>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(CallApi::class.java).clearCallHistory(id)
    }
    // The id and result are logged after the call finishes, whatever the outcome.
    FMLog.info("CallRepositories", "deleteCallHistory id=$id, result=$result")
    return result
}
