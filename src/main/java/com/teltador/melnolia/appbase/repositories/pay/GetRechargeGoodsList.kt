/*
 * Fetches the recharge tier config for one recharge type through the protobuf call path, logs the
 * outcome and returns it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetRechargeConfigRsp

/**
 * 获取充值档位信息
 */
suspend fun getRechargeGoodsList(rechargeType: Int): ApiResult<GetRechargeConfigRsp> {
    // Gets a GetRechargeGoodsListResult function object, whose invoke builds the request, rather
    // than a ready Call.
    return NetCenter.instance.safePbApiCall(
        apiCall = GetRechargeGoodsListResult(rechargeType),
    ).also {
        // also logs the result and then returns that same result unchanged.
        FMLog.instance.info("PayRepositories", "getRechargeGoodsList rechargeType=$rechargeType, result=$it")
    }
}
