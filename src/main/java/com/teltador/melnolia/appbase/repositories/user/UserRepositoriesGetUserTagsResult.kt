/*
 * Requests a user's tags of the given type from UserApi3 inside NetCenter.safeApiCall, logs the
 * uid, the type and the result, and returns the ApiResult as is.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun getUserTagsResult(uid: Long, type: Int): ApiResult<JBResponse<GetUserTagsResp>> {
    val result = NetCenter.safeApiCall {
        // Both uid and type go to the service untouched, with no range check here.
        NetCenter.getService(UserApi3::class.java).getUserTags(uid, type)
    }
    FMLog.info("UserRepositories", "getUserTags uid=$uid, type=$type, result=$result")
    return result
}
