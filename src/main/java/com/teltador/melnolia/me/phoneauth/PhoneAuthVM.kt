/*
 * Runs three server flows, binding a phone, requesting an SMS code and registering, each in its
 * own viewModelScope coroutine so it stops with the ViewModel. Each method calls one repository
 * and hands the outcome to the UI through its own MutableLiveData: bindResult, smsSent or
 * registerResult. A successful SMS send is also recorded in SmsRequestThrottle. The values are set
 * directly inside the launched coroutine.
 */
package com.teltador.melnolia.me.phoneauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.account2.AccountModel
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.user.pojo.PhoneAuthResp
import kotlinx.coroutines.launch
import net.zalrelor.base.api.sms.ERetCode
import util.ext.isNotBlank
import util.ext.showToast

class PhoneAuthVM : ViewModel() {

    companion object

    /**
     * The three repositories are created lazily, on first use.
     */
    private val mUserRepo by lazy { UserRepositories() }
    private val mLoginRepo by lazy { LoginRepositories() }
    private val mMixRepo by lazy { MixRepositories() }

    /**
     * 短信发送结果
     */
    val smsSent = MutableLiveData<Boolean>()

    /**
     * 绑定手机结果
     */
    val bindResult = MutableLiveData<ApiResult<JBResponse<PhoneAuthResp>>>()

    /**
     * 注册
     */
    val registerResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    /**
     * A non-empty accessToken marks the bind as the one-key kind; otherwise phone and code are
     * used.
     */
    fun doPhoneBinding(phone: String = "", code: String = "", accessToken: String = "") {
        viewModelScope.launch {
            val result = mUserRepo.bindPhone(phone, code, accessToken)

            if (result is ApiSuccess) {
                result.data.data?.let {
                    // The flag is set on the response object before it is posted, so observers of
                    // bindResult see it.
                    it.isOneKey = accessToken.isNotEmpty()
                    // The cached user gets the returned phone, and it is read back to check that
                    // the update stuck.
                    AccountModel.getUserInfo()?.updatePhone(it.phone)
                    val phone = AccountModel.getUserInfo()?.phone
                    // bindResult is posted once a phone is stored after the update. If that phone is
                    // still blank, the session is signed out and bindResult stays unset. A success
                    // with null data posts nothing.
                    if (phone.isNotBlank()) {
                        bindResult.value = result
                    } else {
                        mLoginRepo.signOut(AccountManager.getUid())
                    }
                }

            } else {
                // Errors are posted unchanged so the UI can show them.
                bindResult.value = result
            }
        }
    }

    /**
     * 请求短信验证码
     */
    fun getVerificationCode(phone: String, type: Int) {
        viewModelScope.launch {

            val result = mMixRepo.getSmsCode(phone, type)
            // A transport or API error shows its message and reports false.
            if (result is ApiError) {
                showToast(result.error.message)
                smsSent.value = false
            } else if (result is ApiSuccess) {
                val smsRsp = result.data //短信sdk返回的结果
                val smsRetRst = smsRsp.result
                // Success requires a non-null SMS result whose errcode equals RET_OK as a Long. A
                // null result or null errcode counts as failure.
                if (smsRetRst?.errcode != null && smsRetRst.errcode == ERetCode.RET_OK.value.toLong()) {
                    // Only a confirmed send updates the throttle time.
                    SmsRequestThrottle.INSTANCE.recordRequestTime()
                    smsSent.value = true
                } else {
                    smsSent.value = false
                    // A toast is shown only when the SDK gave an error message.
                    smsRetRst?.errmsg?.let { showToast(it) }
                }
            }
        }
    }

    /**
     * Age is sent as a string. The result, success or error, is posted as-is to registerResult.
     */
    fun register(user: UserInfo, phone: String, smsCode: String) {
        viewModelScope.launch {
            val result = mLoginRepo.register(
                user.uid,
                user.sex,
                user.age.toString(),
                user.nickname,
                user.avatar,
                phone,
                smsCode
            )
            registerResult.value = result
        }
    }
}
