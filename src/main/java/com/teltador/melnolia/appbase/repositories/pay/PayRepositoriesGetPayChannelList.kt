/*
 * Loads the recharge channel list by running getPayChannelListResult inside safeApiCall, logs the
 * ApiResult under the PayRepositories tag, and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.pay

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp

/**
 * 获取充值渠道列表
 */
suspend fun PayRepositories.getPayChannelList(): ApiResult<JBResponse<PayChannelListResp>> {
    // The call takes no arguments, so the request depends only on the service that NetCenter
    // supplies.
    val result = NetCenter.instance.safeApiCall { getPayChannelListResult() }
    FMLog.instance.info("PayRepositories", "getPayChannelList result=$result")
    return result
}
