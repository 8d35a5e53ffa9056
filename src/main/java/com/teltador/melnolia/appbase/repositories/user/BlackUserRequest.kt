/*
 * Sends the uid and blackType to UserApi3's blackUser and returns the raw JBResponse, with no
 * safeApiCall and no logging.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun blackUserRequest(uid: Long, blackType: Int): JBResponse<Any> {
    val api = NetCenter.instance.getService<UserApi3>(UserApi3::class.java)
    return api.blackUser(uid, blackType)
}
