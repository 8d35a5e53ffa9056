/*
 * Loads intimacy privilege information from the pay service with an argument-free request inside
 * safePbApiCall, and logs the result before returning it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getIntimacyPrivilege
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeReq
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp

/**
 * 获取亲密度特权信息
 */
suspend fun getIntimacyPrivilege(): ApiResult<GetIntimacyPrivilegeRsp> {
    return NetCenter.safePbApiCall {
        // No caller input goes into the request, so repeated calls send identical requests.
        GetIntimacyPrivilegeReq().let { req ->
            NetCenter.getService(PayApi::class.java).getIntimacyPrivilege(req)
        }
    }.also {
        // The logging sits in also, so it does not alter the returned ApiResult.
        FMLog.info("PayRepositories", "getIntimacyPrivilege result=$it")
    }
}
