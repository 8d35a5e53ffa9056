/*
 * Sends the current account's profile edits to the UserApi3 editUser endpoint. Each field of the
 * ProfileEditRequest is passed in order, along with AccountManager.uid. The request runs inside
 * NetCenter.safeApiCall, and the resulting ApiResult is logged under the UserRepositories tag
 * before being returned to the caller unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.account.AccountManager
import app.api.ProfileEditRequest
import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun updateUserInfoResult(event: ProfileEditRequest): ApiResult<JBResponse<UserUpdateResp>> {

    val result = NetCenter.safeApiCall<UserUpdateResp> {
        val api =
            NetCenter.getService(UserApi3::class.java)
        // Text fields are trimmed when present and stay null when absent; all other fields pass as
        // they are. Every argument is positional, so this order must match the editUser parameter
        // list exactly.
        return@safeApiCall api.editUser(
            AccountManager.uid,
            event.phone?.trim(),
            event.username?.trim(),
            event.age,
            event.gender,
            event.avatar?.trim(),
            event.province?.trim(),
            event.city?.trim(),
            event.occupation?.trim(),
            event.car,
            event.house,
            event.emotionalState?.trim(),
            event.height,
            event.weight,
            event.income,
            event.idAuth,
            event.declaration?.trim(),
            event.avatarAuth,
            event.sincere?.trim(),
            event.sincereDuration,
            event.pictures,
            event.constellation,
            event.zodiacs,
        )
    }
    // The whole event is written into the log line through its string form, next to the result.
    FMLog.info(
        "UserRepositories",
        "updateUserInfo $event result=$result"
    )
    return result
}
