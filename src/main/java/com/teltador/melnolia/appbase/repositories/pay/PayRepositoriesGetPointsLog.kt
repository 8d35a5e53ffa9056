/*
 * Fetches one page of points history for a user and log type by running getPointsLogResult inside
 * safeApiCall, and logs the inputs together with the result.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.wallet.PointsHistory
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取积分流水
 */
suspend fun PayRepositories.getPointsLog(
    page: Int,
    type: Int,
    uid: Long
): ApiResult<JBResponse<PointsHistory>> {
    // page, type and uid are passed on in that order, and the helper adds the fixed 20 itself.
    val result = NetCenter.instance.safeApiCall { getPointsLogResult(page, type, uid) }
    FMLog.instance.info(
        "PayRepositories",
        "getPointsLog page=$page, type=$type, uid=$uid, result=$result"
    )
    return result
}
