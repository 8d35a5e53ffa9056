/*
 * Receives WeChat Pay results. onCreate shows a layout and builds an IWXAPI from
 * WeChatLauncher.appId, and both onCreate and onNewIntent hand the intent to it so the SDK calls
 * back onResp. onResp logs the response fields and reports errCode as a statistics label. It posts
 * a WxPayResponse on EventBus only for pay-type responses, then finishes the activity.
 */
package com.teltador.melnolia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.statistics.StatisticsUtil
import app.wechat.WeChatLauncher
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.pay.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.wxpay.WxPayResponse
import org.greenrobot.eventbus.EventBus

open class BaseWXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate and read in onNewIntent without a null check.
     */
    lateinit var mApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wx_pay_entry_activity)

        mApi = WXAPIFactory.createWXAPI(this, WeChatLauncher.appId, false)
        mApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls see the latest payment result.
        this@BaseWXPayEntryActivity.intent = intent

        mApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        baseResp?.run {
            val resultStr = "errStr: ${baseResp.errStr}; openId: ${baseResp.openId}; " +
                    "transaction: ${baseResp.transaction}; errCode: ${baseResp.errCode}; " +
                    "getType(): ${baseResp.type}; checkArgs(): ${baseResp.checkArgs()}"
            FMLog.instance.debug("WXPayEntryActivity", "onResp: $resultStr")
            // The label is errCode as text; for example, an errCode of 0 is recorded as "0".
            StatisticsUtil.postEventWithLabel("WXPayEntryOnResp", "${baseResp.errCode}")
        }

        // Responses of other types are logged and counted but never posted.
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayResponse(baseResp = baseResp))
        }

        // Finishes after every response, a null one included.
        finish()
    }

    companion object

}
