package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.auth.GetAuthRewardInfoResp
import com.teltador.melnolia.appbase.biz.sayhi.GetBatchGreetListResp
import com.teltador.melnolia.appbase.biz.user.pojo.BlackUserListResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetAllSayHiSettingsResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * Each function here asks NetCenter for the service on every call and keeps no state between
 * calls.
 */
suspend fun getAllGreets(): ApiResult<JBResponse<GetAllSayHiSettingsResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getAllSayHiSettings()
    }
    // The result is logged whatever its outcome and returned unchanged.
    FMLog.instance.info("UserRepositories", "getAllGreets result=$result")
    return result
}

suspend fun getAuthRewardInfo(): ApiResult<JBResponse<GetAuthRewardInfoResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getUserAuthReward()
    }
    FMLog.instance.info("UserRepositories", "getAuthRewardInfo result=$result")
    return result
}

suspend fun getBatchSayHiUserList(auto: Boolean): ApiResult<JBResponse<GetBatchGreetListResp>> {
    val result = NetCenter.safeApiCall {
        // The flag is sent as a number: true becomes 1 and false becomes 2. No other value is ever
        // sent.
        NetCenter.getService(UserApi3::class.java).getBatchSayHiUserList(if (auto) 1 else 2)
    }
    FMLog.instance.info("UserRepositories", "getBatchSayHiUserList auto=$auto, result=$result")
    return result
}

suspend fun getCharmLevelInfo(): ApiResult<JBResponse<GetUserLevelInfoResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getCharmLevelInfo()
    }
    FMLog.instance.info("UserRepositories", "getCharmLevelInfo result=$result")
    return result
}

suspend fun getBlackedUserList(page: Int): ApiResult<JBResponse<BlackUserListResp>> {
    val result = NetCenter.safeApiCall {
        // No range check is made here, so zero or negative pages go out as given.
        NetCenter.getService(UserApi3::class.java).getBlackedUserList(page)
    }
    FMLog.instance.info("UserRepositories", "getBlackedUserList page=$page, result=$result")
    return result
}
