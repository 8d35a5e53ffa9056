/*
 * Fetches the recent chat list from UserApi3 inside NetCenter.safeApiCall, logs the result and
 * returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api.GetRecentChatResponse

suspend fun UserRepositories.getRecentChatListImpl(): ApiResult<JBResponse<GetRecentChatResponse>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getRecentChatList()
    }
    // The log line follows the call so it carries the ApiResult.
    FMLog.instance.info("UserRepositories", "getRecentChatList result=$result")
    return result
}
