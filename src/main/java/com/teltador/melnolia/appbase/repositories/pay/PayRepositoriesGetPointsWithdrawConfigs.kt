package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import net.zalrelor.base.api.pay.GetWithdrawConfigRsp

/**
 * 获取积分提现配置
 */
suspend fun PayRepositories.getPointsWithdrawConfigs(): ApiResult<GetWithdrawConfigRsp> {
    // Uses safePbApiCall, not safeApiCall: the helper is not suspend and yields GetWithdrawConfigRsp
    // without JBResponse.
    val result = NetCenter.instance.safePbApiCall { getPointsWithdrawConfigsResult() }
    FMLog.instance.info("PayRepositories", "getPointsWithdrawConfigs result=$result")
    return result
}
