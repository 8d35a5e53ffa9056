package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.getWechatInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp

/**
 * The result holds GetWechatInfoRsp directly, not wrapped in JBResponse, because this goes through
 * safePbApiCall rather than safeApiCall.
 */
suspend fun getWechatInfoResult() : ApiResult<GetWechatInfoRsp>{
    val result = NetCenter.safePbApiCall {
        NetCenter.getService(UserApi3::class.java).getWechatInfo()
    }
    FMLog.info("UserRepositories", "getWechatInfo result=$result")
    return result
}
