/*
 * Requests a user withdrawal. It builds a UserWithdrawReq from channel, channelId and goodsId,
 * sends it through PayApi.userWithdraw inside NetCenter.safePbApiCall, and logs and returns the
 * result.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.api2.userWithdraw
import net.zalrelor.base.api.pay.UserWithdrawReq
import net.zalrelor.base.api.pay.UserWithdrawRsp

suspend fun userWithdraw(
	channel: String,
	channelId: Long,
	goodsId: String,
): ApiResult<UserWithdrawRsp> {
	// The request is built before the safe call, so only the service call runs inside the wrapper.
	val req = UserWithdrawReq(channel, channelId, goodsId)
	val rsp = NetCenter.safePbApiCall {
		NetCenter.getService(PayApi::class.java).userWithdraw(req)
	}

	FMLog.info(
		"PayRepositories",
		"userWithdraw goodsId=${goodsId}" +
				", channel=${channel}" +
				", channelId=${channelId}" +
				" result=${rsp}"
	)
	return rsp
}
