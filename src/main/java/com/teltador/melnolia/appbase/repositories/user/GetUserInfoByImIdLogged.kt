/*
 * Suspend extension on UserRepositories that loads UserInfo by IM id and page string, then logs
 * the ApiResult and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.UserApi3

suspend fun UserRepositories.getUserInfoByImIdLogged(
    imId: String,
    page: String,
): ApiResult<JBResponse<UserInfo>> {
    val ret = NetCenter.instance.safeApiCall {
        NetCenter.instance.getService(UserApi3::class.java).getUserInfoByImId(
            imId, page
        )
    }
    // The log line puts both inputs next to the result, so a failed lookup can be matched to its
    // imId and page.
    FMLog.instance.info("UserRepositories", "getUserInfoByImId imId=$imId, page=$page result=$ret")
    return ret
}
