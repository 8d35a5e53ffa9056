/*
 * Asks UserApi3 for a red point count keyed by type and target uid inside NetCenter.safeApiCall,
 * then logs and returns the ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api.RedNumResp

suspend fun UserRepositories.getRedNumImpl(type: Int, toUid: Long): ApiResult<JBResponse<RedNumResp>> {
    val result = NetCenter.safeApiCall {
        // type and toUid are forwarded in this order without validation.
        NetCenter.getService(UserApi3::class.java).getRedPointCount(type, toUid)
    }
    FMLog.instance.info("UserRepositories", "getRedNum type=$type, toUid=$toUid, result=$result")
    return result
}
