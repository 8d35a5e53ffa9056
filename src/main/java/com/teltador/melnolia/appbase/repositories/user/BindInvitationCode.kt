/*
 * Runs bindInvitationCodeRequest with the invite code inside safeApiCall, logs the code together
 * with the result, and returns the ApiResult with an untyped JBResponse payload.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun bindInvitationCode(invite: String): ApiResult<JBResponse<Any>> {
    val result = NetCenter.instance.safeApiCall { bindInvitationCodeRequest(invite) }
    FMLog.instance.info("UserRepositories", "bindInvitationCode invite=$invite, result=$result")
    return result
}
