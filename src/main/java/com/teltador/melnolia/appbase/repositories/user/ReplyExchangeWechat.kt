/*
 * Sends the agree-or-decline reply for exchangeId through NetCenter.safePbApiCall, then logs the
 * ApiResult under "UserRepositories" and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp

internal suspend fun replyExchangeWechat(
    agree: Boolean,
    exchangeId: String
): ApiResult<ReplyExchangeWechatRsp> {
    val result: ApiResult<ReplyExchangeWechatRsp> =
        NetCenter.instance.safePbApiCall {
            // Constructs ReplyExchangeWechatResult with both arguments and immediately calls its
            // invoke operator through the trailing ().
            ReplyExchangeWechatResult(
                agree,
                exchangeId
            )()
        }
    FMLog.instance.info("UserRepositories", "replyExchangeWechat result=$result")
    return result
}
