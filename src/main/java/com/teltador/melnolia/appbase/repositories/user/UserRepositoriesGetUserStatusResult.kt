/*
 * Fetches one user's account status from UserApi3 inside NetCenter.safeApiCall and returns that
 * ApiResult unchanged, so callers receive the JBResponse still wrapped.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取用户账号状态信息
 */
suspend fun getUserStatusResult(uid: Long): ApiResult<JBResponse<UserCheckStatus>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getUserStatus(uid)
    }
    // Runs only after the wrapped call returns, so it logs whatever outcome the ApiResult holds,
    // together with the uid.
    FMLog.info("UserRepositories", "getUserStatus uid=$uid, result=$result")
    return result
}
