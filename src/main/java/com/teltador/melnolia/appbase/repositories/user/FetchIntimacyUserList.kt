/*
 * Requests one page of intimacy users from UserApi3 inside NetCenter.safeApiCall, logs the
 * arguments alongside the result and returns that ApiResult as is.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.GetIntimacyUserListResp

suspend fun UserRepositories.getIntimacyUserListImpl(
    page: Int,
    pageSize: Int
): ApiResult<JBResponse<GetIntimacyUserListResp>> {
    // page and pageSize reach the service unchanged, with no range check here.
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getIntimacyUserList(page, pageSize)
    }
    FMLog.instance.info("UserRepositories", "getIntimacyUserList page=$page, pageSize=$pageSize, result=$result")
    return result
}
