/*
 * Fetches AI chat tips for a target user by building a GetAiChatTipsReq from toUid and sending it
 * through the getAiChatTips extension on UserApi3.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.getAiChatTips
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.GetAiChatTipsReq
import net.zalrelor.base.api.userinfo.GetAiChatTipsRsp

/**
 * Uses safePbApiCall rather than safeApiCall and returns GetAiChatTipsRsp directly, without a
 * JBResponse wrapper.
 */
suspend fun UserRepositories.getAiChatTips(
    toUid: Long
): ApiResult<GetAiChatTipsRsp> {
    // Retrofit Call based request
    val result: ApiResult<GetAiChatTipsRsp> = NetCenter.instance.safePbApiCall {
        val userApi = NetCenter.instance.getService(UserApi3::class.java)
        // The request is built from toUid alone; callers cannot set any other field.
        val req = GetAiChatTipsReq(toUid)
        userApi.getAiChatTips(req)
    }
    // Logs toUid with the ApiResult so each tips lookup can be matched to its outcome.
    FMLog.instance.info(
        "UserRepositories",
        "getAiChatTips toUid=$toUid, result=${result}"
    )
    return result
}
