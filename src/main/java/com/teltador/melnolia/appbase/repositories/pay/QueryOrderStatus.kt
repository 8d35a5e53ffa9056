/*
 * Asks for an order's status. It packs tradeNo and channelId into a QueryOrderStatusReq, sends it
 * via PayApi.queryOrderStatus inside NetCenter.safePbApiCall, then logs both inputs with the
 * result and returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.api2.queryOrderStatus
import net.zalrelor.base.api.pay.QueryOrderStatusReq
import net.zalrelor.base.api.pay.QueryOrderStatusRsp

suspend fun queryOrderStatus(channelId: Long, tradeNo: String): ApiResult<QueryOrderStatusRsp> {
	val rsp = NetCenter.safePbApiCall {
		// The request constructor takes tradeNo first and channelId second, the reverse of this
		// function's parameter order.
		val req = QueryOrderStatusReq(tradeNo, channelId)
		NetCenter.getService(PayApi::class.java).queryOrderStatus(req)
	}
	FMLog.info(
		"PayRepositories",
		"queryOrderStatus" +
				" channelId=${channelId}" +
				", tradeNo=${tradeNo}" +
				", result=${rsp}"
	)

	return rsp
}
