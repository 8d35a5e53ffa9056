package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp

internal suspend fun UserRepositories.getHideOnlineStatusListImpl(): ApiResult<GetHideOnlineStatusListRsp> {
    // Unlike the sibling fetchers, safePbApiCall yields the response type directly, with no JBResponse
    // wrapper.
    val result =
        NetCenter.safePbApiCall { GetHideOnlineStatusListResult() }
    FMLog.instance.info("UserRepositories", "getHideOnlineStatusList result=$result")
    return result
}
