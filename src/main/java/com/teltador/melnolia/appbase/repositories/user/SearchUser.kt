/*
 * Runs the user search for content inside NetCenter.safeApiCall, using searchUserResult as the
 * block. It logs both the query and the ApiResult, then returns that result unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserSearchResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun searchUser(content: String): ApiResult<JBResponse<UserSearchResp>> {
    val result: ApiResult<JBResponse<UserSearchResp>> =
        NetCenter.instance.safeApiCall { searchUserResult(content) }
    FMLog.instance.info("UserRepositories", "searchUser content=$content, result=$result")
    return result
}
