/*
 * Adds account deletion to UserRepositories by calling cancelAccount on UserApi3 for the given uid
 * inside safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.deleteAccount(uid: Long): ApiResult<JBResponse<Any>> {
    val result: ApiResult<JBResponse<Any>> = NetCenter.instance.safeApiCall {
        val userApi = NetCenter.instance.getService(UserApi3::class.java)
        userApi.cancelAccount(uid)
    }
    // Logging runs only after the call returns, so it records the ApiResult that safeApiCall
    // produced.
    FMLog.instance.info("UserRepositories", "deleteAccount uid=$uid result=$result")
    return result
}
