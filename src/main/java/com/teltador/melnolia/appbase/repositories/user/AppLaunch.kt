/*
 * Runs the startup request inside NetCenter's safeApiCall, logs the wrapped result under the
 * UserRepositories tag, and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun appLaunch(): ApiResult<JBResponse<Any>> {
    val result = NetCenter.instance.safeApiCall { appLaunchRequest() }
    FMLog.instance.info("UserRepositories", "appLaunch result=$result")
    return result
}
