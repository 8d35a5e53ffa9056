/*
 * Pays through Alipay using a unified server response instead of PayParams. payAsync always queues
 * runAliPay on the background executor. runAliPay then blocks in the SDK, reports the status and
 * memo for the trade number, builds the result and invokes the optional callback from that thread.
 */
package app.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.pay.R
import app.common.getString

internal class UnifiedAliPayClient {

    companion object {
        fun runAliPay(
            act: Activity,
            unifiedResp: PayUnifiedRespV2,
            callback: ((ThirdPartyPayResult) -> Unit)?
        ) {
            val task = PayTask(act)
            // payV2 blocks until the Alipay flow returns.
            val result: Map<String, Any> = task.payV2(unifiedResp.data.body, true)
            FMLog.info("AliPayClient", "ali pay result: $result")
            var resultStatus: Any? = null
            var reportResult: Any? = null
            var memo: Any? = null
            for (entry in result.entries) {
                if (entry.key == "resultStatus") resultStatus = entry.value
                if (entry.key == "result") reportResult = entry.value
                if (entry.key == "memo") memo = entry.value
            }
            PayRepositories.reportThirdPartyPayResult(
                unifiedResp.data.tradeNo,
                0,
                "code=$resultStatus|msg=$memo"
            )
            // The status must be a String or null. 9000 gives result 0, 6001 gives failure 2, and
            // any other or missing status gives failure 1.
            val payResult = when (resultStatus as String?) {
                "9000" -> {
                    val title = getString(R.string.pay_recharge_success)
                    // Unlike AliPayClient, the success texts come from resources and the server's
                    // optional message, with a fixed fallback text. The negative button is an
                    // empty string rather than null.
                    val message = unifiedResp.ext.successMessage ?: "充值成功"
                    val btnText = getString(com.teltador.melnolia.appbase.R.string.common_get_it)
                    ThirdPartyPayResult(0, title, message, "", btnText)
                }

                "6001" -> ThirdPartyPayResult.createFailure(2)
                else -> ThirdPartyPayResult.createFailure(1)
            }
            payResult.tradeNo = unifiedResp.data.tradeNo
            // canContinueCall is copied onto every result, whether success or failure.
            payResult.canContinueCall = unifiedResp.ext.canContinueCall
            // With a null callback, the result is dropped after the report has already been sent.
            callback?.invoke(payResult)
        }
    }

    /**
     * 调用支付宝进行支付
     *
     * @param act 页面 Activity
     * @param unifiedResp 统一支付响应
     * @param callback 支付结果回调
     */
    fun payAsync(
        act: Activity,
        unifiedResp: PayUnifiedRespV2,
        callback: ((ThirdPartyPayResult) -> Unit)?
    ) {
        FMTaskExecutor.instance.submit(Runnable {
            runAliPay(act, unifiedResp, callback)
        })
    }
}
