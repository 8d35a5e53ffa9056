/*
 * Runs a WeChat OAuth login. doLogin stores the listener and creates the WeChat API on its first
 * call only. It then checks that WeChat is installed and sends a SendAuth request, reporting a
 * missing app or a failed send straight to the listener. The answer arrives later as an
 * AuthResultEvent handed to onLoginResponse, which turns it into cancel, fail or success on the
 * listener saved by the latest doLogin. onLoginResponse therefore relies on doLogin having run
 * first.
 */
package com.teltador.melnolia.login.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import app.wechat.AuthResultEvent
import app.common.ResourceUtils
import app.wechat.WeChatLauncher
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import androidx.core.content.ContextCompat
import app.auth.LoginAdapter
import app.auth.LoginListener

class WechatLoginAdapter : LoginAdapter() {

    /**
     * Created on the first doLogin and reused afterwards, so the refresh receiver below is
     * registered only once per adapter.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Replaced on every doLogin; onLoginResponse answers whichever listener was stored last.
     */
    private var listener: LoginListener? = null

    override fun doLogin(context: Context, listener: LoginListener) {
        this.listener = listener
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, WeChatLauncher.appId, true).also { api ->
                api.registerApp(WeChatLauncher.appId)
                // register the app again whenever WeChat asks for a refresh; 4 = receiver not exported
                ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        api.registerApp(WeChatLauncher.appId)
                    }
                }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), 4)
            }
        }
        val install = wxApi?.isWXAppInstalled
        FMLog.info("WechatLoginAdapter", "doLogin install=$install")
        // A null api or a null install flag is treated the same as WeChat not being installed.
        if (install != true) {
            listener.onFail(ResourceUtils.getString(R.string.we_chat_uninstall_tips))
            return
        }
        val authRequest = SendAuth.Req()
        authRequest.scope = "snsapi_userinfo"
        // The state is "melnolia_" plus the current millis, so consecutive requests carry different
        // values.
        authRequest.state = "melnolia_" + System.currentTimeMillis()
        val isResult = wxApi?.sendReq(authRequest)
        FMLog.info("WechatLoginAdapter", "doLogin $isResult")

        // Only a false or null send fails at once. On true, the outcome comes later through
        // onLoginResponse.
        if (isResult != true) {
            listener.onFail(ResourceUtils.getString(com.teltador.melnolia.login.R.string.login_open_wechat_fail))
        }
    }

    override fun onLoginResponse(resp: AuthResultEvent) {
        FMLog.info("WechatLoginAdapter", "loginResp ${resp}")
        val baseResp = resp.authResp
        // Without a prior doLogin the listener is null, and the safe calls here post nothing.
        if (baseResp == null) {
            listener?.onFail(ResourceUtils.getString(com.teltador.melnolia.login.R.string.login_wc_login_failed))
            return
        }
        val weChatCode = resp.authResp?.code ?: ""
        val errCode = resp.authResp?.errCode
        // errCode -2 and -4 both become a cancel. Success needs errCode 0 and a non-empty code, so
        // errCode 0 with code "" still fails. A null errCode falls into the error branch.
        if (errCode != null && (errCode == -2 || errCode == -4)) { //cancel
            //取消登录
            listener?.onCancel()
        } else if (errCode?.equals(0) != true) { //error
            listener?.onFail(ResourceUtils.getString(com.teltador.melnolia.login.R.string.login_wc_login_failed))
        } else if (TextUtils.isEmpty(weChatCode)) { // empty code
            listener?.onFail(ResourceUtils.getString(com.teltador.melnolia.login.R.string.login_wc_login_failed))
        } else { // success
            listener?.onSuccess(weChatCode)
        }
    }

    companion object
}
