/*
 * Fetches the new-fans count through safeApiCall, so the Int arrives wrapped in JBResponse inside
 * ApiResult, and logs that result before returning it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun newFansNumResult() : ApiResult<JBResponse<Int>>{
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).getNewFansCount()
    }
    FMLog.info("UserRepositories", "newFansNum result=$result")
    return result
}
