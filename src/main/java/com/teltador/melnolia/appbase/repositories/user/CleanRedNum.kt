/*
 * Sends a red-point count clear request for the given type through UserApi3 inside NetCenter's
 * safeApiCall, logs the type with the resulting ApiResult, and returns that result unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.cleanRedNum(type: Int): ApiResult<JBResponse<Any>> {
    val result = NetCenter.instance.safeApiCall {
        NetCenter.instance.getService(UserApi3::class.java).clearRedPointCount(type)
    }
    FMLog.instance.info("UserRepositories", "cleanRedNum type=$type, result=$result")
    return result
}
