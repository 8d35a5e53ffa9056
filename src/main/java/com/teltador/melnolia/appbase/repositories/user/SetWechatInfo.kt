package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.SetWechatInfoRsp

/**
 * Packs wechat and screenshot into one SetWechatInfoReq, and uses safePbApiCall because
 * setWechatInfoCall returns a Call, not a suspend result.
 */
internal suspend fun setWechatInfo(wechat: String, screenshot: String): ApiResult<SetWechatInfoRsp> {
    val result: ApiResult<SetWechatInfoRsp> =
        NetCenter.instance.safePbApiCall {
            setWechatInfoCall(
                wechat,
                screenshot
            )
        }
    FMLog.instance.info(
        "UserRepositories",
        "setWechatInfo wechat=$wechat, screenshot=$screenshot, result=$result"
    )
    return result
}
