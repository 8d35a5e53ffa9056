/*
 * Submits an ID number and a name for face authentication through UserApi3 inside safeApiCall,
 * returning the FaceAuthResponse wrapped in JBResponse and ApiResult.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api.FaceAuthResponse
import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.faceAuth(idNo: String, name: String): ApiResult<JBResponse<FaceAuthResponse>> {
    val result = NetCenter.instance.safeApiCall {
        val userApi = NetCenter.instance.getService(UserApi3::class.java)
        // The service takes name first and idNo second, the reverse of this function's parameters,
        // so faceAuth(a, b) calls userApi.faceAuth(b, a).
        userApi.faceAuth(name, idNo)
    }
    FMLog.instance.info(
        "UserRepositories",
        "faceAuth idNo=$idNo, name=$name, result=${result}"
    )
    return result
}
