/*
 * Sends WeChat Pay requests and turns the later WeChat callback into a ThirdPartyPayResult. pay
 * stores the server response in pendingResp before sending, and handleResponse reads it back,
 * reports the outcome, builds the result and clears it. Calls must therefore alternate: a second
 * pay before the response overwrites the first, and a response with nothing pending yields null.
 */
package app.pay

import android.content.Context
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2Data
import com.teltador.melnolia.pay.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.getString
import app.wechat.WeChatLauncher
import app.wxpay.WxPayResponse

internal class WxPayClient {

    /**
     * Created once by ensureApi and reused for later payments.
     */
    private var api: IWXAPI? = null
    private var pendingResp: PayUnifiedRespV2? = null

    private fun ensureApi(context: Context) {
        if (null == api) {
            api = WXAPIFactory.createWXAPI(context, WeChatLauncher.appId, true)
            api?.registerApp(WeChatLauncher.appId)
        }
    }

    private fun buildRequest(data: PayUnifiedRespV2Data): PayReq {
        return PayReq().apply {
            appId = data.appId
            prepayId = data.prepayId
            nonceStr = data.nonceStr
            sign = data.paySign
            partnerId = data.partnerId
            timeStamp = data.timeStamp
            packageValue = data.packageValue
            signType = data.signType
            // Every request carries the same fixed extData, whatever the order.
            extData = "melnolia"
        }
    }

    fun pay(context: Context, rsp: PayUnifiedRespV2) {
        pendingResp = rsp
        ensureApi(context)
        val req: PayReq = buildRequest(rsp.data)
        // sendReq only tells whether the request was handed to WeChat; the payment outcome arrives
        // later through handleResponse.
        val result: Boolean? = api?.sendReq(req)
        FMLog.info("WxPayClient", "result: $result")
    }

    /**
     * 处理微信支付回调
     * @param wxPayResp 微信支付回调数据
     * @return 支付结果
     */
    fun handleResponse(wxPayResp: WxPayResponse): ThirdPartyPayResult? {
        val resp: PayUnifiedRespV2 = pendingResp ?: return null
        val tradeNo: String? = resp.data?.tradeNo
        PayRepositories.reportThirdPartyPayResult(
            tradeNo,
            0,
            "code=${wxPayResp.baseResp?.errCode ?: -10000}|msg=${wxPayResp.baseResp?.errStr}"
        )
        // ERR_OK maps to result 0 with a success text, ERR_USER_CANCEL to failure 2, and any other
        // or missing code to failure 1.
        val payResult: ThirdPartyPayResult = when (wxPayResp.baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val title: String = getString(R.string.pay_recharge_success)
                val message: String = pendingResp?.ext?.successMessage ?: "充值成功"
                val btnText: String = getString(com.teltador.melnolia.appbase.R.string.common_get_it)
                ThirdPartyPayResult(0, title, message, null, btnText)
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> ThirdPartyPayResult.createFailure(2)

            else -> ThirdPartyPayResult.createFailure(1)
        }
        payResult.tradeNo = pendingResp?.data?.tradeNo
        payResult.canContinueCall = pendingResp?.ext?.canContinueCall ?: 0
        // Clearing here makes a duplicate callback for the same payment return null.
        pendingResp = null
        return payResult
    }
}
