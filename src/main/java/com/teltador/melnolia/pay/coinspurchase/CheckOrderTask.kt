package com.teltador.melnolia.pay.coinspurchase

import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2

/**
 * Queries the state of a paid order once and calls [successCallback] the first time
 * the order is reported as "SUCCESS", unless the task was cancelled before.
 */
internal class CheckOrderTask(val order: PayUnifiedRespV2, private val successCallback: (PayUnifiedRespV2) -> Unit) {
    companion object

    var cancelled = false

    suspend fun checkOrder() {
        val payRepo = PayRepositories()
        // Throws if the order has no trade number, so only orders that carry one may be queried.
        val apiResp = payRepo.queryOrder(order.data.tradeNo!!)

        if (apiResp is ApiResult.ApiSuccess) {
            // Checked after the suspended query returns, so a cancel made while the request is
            // running still suppresses the callback.
            if (cancelled) {
                return
            }

            val result = apiResp.data.data
            if (result?.tradeState == "SUCCESS") {
                // Set before the callback so this task never reports success twice.
                cancelled = true
                successCallback(order)
                return
            }
        }
    }

    fun cancel() {
        cancelled = true
    }
}
