/*
 * Posts a video show change through UserApi3.videoShow inside NetCenter.safeApiCall, then logs the
 * inputs with the ApiResult and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun updateVideoShowResult(
    video: String, webPUrl: String, operation: String
): ApiResult<JBResponse<UserVideoShow>> {

    val result = NetCenter.safeApiCall<UserVideoShow> {
        val api = NetCenter.getService(UserApi3::class.java)
        // Unlike the profile and picture calls, no account uid is sent here; the three strings
        // pass untrimmed in this order.
        return@safeApiCall api.videoShow(
            video, webPUrl, operation
        )
    }

    FMLog.info(
        "UserRepositories",
        "updateVideoShow video=$video, webPUrl=$webPUrl, operation=$operation, result=$result"
    )

    return result
}
