/*
 * Sends a payment request through the WeChat open SDK and turns the SDK's later callback into a
 * PayResult. pay stores the params, creates and registers the IWXAPI on first use, builds a PayReq
 * from params.wechat and sends it. handleResponse then reads those stored params, reports the
 * outcome, maps the error code and clears the stored params. pay has to run before handleResponse;
 * otherwise handleResponse returns null.
 */
package app.pay

import android.content.Context

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.wechat.WeChatLauncher
import app.wxpay.WxPayResponse

import net.zalrelor.base.api.pay.PayParams

class WechatPayClient {
    companion object {
        private const val TAG = "WxPayClientGo"
    }

    private var api: IWXAPI? = null
    /**
     * Params of the payment in flight, set by pay and read and cleared by handleResponse.
     */
    private var payParams: PayParams? = null

    fun initApi(context: Context) {
        // Creates and registers the SDK object only on the first call, then reuses it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, WeChatLauncher.appId, true)
            api?.registerApp(WeChatLauncher.appId)
        }
    }

    fun buildPayReq(params: PayParams): PayReq {
        val req = PayReq()
        val payReq = params.wechat
        // When params.wechat is null, the request carries only extData and all other fields stay
        // unset.
        if (payReq != null) {
            req.run {
                appId = payReq.data_?.app_id
                prepayId = payReq.prepay_id
                nonceStr = payReq.nonce_str
                sign = payReq.pay_sign
                partnerId = payReq.data_?.partner_id
                timeStamp = payReq.timestamp
                packageValue = payReq.package_value
                signType = payReq.sign_type
            }
        }
        req.extData = "melnolia"
        return req
    }

    fun pay(context: Context, params: PayParams) {
        payParams = params
        initApi(context)
        val req = buildPayReq(params)
        // Logs null if api is still null; otherwise logs the Boolean from sendReq.
        val result = api?.sendReq(req)
        FMLog.info(TAG, "result: $result")
    }

    fun handleResponse(resp: WxPayResponse): PayResult? {
        // Both wechat and ext must be non-null; otherwise nothing is reported and null is
        // returned.
        payParams?.wechat?.apply {
            payParams?.ext?.apply {
                // A missing errCode is reported as -10000.
                PayRepositories.reportThirdPartyPayResult(
                    tradeNo = data_?.trade_no,
                    type = 0,
                    content = "code=${resp.baseResp?.errCode ?: -10000}|msg=${resp.baseResp?.errStr}"
                )
                var payResult: PayResult
                // Maps 0 to success using the success title, message and button; -2 to
                // createFailure(2); any other code, null included, to createFailure(1). For
                // example, -1 gives createFailure(1).
                when (resp.baseResp?.errCode) {
                    0 -> {
                        payResult = PayResult(
                            0, success_title,
                            success_message, positiveBtn = success_button
                        )
                    }
                    -2 -> {
                        payResult = PayResult.createFailure(2)
                    }
                    else -> {
                        payResult = PayResult.createFailure(1)
                    }
                }
                payResult.tradeNo = data_?.trade_no
                // A repeat call after this returns null until pay runs again.
                payParams = null
                return payResult
            }
        }
        return null
    }
}
