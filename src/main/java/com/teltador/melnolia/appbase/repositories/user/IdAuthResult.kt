package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.IdAuthResp

/**
 * This goes through safeApiCall, so the body comes back wrapped in JBResponse inside ApiResult,
 * unlike the safePbApiCall-based calls.
 */
suspend fun idAuthResult(idNo: String, name: String): ApiResult<JBResponse<IdAuthResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).idAuth(idNo, name)
    }
    FMLog.info("UserRepositories", "idAuth result=$result")
    return result
}
