package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.getVoiceCardTips
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsReq
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsRsp

/**
 * 获取声卡提示
 */
suspend fun getVoiceCardTipsResult(): ApiResult<GetVoiceCardTipsRsp> {
    // This uses safePbApiCall, not safeApiCall, so the result holds GetVoiceCardTipsRsp directly, with
    // no JBResponse wrapper.
    val result = NetCenter.safePbApiCall {
        val req = GetVoiceCardTipsReq()
        NetCenter.getService(UserApi3::class.java).getVoiceCardTips(req)
    }
    FMLog.info("UserRepositories", "getVoiceCardTips result=$result")
    return result
}
