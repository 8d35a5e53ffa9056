/*
 * Places a recharge order. It builds BuyParams from the channel, goods, source, cname and imId,
 * wraps them in a RechargeReq, and sends that through PayApi.createOrderGo inside
 * NetCenter.safePbApiCall. It then logs every argument with the result and returns that ApiResult
 * unchanged.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.PayApi
import app.api2.createOrderGo
import net.zalrelor.base.api.pay.BuyParams
import net.zalrelor.base.api.pay.RechargeReq
import net.zalrelor.base.api.pay.RechargeRsp

suspend fun payUnifiedOrderGo(
	uid: Long,
	channelId: Int,
	goodsId: String,
	isFirstRecharge: Int,
	from: String,
	imId: String,
	cname: String
): ApiResult<RechargeRsp> {
	val rsp = NetCenter.safePbApiCall {
		// BuyParams takes channelId as a Long, so the Int is widened; for example, 7 becomes 7L.
		val params = BuyParams(channelId.toLong(), goodsId, from, cname, imId)
		val req = RechargeReq(params)
		NetCenter.getService(PayApi::class.java).createOrderGo(req)
	}
	FMLog.info(
		"PayRepositories",
		"payUnifiedOrderGo uid=${uid}" +
				", channelId=${channelId}" +
				", goodsId=${goodsId}" +
				", isFirstRecharge=${isFirstRecharge}" +
				", from=${from}" +
				", imId=${imId}" +
				", cname=${cname}" +
				", result=${rsp}"
	)

	return rsp
}
