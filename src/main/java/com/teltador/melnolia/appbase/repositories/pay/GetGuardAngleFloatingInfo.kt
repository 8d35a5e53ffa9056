/*
 * Asks the pay service for guard angel floating info through safePbApiCall, then logs the outcome.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getGuardAngleFloatingInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoReq
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp

/**
 * 获取守护天使悬浮信息
 */
suspend fun getGuardAngleFloatingInfo(): ApiResult<GetGuardAngleFloatingInfoRsp> {
    return NetCenter.safePbApiCall {
        // The request is constructed with no arguments, so nothing from the caller shapes the
        // query.
        GetGuardAngleFloatingInfoReq().let { req ->
            NetCenter.getService(PayApi::class.java).getGuardAngleFloatingInfo(req)
        }
    }.also {
        // also runs after the call completes and hands back the same ApiResult, so callers get
        // exactly what safePbApiCall returned.
        FMLog.info("PayRepositories", "getGuardAngleFloatingInfo result=$it")
    }
}
