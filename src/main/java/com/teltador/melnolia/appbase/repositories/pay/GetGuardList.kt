/*
 * Fetches a guard list from the pay service through safePbApiCall, using the caller's isGuard flag
 * in the request, and logs the flag with the result.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getGuardList
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetGuardListReq
import net.zalrelor.base.api.pay.GetGuardListRsp

suspend fun getGuardList(isGuard: Boolean): ApiResult<GetGuardListRsp> {
    return NetCenter.safePbApiCall {
        // isGuard is the only value passed into the request constructor.
        GetGuardListReq(isGuard).let { req ->
            NetCenter.getService(PayApi::class.java).getGuardList(req)
        }
    }.also {
        FMLog.info("PayRepositories", "getGuardList isGuard=$isGuard, result=$it")
    }
}
