/*
 * Loads the goods list for exchanging points into coins by running getPoints2CoinsGoodsListResult
 * inside safeApiCall, and logs the ApiResult before returning it.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.wallet.Points2CoinsGoods
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

/**
 * 获取积分兑换金币的商品列表
 */
suspend fun PayRepositories.getPoints2CoinsGoodsList(): ApiResult<JBResponse<List<Points2CoinsGoods>>> {
    val result = NetCenter.instance.safeApiCall { getPoints2CoinsGoodsListResult() }
    FMLog.instance.info("PayRepositories", "getPoints2CoinsGoodsList result=$result")
    // Callers get the same ApiResult that was logged, with nothing changed.
    return result
}
