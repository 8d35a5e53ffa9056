/*
 * Requests the guard angel package list through safePbApiCall, then logs the result and returns it
 * unchanged.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getGuardAngelPackage
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp

/**
 * 获取守护天使套餐列表
 */
suspend fun getGuardAngelPackage(): ApiResult<GetGuardAngelPackageRsp> {
    return NetCenter.safePbApiCall {
        // No request object is built here; the service function is called with no arguments.
        NetCenter.getService(PayApi::class.java).getGuardAngelPackage()
    }.also {
        FMLog.info("PayRepositories", "getGuardAngelPackage result=$it")
    }
}
