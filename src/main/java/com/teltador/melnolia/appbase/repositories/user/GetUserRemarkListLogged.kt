/*
 * Suspend extension on UserRepositories that fetches the remark list, logs the ApiResult and hands
 * it back unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.UserApi3

/**
 * The entries sit inside both ApiResult and JBResponse, so callers must unwrap both layers before
 * they reach the list of UserRemarkResp.
 */
suspend fun UserRepositories.getUserRemarkListLogged(): ApiResult<JBResponse<List<UserRemarkResp>>> {
    val res = NetCenter.instance.safeApiCall {
        NetCenter.instance.getService(UserApi3::class.java).getRemarkList()
    }
    FMLog.instance.info("UserRepositories", "getUserRemarkList result=$res")
    return res
}
