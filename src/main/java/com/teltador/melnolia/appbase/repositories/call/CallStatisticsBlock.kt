/*
 * Uploads a statistics string through CallApi.reportStatistics inside NetCenter.safeApiCall, which
 * yields an ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun callStatisticsBlock(content: String): ApiResult<JBResponse<Any>> {

    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).reportStatistics(content) }
    // The full content string is logged together with the result.
    FMLog.info("CallRepositories", "callStatistics content=$content result=$result")
    return result
}
