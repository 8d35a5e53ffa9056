/*
 * Starts an Alipay payment for a PayParams request and turns the SDK's answer into a
 * ThirdPartyPayResult. pay checks the ext texts and the Alipay payload, then runs runAliPay on the
 * background executor. runAliPay blocks in the SDK, reports the raw outcome, maps the status and
 * calls back with the trade number set.
 */
package app.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import net.zalrelor.base.api.pay.AliPayload
import net.zalrelor.base.api.pay.CommonExt
import net.zalrelor.base.api.pay.PayParams

internal class AliPayClient {

    companion object {
        fun runAliPay(
            act: Activity, aliPayload: AliPayload, ext: CommonExt,
            callback: (ThirdPartyPayResult) -> Unit
        ) {
            val task = PayTask(act)
            // payV2 blocks until the Alipay flow returns, so this has to stay off the main thread.
            val result: Map<String, Any> = task.payV2(aliPayload.body, true)
            FMLog.info("AliPayClient", "ali pay result: $result")
            var resultStatus: Any? = null
            var reportResult: Any? = null
            var memo: Any? = null
            for (entry in result.entries) {
                if (entry.key == "resultStatus") resultStatus = entry.value
                if (entry.key == "result") reportResult = entry.value
                if (entry.key == "memo") memo = entry.value
            }
            // Missing keys are still reported; for example, an empty map gives code=null|msg=null.
            PayRepositories.reportThirdPartyPayResult(
                aliPayload.data_?.trade_no,
                0,
                "code=$resultStatus|msg=$memo"
            )
            // The status must be a String or null. 9000 gives result 0 with the ext texts, 6001
            // gives failure 2, and any other or missing status gives failure 1.
            val payResult: ThirdPartyPayResult = when (resultStatus as String?) {
                "9000" -> ThirdPartyPayResult(0, ext.success_title, ext.success_message, null, ext.success_button)
                "6001" -> ThirdPartyPayResult.createFailure(2)
                else -> ThirdPartyPayResult.createFailure(1)
            }
            payResult.tradeNo = aliPayload.data_?.trade_no
            callback.invoke(payResult)
        }
    }

    /**
     * 调用支付宝进行支付
     *
     * @param act 页面 Activity
     * @param params 支付参数
     * @param callback 支付结果回调
     */
    fun pay(act: Activity, params: PayParams, callback: (ThirdPartyPayResult) -> Unit) {
        // A missing ext or payload fails with code 1 at once, on the caller's thread. Otherwise
        // the callback fires later on the executor's thread.
        val ext: CommonExt = params.ext ?: run {
            callback.invoke(ThirdPartyPayResult.createFailure(1))
            return
        }
        val aliPayload: AliPayload = params.ali ?: run {
            callback.invoke(ThirdPartyPayResult.createFailure(1))
            return
        }
        FMTaskExecutor.instance.submit(Runnable {
            runAliPay(act, aliPayload, ext, callback)
        })
    }
}
