/*
 * Receives WeChat SDK callbacks in a short-lived activity. onCreate and onNewIntent pass the
 * launching intent to an IWXAPI built from WeChatLauncher.appId, and that API calls back onReq or
 * onResp on this activity. onResp branches on the response type. Login results are posted on
 * EventBus as AuthResultEvent, mini-program results as MiniProgramResultEvent, and a successful
 * share shows a toast. The activity then finishes whatever the type was.
 */
package com.teltador.melnolia.wxapi

import app.wechat.AuthResultEvent
import app.wechat.MiniProgramResultEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WeChatLauncher
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil

abstract class BaseWXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Null until onCreate runs, so every use goes through a safe call.
     */
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, WeChatLauncher.appId, false)
        // handleIntent reads the WeChat payload from the intent and dispatches it to this
        // activity's onReq or onResp.
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike the pay entry activity, the new intent is not stored with setIntent, so getIntent
        // keeps returning the first one.
        wxApi?.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat are ignored, and because finish is only called in onResp, the activity
     * stays open after a request.
     */
    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response logs type=null, matches no branch below and still reaches finish.
        FMLog.instance.debug("WXEntryActivity", "onResp type=${baseResp?.type}")

        when (baseResp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // The type check guards the smart cast: a response with the auth type but a
                // different class posts no event.
                if (baseResp is SendAuth.Resp) {
                    // the authorization code is a credential and is not written to the log
                    FMLog.instance.debug(
                        "WXEntryActivity",
                        "Resp code=${baseResp.code?.let { "***" }}, country=${baseResp.country}, lang=${baseResp.lang}, result=${baseResp.authResult}, url=${baseResp.url}"
                    )

                    // Subscribers receive the whole SendAuth.Resp, so they can read the code and
                    // errCode that are masked in the log.
                    EventBus.getDefault().post(AuthResultEvent(baseResp))
                }
            }

            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                if (baseResp is WXLaunchMiniProgram.Resp) {
                    // A missing extMsg is posted as an empty string, so the event never carries
                    // null.
                    EventBus.getDefault().post(MiniProgramResultEvent(baseResp.extMsg ?: ""))
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                when (baseResp) {
                    is SendMessageToWX.Resp -> {
                        FMLog.instance.debug("WXEntryActivity", "share resp ${baseResp.errCode} ${baseResp.errStr} ${baseResp.transaction}")
                        // An errCode of 0 is success and is the only case that shows the toast;
                        // cancelled or failed shares show nothing.
                        if (baseResp.errCode == 0) {
                            ToastUtil.showResource(R.string.share_success_tips)
                        }
                    }
                }

                // Every branch is empty, so errCode has no effect beyond the toast above.
                when (baseResp?.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    }

                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    }

                    else -> {
                    }
                }
            }
        }

        // Runs after every response, including unhandled types, so each instance serves exactly
        // one callback.
        finish()
    }

    companion object
}
