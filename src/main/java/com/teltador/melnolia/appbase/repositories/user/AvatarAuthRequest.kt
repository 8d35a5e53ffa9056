/*
 * Calls avatarAuth on the UserApi3 service with the new avatar string as given and returns the raw
 * JBResponse; avatarAuth wraps this call.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.AvatarAuthResp

suspend fun avatarAuthRequest(newAvatar: String): JBResponse<AvatarAuthResp> {
    val api = NetCenter.instance.getService<UserApi3>(UserApi3::class.java)
    return api.avatarAuth(newAvatar)
}
