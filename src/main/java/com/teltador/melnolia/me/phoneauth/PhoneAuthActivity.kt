/*
 * Verifies or binds the user's phone number, either by carrier one-click auth through
 * PhoneNumberAuthHelper or by a manual phone-plus-SMS-code form, and on the source-4 path
 * completes a registration with the ServerLoginResp passed in the intent. initViews picks the
 * path: source 4, or a user who already has a phone, goes straight to the form, and everyone else
 * gets the helper built, styled and asked for a token. Token failures and the switch-account click
 * fall back to the form. Network calls go through PhoneAuthVM, whose smsSent, bindResult and
 * registerResult LiveData are observed in initListener to drive loading, EventBus posts and
 * finishing. initAuthHelper must run before setupAuthUi and requestLoginToken, because both reach
 * the helper only through a nullable field.
 */
package com.teltador.melnolia.me.phoneauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R as BaseR
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.appbase.repositories.user.pojo.PhoneAuthResp
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityPhoneAuthBinding
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import app.account2.AccountModel
import app.activity.ActivityStack
import app.common.GsonUtil
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.config.AppInfoProvider
import app.event.LoginSuccessEvent
import app.event.PhoneAuthSuccessEvent
import app.event.RewardConfirmEvent
import app.ui.showDialog
import app.url.UrlConstant
import app.viewutil.setGone
import app.viewutil.setVisible
import org.greenrobot.eventbus.EventBus
import app.watcher.SimpleTextWatcher
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import util.ext.isNotBlank
import util.ext.showToast
import org.json.JSONException
import org.json.JSONObject

/**
 * 手机认证页面
 */
@Route(path = "/setting/phoneAuth")
class PhoneAuthActivity : BaseNativeActivity() {

    companion object {
        /**
         * Carries only the source extra and no login_resp, so on the source-4 submit path the
         * ServerLoginResp read-back is null and no register call is made.
         */
        fun createIntent(act: Activity, source: Int): Intent {
            return Intent(act, PhoneAuthActivity::class.java)
                .putExtra("source", source)
        }

        /**
         * resp travels as a serializable extra and is read back only when submit is tapped with
         * source 4. The default source of 1 matches the default used in initViews.
         */
        fun startWithLoginResp(
            act: Activity,
            source: Int = 1,
            resp: ServerLoginResp? = null,
        ) {
            act.startActivity(
                Intent(act, PhoneAuthActivity::class.java)
                    .putExtra("source", source)
                    .putExtra("login_resp", resp)
            )
        }
    }

    /**
     * Inflated lazily on first use, which is createConfig reading binding.root. The one-click page
     * inflates activity_phone_auth separately through its XML config, so that page's views are not
     * these bound views.
     */
    private val binding by lazy { ActivityPhoneAuthBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Stays null unless initAuthHelper runs, so on the form-only paths every helper call through
     * ?. is skipped.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private var spannableBuilder: SpannableStringBuilder? = null
    /**
     * 4 selects the register flow and any other value the binding flow.
     */
    private var source: Int = 1
    /**
     * Set only when submit is tapped with source 4, and read by the registerResult observer; if it
     * is still null there, a "登录失败" toast is shown instead of logging in.
     */
    private var loginResp:ServerLoginResp? = null

    private val viewModel: PhoneAuthVM by lazy {
        ViewModelProvider(this).get(PhoneAuthVM::class.java)
    }

    /**
     * statusBarColor 0 is fully transparent ARGB, drawn over binding.root with light status bar
     * mode off.
     */
    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = binding.root).apply {
            statusBarColor = 0
            setStatusBarLight(false)
        }
    }

    /**
     * 释放PhoneNumberAuthHelper
     */
    private fun releaseAuthHelper() {
        // Detaches the XML layout, closes the one-click page and drops the token listener. It can
        // run more than once, for example from onVerifySuccess and again from onDestroy, because
        // each call goes through ?.
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.quitLoginPage()
        authHelper?.setAuthListener(null)
    }

    /**
     * Enables submit only when both fields are non-blank according to util.ext.isNotBlank. It is
     * registered on both inputs after updateSubmitEnabledByBlank, and watchers run in registration
     * order, so its result is the one left on the button.
     */
    private fun updateSubmitEnabledByLength() {
        val phone = binding.phoneInput.text.toString()
        val code = binding.codeInput.text.toString()
        binding.submitButton.isEnabled = phone.isNotBlank() && code.isNotBlank()
    }

    private fun updateSubmitEnabledByBlank() {
        val phone = binding.phoneInput.text.toString()
        val code = binding.codeInput.text.toString()
        // Uses Kotlin's isBlank, so a code of "   " keeps submit disabled even with a phone
        // entered.
        binding.submitButton.isEnabled = !phone.isBlank() && !code.isBlank()
    }

    /**
     * 设置一键登录授权页 UI
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupAuthUi() {
        // Clears any earlier XML config first, so only the config added below is attached to the
        // helper.
        authHelper?.removeAuthRegisterXmlConfig()
        val viewDelegate: AbstractPnsViewDelegate = object : AbstractPnsViewDelegate() {
            // findViewById here is the delegate's, looking inside the one-click page's inflated
            // layout. Its back button releases the helper and finishes this activity.
            override fun onViewCreated(view: View) {
                findViewById(R.id.ivBtnBack).setOnClickListener {
                    releaseAuthHelper()
                    finish()
                }
            }
        }
        val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.activity_phone_auth, viewDelegate)
            .build()
        authHelper?.addAuthRegisterXmlConfig(authRegisterXmlConfig)
        // Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor
        // portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        authHelper?.apply {
            // The Y offsets stack the page top-down: number at 120, login button at 180,
            // switch-account text at 250 and privacy text at 300.
            val config = AuthUIConfig.Builder()
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccText("更换其它手机号")
                .setSwitchAccTextColor(Color.parseColor("#FFFF355A"))
                .setSwitchAccTextSizeDp(14)
                .setAppPrivacyOne(
                    "《用户协议》",
                    UrlConstant.instance.userServerUrl
                )
                .setAppPrivacyTwo(
                    "《隐私政策》",
                    UrlConstant.instance.privacyUrl
                )
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#333333"))
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setPrivacyTextSizeDp(13)
                .setCheckedImgDrawable(getDrawable(BaseR.drawable.icon_common_check))
                .setUncheckedImgDrawable(getDrawable(BaseR.drawable.icon_common_uncheck))
                .setProtocolGravity(Gravity.START)
                .setPrivacyMargin(32)
                .setNavHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSizeDp(31)
                .setNumFieldOffsetY(120)
                .setLogBtnOffsetY(180)
                .setSwitchOffsetY(250)
                .setPrivacyOffsetY(300)
                .setLogBtnBackgroundDrawable(getDrawable(BaseR.drawable.selector_common_button_bg_c26))
                .setLogBtnTextSizeDp(19)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnHeight(52)
                .setLogBtnText(ResourceUtils.getString(R.string.phone_auth_btn_verify))
                .setLogBtnMarginLeftAndRight(40)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .setLogBtnToastHidden(true)
                .setCheckboxHidden(true)
                .setPrivacyState(true)
                .setWebNavColor(Color.parseColor("#f1f2f4"))
                .setWebNavTextColor(Color.parseColor("#f1f2f4"))
                .create()
            authHelper?.setAuthUIConfig(config)
        }
        authHelper?.setUIClickListener(AuthUIControlClickListener { code, context, json ->
            FMLog.info(
                "PhoneAuthActivity",
                "UIClick code=$code, json=$json"
            )
            // Empty json gives null and malformed json gives an empty JSONObject; either way
            // optBoolean("isChecked") below falls back to false.
            val jsonObject: JSONObject? = try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject(json)
                } else {
                    null
                }
            } catch (e: JSONException) {
                JSONObject()
            }
            // 700000 finishes the activity, 700001 drops the helper and shows the form, 700002
            // warns only when isChecked is false, and 700003 mirrors the page's checkbox state
            // into binding.checkBox.
            when (code) {
                "700000" -> finish()
                "700001" -> {
                    releaseAuthHelper()
                    showInputLayout()
                }
                "700002" -> {
                    val isChecked = jsonObject?.optBoolean("isChecked") ?: false
                    if (!isChecked) {
                        ToastUtil.showResource(BaseR.string.agreement_and_privacy_uncheck_tips)
                    }
                }
                "700003" -> {
                    binding.checkBox.isChecked = jsonObject?.optBoolean("isChecked") ?: false
                }
            }
        })
    }

    /**
     * 请求调起授权界面
     */
    private fun requestLoginToken(accTimeout: Int) {
        // Results arrive asynchronously through the TokenResultListener set in initAuthHelper;
        // initViews passes a timeout of 5000.
        authHelper?.getLoginToken(this, accTimeout)
        FMLog.debug("PhoneAuthActivity", "正在唤起授权页")
    }

    private fun isPhoneNumberValid(): Boolean {
        val phone = binding.phoneInput.text.toString().trim()
        // Counts characters after trimming, not digits: " 13800000000 " passes with 11, while
        // "1380000000" fails with 10.
        return phone.length == 11
    }

    private fun onVerifySuccess() {
        // The event carries source so receivers can tell the flows apart, and it is posted before
        // the helper is released and the activity finishes.
        EventBus.getDefault().post(PhoneAuthSuccessEvent(source))
        releaseAuthHelper()
        finish()
        ToastUtil.showMessage("手机号认证成功")
    }

    /**
     * 初始化一键登录 SDK
     */
    private fun initAuthHelper() {
        // Only code 600000 continues the flow: it keeps loading shown and sends the token to
        // doPhoneBinding, whose outcome comes back through bindResult. 600024 leaves the loading
        // state untouched, and every other code or parse exception hides it. The SDK's own login
        // loading is hidden in all cases afterwards.
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(token: String) {
                try {
                    val tokenRet = TokenRet.fromJson(token)
                    FMLog.info(
                        "PhoneAuthActivity",
                        "onTokenSuccess code=${tokenRet.code}"
                    )
                    when (tokenRet.code) {
                        "600000" -> { // 一键登录成功
                            showLoading()
                            viewModel.doPhoneBinding(accessToken = tokenRet.token)
                        }
                        "600001" -> {
                            hideLoading()
                        }
                        "600024" -> {
                        }
                        else -> {
                            hideLoading()
                        }
                    }
                } catch (e: Exception) {
                    hideLoading()
                    FMLog.fatal("PhoneAuthActivity", "onTokenSuccess Exception", e)
                }
                authHelper?.hideLoginLoading()
            }

            // Every failure code falls back to the manual form and releases the helper; code
            // 700000 only skips the debug log line.
            override fun onTokenFailed(token: String) {
                hideLoading()
                authHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(token)
                    FMLog.info(
                        "PhoneAuthActivity",
                        "onTokenFailed: token=$token, code=${tokenRet?.code}"
                    )
                    if ("700000" != tokenRet?.code) {
                        FMLog.debug("PhoneAuthActivity", "一键登录失败切换到其他登录方式")
                    }
                } catch (e: Exception) {
                    FMLog.fatal("PhoneAuthActivity", "onTokenFailed Exception token=$token",e)
                }

                showInputLayout()
                releaseAuthHelper()
            }

        })
        // 日志
        authHelper?.reporter?.setLoggerEnable(true)
        // SDK info is set right after the helper is created, which in initViews is before
        // requestLoginToken.
        authHelper?.setAuthSDKInfo(AppInfoProvider.getAuthSdkInfo())
    }

    override fun initViews() {
        // The send-code button stays disabled until the phone field holds exactly 11 characters,
        // and the form stays hidden until a path shows it.
        source = intent.getIntExtra("source", 1)
        binding.sendCodeButton.isEnabled = false
        setGone(binding.layoutInputPhone)

        if (4 == source) { // 服务器注册
            showInputLayout()
        } else { // 绑定
            val userInfo = AccountModel.getUserInfo()
            // A user who already has a phone is switched to replace-number wording and never uses
            // one-click auth.
            if (userInfo?.phone.isNotBlank()) {
                binding.titleText.text = "更换手机号"
                binding.tipText.text = "请输入您需要绑定的新手机号"
                binding.submitButton.setText(R.string.phone_auth_confirm_replacement)

                showInputLayout()
            } else {
                // This loading state is cleared by the token callbacks in initAuthHelper.
                showLoading()
                initAuthHelper()
                setupAuthUi()
                requestLoginToken(5000)
            }
        }
    }

    /**
     * Hides the keyboard first, then leaves the back decision to the base class.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, binding.phoneInput)
        return super.interceptBack(fromBackPress)
    }

    override fun initListener() {
        binding.agreementArea.setOnClickListener { binding.checkBox.isChecked = !binding.checkBox.isChecked }
        binding.backButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(this@PhoneAuthActivity)
            finish()
        }
        binding.phoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabledByBlank()
            }
        })
        binding.codeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabledByBlank()
            }
        })
        // Delayed 500 ms so the keyboard toggles after the input is laid out.
        binding.phoneInput.postDelayed({
            KeyboardUtil.toggleSoftInput(this@PhoneAuthActivity, binding.phoneInput)
        }, 500L)


        // Caps the code at 6 characters; the phone field is capped at 11 below.
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.codeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabledByLength()
            }
        })

        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.phoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabledByLength()
                // Checks length only, so 11 characters of any kind enable sending;
                // isPhoneNumberValid repeats the check on click.
                binding.sendCodeButton.isEnabled = s != null && s.length == 11
            }
        })

        // Rejects a number that is invalid or equal to the account's current phone. Otherwise it
        // disables the button and shows loading until smsSent emits.
        binding.sendCodeButton.setOnClickListener {
            if (!isPhoneNumberValid()) {
                ToastUtil.showResourceLong(BaseR.string.invalid_phone_number_input_tips)
                return@setOnClickListener
            }

            val phone = binding.phoneInput.text.toString().trim()
            val userInfo = AccountModel.getUserInfo()
            if (phone == userInfo?.phone) {
                ToastUtil.showResourceLong(R.string.phone_auth_same_phone_warn)
                return@setOnClickListener
            }

            binding.sendCodeButton.isEnabled = false
            showLoading()

            // Source 4 requests SMS type 1; every other source requests type 3.
            val smsType = when (source) {
                4 -> 1
                else -> 3
            }
            viewModel.getVerificationCode(phone, smsType)
        }

        // On source 4, login_resp is re-read on each tap. If it or its userInfo is missing,
        // nothing is sent and no loading is shown. Other sources bind the typed phone and code.
        binding.submitButton.setOnClickListener {
            KeyboardUtil.hideSoftInput(this@PhoneAuthActivity, binding.codeInput)

            val phone = binding.phoneInput.text.toString().trim()
            val code = binding.codeInput.text.toString().trim()

            if (4 == source) {
                loginResp = intent.getSerializableExtra("login_resp") as? ServerLoginResp
                loginResp?.userInfo?.also {
                    showLoading()
                    viewModel.register(it, phone, code)
                }
            } else {
                showLoading()
                viewModel.doPhoneBinding(phone, code)
            }
        }

        // On success the button stays disabled while the countdown runs and focus moves to the
        // code field; on failure the button is re-enabled for a retry.
        viewModel.smsSent.observe(this) {
            hideLoading()
            if (it) {
                ToastUtil.showResourceLater(R.string.phone_login_get_sms_verification_success_tips)
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.startCountdown()
                binding.codeInput.requestFocus()
            } else {
                binding.sendCodeButton.isEnabled = true
            }
        }

        // Both one-click and manual binding land here. On success a reward dialog is shown when
        // data is present, and onVerifySuccess runs either way.
        viewModel.bindResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    result.data.data?.let {
                        showRewardDialog(it)
                    }
                    onVerifySuccess()
                }
            }
        }

        // On success a present loginResp is committed as the logged-in account, LoginSuccessEvent
        // is posted and the main screen opened; the activity finishes whether or not loginResp was
        // present.
        viewModel.registerResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    loginResp?.let {
                        AccountModel.onLoginSuccess(it)
                        EventBus.getDefault().post(LoginSuccessEvent())
                        Axis.getService(ICommonApiService::class.java).toMain(this)
                    } ?: ToastUtil.showText("登录失败")
                    finish()
                }
            }
        }
    }

    /**
     * 显示奖励领取弹窗
     */
    private fun showRewardDialog(resp: PhoneAuthResp) {
        // Returns without a dialog when rewardDetail does not parse to a RewardNotify.
        val rewardNotify = GsonUtil.fromJson(resp.rewardDetail, RewardNotify::class.java) ?: return
        // Shows the dialog on the activity ActivityStack returns for -3 when isOneKey is true,
        // else for -2; if that is null, no dialog appears.
        ActivityStack.getActivityAt(if (resp.isOneKey) -3 else -2)?.let { act ->
            RewardNotifyDialog(act, rewardNotify) {
                EventBus.getDefault().post(RewardConfirmEvent())
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper again in case no earlier path did.
        releaseAuthHelper()
        spannableBuilder?.clearSpans()
        spannableBuilder = null
    }

    /**
     * 显示输入手机号页面
     */
    private fun showInputLayout() {
        // Only reveals the form; titles, texts and listeners are set up elsewhere.
        setVisible(binding.layoutInputPhone)
    }
}
