/*
 * Removes the intimacy relation with the user identified by uid through
 * UserApi3.deleteIntimacyUser, run inside safeApiCall, and logs the ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.deleteIntimacyUser(uid: Long): ApiResult<JBResponse<Any>> {
    val result: ApiResult<JBResponse<Any>> = NetCenter.instance.safeApiCall {
        // The service is looked up inside the lambda, so getService is called within safeApiCall
        // on each invocation.
        val userApi = NetCenter.instance.getService(UserApi3::class.java)
        userApi.deleteIntimacyUser(uid)
    }
    FMLog.instance.info("UserRepositories", "deleteIntimacyUser uid=$uid, result=${result}")
    return result
}
