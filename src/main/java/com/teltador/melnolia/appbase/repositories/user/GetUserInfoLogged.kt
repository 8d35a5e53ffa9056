/*
 * Suspend extension on UserRepositories that loads UserInfo by numeric uid and page string, then
 * logs the ApiResult and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.UserApi3

suspend fun UserRepositories.getUserInfoLogged(
    uid: Long,
    page: String,
): ApiResult<JBResponse<UserInfo>> {
    val ret = NetCenter.instance.safeApiCall {
        // Both uid and page are passed to UserApi3.getUserInfo as given, and no range check is
        // made on uid here.
        NetCenter.instance.getService(UserApi3::class.java).getUserInfo(uid, page)
    }
    FMLog.instance.info("UserRepositories", "getUserInfo uid=$uid, page=$page, result=$ret")
    return ret
}
