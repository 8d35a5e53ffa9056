/*
 * Reports a visit to the user with the given uid, tagged with a source string, through
 * UserApi3.visitUser inside NetCenter.safeApiCall, then logs the inputs with the ApiResult and
 * returns it.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun visitUserResult(uid: Long, source: String): ApiResult<JBResponse<Any?>> {
    // The payload type is Any?, so callers receive no specific response model from this call.
    val result = NetCenter.safeApiCall<Any?> {
        val api =
            NetCenter.getService(UserApi3::class.java)
        return@safeApiCall api.visitUser(
            uid,
            source,
        )
    }
    FMLog.info(
        "UserRepositories",
        "visitUser uid=$uid, source=$source, result=$result"
    )
    return result
}
