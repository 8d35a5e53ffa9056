/*
 * Drives the login flow. Every login method funnels into serverLogin, which sets quickLoginState,
 * calls the login repository in viewModelScope and publishes the result, with its LoginParam
 * attached, through serverLoginResult. Privacy-dialog answers go out through loginEventsLiveData
 * and SMS-code requests through smsResult, and agreement changes are mirrored into
 * LoginSmsCooldown. App activation is a one-shot request, guarded by an in-memory flag and a flag
 * persisted in CommonDBCache. WeChat login is delegated to WechatLoginAdapter, and its responses
 * are passed back in through onWechatResult.
 */
package com.teltador.melnolia.login

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.DeviceUtil
import app.utils.VpnUtils
import app.wechat.AuthResultEvent
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.PrivacyDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.login.adapter.WechatLoginAdapter
import kotlinx.coroutines.launch
import app.auth.LoginListener
import net.zalrelor.base.api.sms.ERetCode
import util.ext.showToast

class LoginVM: ViewModel() {

    val mWechatLoginAdapter by lazy { WechatLoginAdapter() }
    private val mLoginRepo by lazy { LoginRepositories() }
    private val mMixRepo by lazy { MixRepositories() }
    private val _serverLoginResult = MutableLiveData<ApiResult<JBResponse<ServerLoginResp>>>()
    val serverLoginResult: MutableLiveData<ApiResult<JBResponse<ServerLoginResp>>> get() = _serverLoginResult

    val smsResult = MutableLiveData<Boolean>()
    private val loginEvents = MutableLiveData<CheckPrivacyResp>()
    val loginEventsLiveData: LiveData<CheckPrivacyResp> = loginEvents

    /**
     * This is set before the activation request launches, so later calls during this ViewModel's
     * life skip activation even if the request fails; only a success is persisted.
     */
    private var activated: Boolean = false
    val quickLoginState = MutableLiveData<Boolean>()
    val agreementState = MutableLiveData<Boolean>(false)

    fun activateApp() {
        FMLog.info(TAG, "activationApp $activated")
        if (isActivated() || activated) {
            return
        }
        val imei = DeviceUtil.getImei()
        val oaid = DeviceUtil.getOaid()

        FMLog.debug(TAG, "activationApp imei=$imei, oaid=$oaid")
        // Activation needs at least one device identifier. With neither, the method returns
        // without setting activated, so a later call can try again.
        if (imei.isNullOrEmpty() && oaid.isNullOrEmpty()) {
            return
        }
        activated = true
        viewModelScope.launch {
            val result = mMixRepo.activationApp()
            if (result.isSuccess()) {
                storeActivation()
            }
        }
    }

    /**
     * Each answer emits one CheckPrivacyResp that carries the loginType passed in, and the dialog
     * is dismissed afterwards.
     */
    fun showPrivacyDialog(context: Context, loginType: Int) {
        PrivacyDialog(context, R.string.privacy_dialog_button_disagree, object : PrivacyDialog.ActionListener {
            override fun onAgree(dialog: Dialog) {
                loginEvents.value = CheckPrivacyResp(true, loginType)
                dialog.dismiss()
            }
            override fun onDisagree(dialog: Dialog) {
                loginEvents.value = CheckPrivacyResp(false, loginType)
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * Replays a LoginParam with cancelDestroy fixed at 1, and null fields become empty strings. An
     * unknown loginType does nothing, and "account" logins are not replayed here.
     */
    fun loginWithParam(loginParam: LoginParam) {
        when(loginParam.loginType) {
            "wechat" ->
                loginWithWechatCode(loginParam.code?:"", 1)

            "quick" ->
                loginWithQuickToken(loginParam.accessToken?:"", 1)

            "sms" ->
                loginWithSms(loginParam.phone?:"", loginParam.verificationCode?:"", 1)
        }
    }

    fun loginWithAccount(account: String, password: String, cancelDestroy: Int=0) {
        FMLog.info(TAG, "doAccountLogin $account")
        serverLogin("account", account = account, password = password, cancelDestroy = cancelDestroy)
    }

    fun loginWithQuickToken(accessToken: String, cancelDestroy: Int) {
        FMLog.info(TAG, "doQuickLogin")
        serverLogin("quick", accessToken = accessToken, cancelDestroy = cancelDestroy)
    }

    fun loginWithWechatCode(code: String, cancelDestroy: Int=0) {
        FMLog.info(TAG, "doServerWxLogin")
        serverLogin("wechat", code = code, cancelDestroy = cancelDestroy)
    }

    fun loginWithSms(phone: String, code: String, cancelDestroy: Int=0) {
        FMLog.info(TAG, "doSmsLogin $phone")
        serverLogin("sms", phone = phone, verificationCode = code, cancelDestroy = cancelDestroy)
    }

    fun startWechatLogin(context: Context, listener: LoginListener) {
        mWechatLoginAdapter.doLogin(context, listener)
    }

    /**
     * On an ApiError, the error message is shown as a toast. On an ApiSuccess, the cooldown starts
     * only when errcode equals RET_OK; otherwise the server's errmsg, if there is one, is shown.
     * In every case except RET_OK, smsResult is false.
     */
    fun requestVerificationCode(phone: String) {
        viewModelScope.launch {
            val sendSmsResp = mMixRepo.getSmsCode(phone, 1)
            when (sendSmsResp) {
                is ApiResult.ApiError -> {
                    showToast(sendSmsResp.error.message)
                    smsResult.value = false
                }

                is ApiResult.ApiSuccess ->
                    if (sendSmsResp.data.result?.errcode == ERetCode.RET_OK.value.toLong()) {
                        LoginSmsCooldown.startCooldown()
                        smsResult.value = true
                    } else {
                        smsResult.value = false
                        sendSmsResp.data.result?.errmsg?.let { showToast(it) }
                    }
            }
        }
    }

    /**
     * Sets quickLoginState to true before the request, and it is not reset here. The VPN state is
     * read when the call is made.
     */
    fun serverLogin(
        loginType: String,
        phone: String? = null,
        code: String? = null,
        verificationCode: String? = null,
        accessToken: String? = null,
        account: String? = null,
        password: String? = null,
        cancelDestroy: Int,
    ) {
        quickLoginState.value = true
        viewModelScope.launch {
            val loginParam = LoginParam(loginType, phone, code, verificationCode, accessToken, account, password)

            val result = mLoginRepo.serverLogin(
                loginType, phone, code, verificationCode, accessToken, account, password,
                cancelDestroy = cancelDestroy,
                vpn = VpnUtils.instance.isVpnInUse()
            )
            // Attaching the LoginParam built from the same arguments lets an observer hand it back
            // to loginWithParam.
            result.value = loginParam
            _serverLoginResult.value = result
        }
    }

    /**
     * Keeps agreementState and the privacy flag in LoginSmsCooldown in step.
     */
    fun setAgreementChecked(checked: Boolean) {
        agreementState.value = checked
        LoginSmsCooldown.setPrivacyAgreed(checked)
    }

    fun onWechatResult(resp: AuthResultEvent) {
        mWechatLoginAdapter.onLoginResponse(resp)
    }

    /**
     * An unset value counts as not agreed.
     */
    fun isAgreementChecked() = agreementState.value ?: false

    /**
     * This flag is written only by storeActivation, after a successful activation request, and
     * reads false until then.
     */
    fun isActivated(): Boolean {
        return CommonDBCache.getBoolean(R.string.db_had_activation_app, false)
    }

    fun resetLoginState() {
        LoginSmsCooldown.reset()
    }

    companion object {
        private const val TAG = "LoginVM"
    }

    private fun storeActivation() {
        CommonDBCache.put(R.string.db_had_activation_app, true)
    }

}
