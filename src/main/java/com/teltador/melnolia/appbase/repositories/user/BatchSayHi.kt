/*
 * Wraps batchSayHiRequest in safeApiCall, passing the uid list, isBatch flag and aiText unchanged,
 * then logs every argument with the result before returning it.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun batchSayHi(uidList: List<Long>, isBatch: Int, aiText: String): ApiResult<JBResponse<BatchSayHiResp>> {
    val result = NetCenter.instance.safeApiCall { batchSayHiRequest(uidList, isBatch,aiText) }
    // The whole uid list goes into the log, so a long list makes a long line.
    FMLog.instance.info("UserRepositories", "batchSayHi uidList=$uidList, isBatch=$isBatch, aiText=$aiText, result=$result")
    return result
}
