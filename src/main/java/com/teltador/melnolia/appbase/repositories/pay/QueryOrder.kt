/*
 * Looks up an order by trade number through PayApi.queryOrder, using NetCenter.safeApiCall rather
 * than the protobuf variant, then logs and returns the result.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.wallet.QueryOrderResp

suspend fun queryOrder(tradeNo: String): ApiResult<JBResponse<QueryOrderResp>> {
	// tradeNo goes straight to the service, with no request object.
	val rsp = NetCenter.safeApiCall {
		NetCenter.getService(PayApi::class.java).queryOrder(tradeNo)
	}
	FMLog.info(
		"PayRepositories",
		"queryOrder result=${rsp}"
	)
	return rsp
}
