/*
 * Runs the phone login screen, where the user logs in with an 11-digit phone number and a 6-digit
 * SMS code, or through WeChat. Click handlers check the input and the agreement checkbox, show
 * loading, then hand the work to viewModel. The viewModel's LiveData streams (smsResult,
 * loginEventsLiveData, agreementState) report results back to the views. WeChat auth responses
 * arrive as AuthResultEvent on EventBus, which is registered in initViews and unregistered in
 * onDestroy. A cooldown bypass in LoginSmsCooldown is switched on in onCreate and off in
 * onDestroy.
 */
package com.teltador.melnolia.login.phonelogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teltador.baseutil.log.FMLog
import com.teltador.framework.ui.R as UiR
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.login.LoginBaseActivity
import com.teltador.melnolia.login.LoginSmsCooldown
import com.teltador.melnolia.login.LoginTracker
import com.teltador.melnolia.login.R as LoginR
import com.teltador.melnolia.login.databinding.PhoneLoginActivityBinding
import com.teltador.melnolia.login.passwordlogin.PasswordLoginActivity

import app.common.KeyboardUtil
import app.config4.AppEnvironment
import app.overlay.ActivityHost
import app.auth.LoginListener
import app.display.ScreenUtil
import app.statusbar.StatusBarConfig
import app.watcher.SimpleTextWatcher
import toast.ToastUtil
import util.ext.isNotBlank
import app.wechat.AuthResultEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码登录页面
 */
class PhoneLoginActivity : LoginBaseActivity(), BizCallListener,
    ActivityHost {

    /**
     * Created on first access with a null parent, so layout params come from the inflated XML
     * alone; createConfig and every listener share this one instance.
     */
    private val binding by lazy {
        PhoneLoginActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    companion object Launcher {

        /**
         * Adds no extras, so "key_agree" is absent and initViews reads it as false.
         */
        fun launch(act: Activity) {
            val intent = Intent(act, PhoneLoginActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * The keyboard is hidden before the base class decides whether to consume the back or swipe
     * gesture.
     */
    override fun interceptBack(swipeBack: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, binding.etPhoneNumInput)
        return super.interceptBack(swipeBack)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(this, binding.etPhoneNumInput)
    }

    /**
     * Because fitsSystemWindows is false and the status bar is transparent, content can draw under
     * the status bar; initArguments makes up for this by pushing the title down.
     */
    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(root = binding.root).apply {
            fitsSystemWindows = false
            statusBarColor = getColor(UiR.color.color_transparent)
        }
    }

    override fun initViews() {
        // The extra defaults to false when missing, so the agreement starts unchecked unless the
        // caller passes true.
        val bypassPrivacy = intent.getBooleanExtra("key_agree",false)
        viewModel.setAgreementChecked(bypassPrivacy)

        // The keyboard toggle is posted to run 500 ms later on the input view's message queue.
        binding.etPhoneNumInput.postDelayed({
            KeyboardUtil.toggleSoftInput(this, binding.etPhoneNumInput)
        }, 500)
        AppEnvironment.isDebug()

        EventBus.getDefault().register(this)
    }

    override fun initArguments(intent: Bundle?) {
        LoginTracker.reportPhoneLoginPageShow()
        val title = binding.tvTitle
        // This cast throws ClassCastException if the title's parent does not supply margin layout
        // params.
        val layoutParams = title.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(this)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBtnBack.setOnClickListener {
            KeyboardUtil.hideSoftInput(this, binding.etPhoneNumInput)
            finish()
        }

        binding.loginAgreementLayout.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreementChecked(isChecked)
        }

        binding.tvBtnGetVerificationCode.setOnClickListener {
            FMLog.info("PhoneLoginActivity", "tvBtnGetVerificationCode")
            // The check trims the text, but the watcher enables this button on raw length. So a
            // leading space plus 10 digits enables the button yet fails here and shows the toast.
            if (!isPhoneNumberValid()) {
                ToastUtil.showResourceLong(R.string.invalid_phone_number_input_tips)
                return@setOnClickListener
            }
            // The button stays disabled while the request is in flight, which blocks duplicate
            // sends; the smsResult observer turns it back on if the request fails.
            binding.tvBtnGetVerificationCode.isEnabled = false
            showLoading()
            viewModel.requestVerificationCode(binding.etPhoneNumInput.text.toString().trim())
        }

        binding.ivWechatIcon.setOnClickListener {
            FMLog.info("PhoneLoginActivity", "ivWechatIcon")
            // loginType 1 marks this as a WeChat attempt; if the user accepts the dialog, the
            // loginEventsLiveData observer replays it.
            if(!viewModel.isAgreementChecked()){
                viewModel.showPrivacyDialog(context = this, loginType = 1)
                return@setOnClickListener
            }else {
                LoginTracker.reportPhoneWechatLoginClick()
                showLoading()
                viewModel.startWechatLogin(this, wechatAuthListener)
            }
        }

        binding.tvAccountLogin.setOnClickListener {
            PasswordLoginActivity.start(this)
        }

        binding.etPhoneNumInput.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.etPhoneNumInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as invalid; for example, 10 digits gives false and 11
                // gives true.
                binding.tvBtnGetVerificationCode.isEnabled = s?.run {
                    length == 11
                } ?: false
                updateLoginButtonState()
            }
        })

        // Caps the code at 6 characters, just as the phone field is capped at 11.
        binding.etCodeInput.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.etCodeInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        binding.tvBtnLogin.setOnClickListener {
            FMLog.info("PhoneLoginActivity", "tvBtnLogin")
            KeyboardUtil.hideSoftInput(this, binding.etCodeInput)
            // loginType 2 marks this as an SMS login, replayed by the loginEventsLiveData observer
            // once the user agrees.
            if(!viewModel.isAgreementChecked()){
                viewModel.showPrivacyDialog(context = this, loginType = 2)
                return@setOnClickListener
            }else{
                LoginTracker.reportPhoneLoginClick()
                val phoneNumber  = binding.etPhoneNumInput.text.toString().trim()
                val verificationCode = binding.etCodeInput.text.toString().trim()
                showLoading()
                viewModel.loginWithSms( phoneNumber,verificationCode)
            }

        }

        viewModel.smsResult.observe(this) { result ->
            hideLoading()
            // On success the countdown starts and focus moves to the code field. On failure only
            // the button is re-enabled, so the user can ask again.
            if(result){
                ToastUtil.showResourceLong(LoginR.string.phone_login_get_sms_verification_success_tips)
                binding.tvBtnGetVerificationCode.isEnabled = false
                binding.tvBtnGetVerificationCode.startCountDown()
                binding.etCodeInput.requestFocus()
            }else{
                binding.tvBtnGetVerificationCode.isEnabled = true
            }
        }
        // 登录结果
        viewModel.loginEventsLiveData.observe(this) { result ->
            val check = result.isCheck
            // When the user accepts, the agreement is saved as checked and the deferred action
            // runs again with the current field values; a loginType other than 1 or 2 does
            // nothing.
            if(check){
                viewModel.setAgreementChecked(true)
                when(result.loginType){
                    1 -> {
                        showLoading()
                        LoginTracker.reportPhoneWechatLoginClick()
                        viewModel.startWechatLogin(this, wechatAuthListener)
                    }
                    2 ->{
                        LoginTracker.reportPhoneLoginClick()
                        val phoneNumber = binding.etPhoneNumInput.text.toString().trim()
                        val verificationCode = binding.etCodeInput.text.toString().trim()
                        showLoading()
                        viewModel.loginWithSms( phoneNumber,verificationCode)
                    }
                }
            }
        }
        // 协议勾选状态监听
        viewModel.agreementState.observe(this) { checked ->
            binding.loginAgreementLayout.setChecked(checked)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Undoes the bypass set in onCreate.
        LoginSmsCooldown.setCooldownBypass(false)
    }

    /**
     * Built when the activity is constructed, so it exists before any click handler passes it to
     * startWechatLogin. Cancel and failure both clear the loading shown before the login began.
     */
    private val wechatAuthListener = object: LoginListener{

        override fun onCancel() {
            hideLoading()
            LoginTracker.reportLoginEvent("wechat", true)
        }

        override fun onFail(msg: String?) {
            hideLoading()
            // msg may be null; the tracker gets an empty string in that case.
            ToastUtil.showMessage(msg)
            LoginTracker.reportLoginError("wechat", msg ?: "", true)
        }

        // On success the auth code goes to the viewModel and loading is not hidden here.
        override fun onSuccess(code: String) {
            viewModel.loginWithWechatCode(code)
        }
    }

    /**
     * Runs on the main thread, so the viewModel is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: AuthResultEvent) {
        // the auth code is a credential, so only its presence is logged
        FMLog.debug("PhoneLoginActivity", "wechatLoginResp errCode: ${resp.authResp?.errCode}; code: ${if (resp.authResp?.code != null) "***" else null}")
        viewModel.onWechatResult(resp)
    }

    private fun isPhoneNumberValid():Boolean{
        return binding.etPhoneNumInput.text.toString().trim().length == 11
    }

    private fun updateLoginButtonState(){
        val phoneStr = binding.etPhoneNumInput.text.toString()
        val verifyStr = binding.etCodeInput.text.toString()
        // Only needs both fields to hold non-blank text. For example, phone "138" and code "1"
        // already enable the button, because full lengths are not checked here.
        val enable = phoneStr.isNotBlank() && verifyStr.isNotBlank()
        binding.tvBtnLogin.isEnabled = enable
    }

    override fun getPageName(): String {
        return "phone_login"
    }

    override fun getCustomServiceView(): View {
        return binding.layoutCustomService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate and cleared in onDestroy, so it lasts for this screen's
        // lifetime.
        LoginSmsCooldown.setCooldownBypass(true)
    }
}
