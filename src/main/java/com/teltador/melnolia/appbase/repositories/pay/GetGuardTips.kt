/*
 * Fetches guard tips for the user toUid through safePbApiCall and logs the uid together with the
 * outcome.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getGuardTips
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetGuardTipsReq
import net.zalrelor.base.api.pay.GetGuardTipsRsp

/**
 * 获取守护提示
 */
suspend fun getGuardTips(toUid: Long): ApiResult<GetGuardTipsRsp> {
    return NetCenter.safePbApiCall {
        // toUid is the only value given to the request, and it is not checked here, so zero or
        // negative ids reach the service as they are.
        GetGuardTipsReq(toUid).let { req ->
            NetCenter.getService(PayApi::class.java).getGuardTips(req)
        }
    }.also {
        FMLog.info("PayRepositories", "getGuardTips toUid=$toUid, result=$it")
    }
}
