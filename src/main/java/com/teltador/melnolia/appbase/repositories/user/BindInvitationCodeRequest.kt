/*
 * Sends the invite code to UserApi3's bindInvitationCode and returns its JBResponse;
 * bindInvitationCode wraps this call in safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun bindInvitationCodeRequest(invite: String): JBResponse<Any> {
    val api = NetCenter.instance.getService<UserApi3>(UserApi3::class.java)
    return api.bindInvitationCode(invite)
}
