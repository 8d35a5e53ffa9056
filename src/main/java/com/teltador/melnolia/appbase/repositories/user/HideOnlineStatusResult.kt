package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.hideOnlineStatus
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.HideOnlineStatusReq
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp

suspend fun hideOnlineStatusResult(toUid: Long, hide: Boolean)
    :ApiResult<HideOnlineStatusRsp>
{
    val result = NetCenter.safePbApiCall {
        // The request is built inside the block, so it is only created when safePbApiCall runs it.
        val req = HideOnlineStatusReq(toUid, hide)
        NetCenter.getService(UserApi3::class.java).hideOnlineStatus(req)
    }
    // toUid and hide are logged with the result so each log line can be tied to its call.
    FMLog.info("UserRepositories", "hideOnlineStatus toUid=$toUid, hide=$hide, result=$result")
    return result
}
