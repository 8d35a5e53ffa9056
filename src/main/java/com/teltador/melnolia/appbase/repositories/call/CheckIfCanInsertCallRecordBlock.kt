/*
 * Asks the server whether a call record may be inserted for the given cname and uid.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * The answer is an Int inside a JBResponse, wrapped in ApiResult by safeApiCall, and callers
 * decide how to read that Int.
 */
internal suspend fun checkIfCanInsertCallRecordBlock(cname: String, uid: Long): ApiResult<JBResponse<Int>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).checkCanInsertCallMsg(cname, uid) }
    FMLog.info("CallRepositories", "checkIfCanInsertCallRecord cname=$cname uid=$uid, result=$result")
    return result
}
