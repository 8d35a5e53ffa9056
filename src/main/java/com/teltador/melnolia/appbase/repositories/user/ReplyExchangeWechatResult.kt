/*
 * Wraps an agree-or-decline reply for a given exchange id as a zero-argument function that builds
 * a ReplyExchangeWechatReq each time it is invoked and returns the Retrofit Call from UserApi3.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import app.api2.replyExchangeWechat
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatReq
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp
import retrofit2.Call

/**
 * Implementing Function0 lets an instance be passed wherever a () -> Call block is expected.
 */
class ReplyExchangeWechatResult(
    private val agree: Boolean,
    private val exchangeId: String
) : Function0<Call<ReplyExchangeWechatRsp>> {
    override fun invoke(): Call<ReplyExchangeWechatRsp> {
        val req = ReplyExchangeWechatReq(agree, exchangeId)
        return NetCenter.getService(UserApi3::class.java).replyExchangeWechat(
            req
        )
    }

}
