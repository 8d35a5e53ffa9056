/*
 * A suspend extension on CallRepositories looks up details for an RTC room id through
 * CallApi.getRoomInfo inside NetCenter.safeApiCall, then logs the id with the result and returns
 * it.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.call.RoomInfoResp

suspend fun CallRepositories.getRoomInfo(rtcRoomId: String): ApiResult<JBResponse<RoomInfoResp>> {
    val result = NetCenter.safeApiCall {
        // rtcRoomId is forwarded exactly as given.
        NetCenter.getService(CallApi::class.java).getRoomInfo(rtcRoomId)
    }
    FMLog.info("CallRepositories", "getRoomInfo rtcRoomId=$rtcRoomId, result=$result")
    return result
}
