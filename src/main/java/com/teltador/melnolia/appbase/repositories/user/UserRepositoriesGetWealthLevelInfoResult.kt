/*
 * Fetches wealth level info from UserApi3 inside NetCenter.safeApiCall, logs the result and
 * returns the ApiResult unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取财富等级信息
 */
suspend fun getWealthLevelInfoResult(): ApiResult<JBResponse<GetUserLevelInfoResp>> {
    val result = NetCenter.safeApiCall {
        // No uid or other argument is sent, so the request names no user and the log line holds
        // only the result.
        NetCenter.getService(UserApi3::class.java).getWealthLevelInfo()
    }
    FMLog.info("UserRepositories", "getWealthLevelInfo result=$result")
    return result
}
