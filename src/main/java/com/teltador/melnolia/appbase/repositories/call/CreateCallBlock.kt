/*
 * Asks the server to create a call and returns the call parameters that the server sends back.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam

/**
 * All five arguments go to CallApi.createCall unchanged and in the same order, and the reply
 * carries a CallParam wrapped in ApiResult by NetCenter.safeApiCall.
 */
internal suspend fun createCallBlock(
        callType: Int,
        remoteUid: Long,
        roomSource: Int,
        from: String,
        pairId: Long
): ApiResult<JBResponse<CallParam>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).createCall(callType, remoteUid, roomSource, from, pairId) }
    FMLog.info("CallRepositories", "createCall type=$callType, toUid=$remoteUid, roomSource=$roomSource, from=$from, pairId=$pairId, result=$result")
    return result
}
