package com.teltador.melnolia.appbase.repositories.user

import app.account.AccountManager
import app.api.ProfileEditRequest
import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * Sends one profile edit and returns the result unchanged after logging it.
 */
suspend fun updateUserInfoResult(event: ProfileEditRequest): ApiResult<JBResponse<UserUpdateResp>> {

    val result = NetCenter.safeApiCall<UserUpdateResp> {
        val api =
            NetCenter.getService(UserApi3::class.java)
        // uid is read from AccountManager when this block runs, not taken from event. Fields using
        // ?.trim() keep null as null, so an unset field stays unset; the other fields are sent
        // untrimmed.
        return@safeApiCallByPost api.editUser(
            uid = AccountManager.uid,
            contact = event.value?.trim(),
            signature = event.description?.trim(),
            sex = event.sex,
            age = event.age,
            nickName = event.nickname?.trim(),
            headPic = event.avatar?.trim(),
            birthDay = event.birthday?.trim(),
            city = event.city?.trim(),
            height = event.height,
            weight = event.weight,
            work = event.job?.trim(),
            salary = event.rating,
            assets_show = event.ratio,
            local = event.remark,
            personality = event.level,
            assets = event.province?.trim(),
            language = event.count,
            position = event.title?.trim(),
            weixin = event.status,
            label = event.tags,
            commend = event.signature,
            email = event.email,
        )
    }
    // Logged after the call returns, with the whole event and the result.
    FMLog.info(
        "UserRepositories",
        "updateUserInfo $event result=$result"
    )
    return result
}
