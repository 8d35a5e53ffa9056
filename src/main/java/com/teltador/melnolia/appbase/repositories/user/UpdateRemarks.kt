/*
 * Saves the remark text for userId by running updateRemarksResult inside NetCenter.safeApiCall. It
 * logs both inputs with the ApiResult and returns that result unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun updateRemarks(remarks: String, userId: Long): ApiResult<JBResponse<Any>> {
    // The argument order, remarks and then userId, is kept all the way down to
    // UserApi3.setUserRemark.
    val result: ApiResult<JBResponse<Any>> = NetCenter.instance.safeApiCall { updateRemarksResult(remarks, userId) }
    FMLog.instance.info("UserRepositories", "updateRemarks remarks=$remarks, userId=$userId result=$result")
    return result
}
