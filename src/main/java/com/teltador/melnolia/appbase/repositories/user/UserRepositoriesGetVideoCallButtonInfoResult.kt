/*
 * Fetches the video call button info for a position and a user from UserApi3 inside
 * NetCenter.safeApiCall, then logs the result and returns the ApiResult unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取视频通话按钮信息
 */
suspend fun getVideoCallButtonInfoResult(position: Int, uid: Long): ApiResult<JBResponse<VideoCallButtonInfo>> {
    val result = NetCenter.safeApiCall {
        // The service takes position first and uid second, the same order as this function's own
        // parameters.
        NetCenter.getService(UserApi3::class.java).getCallButtonInfo(position, uid)
    }
    FMLog.info("UserRepositories", "getVideoCallButtonInfo pos=$position uid=$uid, result=$result")
    return result
}
