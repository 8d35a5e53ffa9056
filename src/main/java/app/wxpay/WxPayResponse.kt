package app.wxpay

import com.tencent.mm.opensdk.modelbase.BaseResp

/** WeChat's answer to a pay request, posted on the EventBus by the pay entry activity. */
data class WxPayResponse(val baseResp: BaseResp? = null)
