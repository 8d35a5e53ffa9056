/*
 * Wraps avatarAuthRequest in safeApiCall for the given avatar string and returns the ApiResult
 * holding an AvatarAuthResp envelope.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.AvatarAuthResp

suspend fun avatarAuth(newAvatar: String): ApiResult<JBResponse<AvatarAuthResp>> {
    val result = NetCenter.instance.safeApiCall { avatarAuthRequest(newAvatar) }
    // The log records both the requested avatar and the outcome, so every call leaves a trace.
    FMLog.instance.info("UserRepositories", "avatarAuth newAvatar=$newAvatar, result=$result")
    return result
}
