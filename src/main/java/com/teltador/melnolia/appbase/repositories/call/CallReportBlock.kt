/*
 * Sends one call-info report, made of cname and ext, to the server through CallApi and returns the
 * wrapped result after logging it.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun callReportBlock(cname: String, ext: String): ApiResult<JBResponse<Any>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).reportCallInfo(cname, ext) }
    // The log line is written whatever the outcome, and the result is then returned unchanged.
    FMLog.info("CallRepositories", "callReport cname=$cname, ext=$ext, result=$result")
    return result
}
