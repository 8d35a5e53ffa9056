/*
 * Fetches the current user's signed-contract info through the protobuf call path, logs the outcome
 * and returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetUserSignContractRsp

/**
 * 获取用户的签约信息
 */
suspend fun getUserSignContract(): ApiResult<GetUserSignContractRsp> {
    // Passes the GetUserSignContractResult singleton, which needs no arguments because its request
    // is fixed.
    return NetCenter.instance.safePbApiCall(
        apiCall = GetUserSignContractResult,
    ).also {
        // Logs the result and returns it unchanged.
        FMLog.instance.info("PayRepositories", "getUserSignContract result=$it")
    }
}
