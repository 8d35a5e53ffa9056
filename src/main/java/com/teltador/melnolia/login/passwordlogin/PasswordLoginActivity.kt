/*
 * Shows the account-and-password login screen, which also offers WeChat login. Both login buttons
 * are gated by the agreement checkbox. When it is unchecked, the view model shows a privacy dialog
 * tagged with a login type (1 for WeChat, 3 for password). If loginEventsLiveData later reports
 * the dialog was accepted, the activity checks the agreement and replays that login. WeChat auth
 * results arrive over EventBus while the activity is registered and go to the view model.
 * wechatLoginListener turns cancel and failure callbacks into hidden loading, toasts and tracking
 * events. For the activity's lifetime it switches LoginSmsCooldown bypass on.
 */
package com.teltador.melnolia.login.passwordlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.wechat.AuthResultEvent
import app.common.KeyboardUtil
import app.config4.AppEnvironment
import app.overlay.ActivityHost
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.login.LoginBaseActivity
import com.teltador.melnolia.login.LoginSmsCooldown
import com.teltador.melnolia.login.LoginTracker
import com.teltador.melnolia.login.databinding.PasswordLoginActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.watcher.SimpleTextWatcher
import app.display.ScreenUtil
import app.auth.LoginListener
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import util.ext.isNotBlank

class PasswordLoginActivity : LoginBaseActivity(), BizCallListener, ActivityHost {
    /**
     * Inflated once on first access and shared by every view lookup below, including the content
     * view handed to the status bar config.
     */
    private val vb by lazy {
        PasswordLoginActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, PasswordLoginActivity::class.java)
            act.startActivity(intent)
        }
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            setStatusBarLight(false)
            setBackgroundColor(R.color.color_transparent)
        }
    }

    override fun initArguments(bundle: Bundle?) {
        // Records the page-show event (and its First twin on a same-day first launch), then pushes
        // the title below the status bar.
        LoginTracker.reportPhoneLoginPageShow()
        (vb.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ScreenUtil.getStatusBarHeight(this)
    }

    override fun initListener() {
        super.initListener()
        vb.ivBtnBack.setOnClickListener {
            KeyboardUtil.hideSoftInput(this, vb.etAccountInput)
            finish()
        }
        vb.loginAgreementLayout.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreementChecked(isChecked)
        }
        vb.ivWechatIcon.setOnClickListener {
            FMLog.info("PasswordLoginActivity", "ivWechatIcon")
            // Without agreement the login is not started. The dialog is tagged 1 so
            // loginEventsLiveData can resume WeChat login if the user accepts.
            if (!viewModel.isAgreementChecked()) {
                // 1: wechat login
                viewModel.showPrivacyDialog(this, 1)
                return@setOnClickListener
            }
            LoginTracker.reportPhoneWechatLoginClick()
            showLoading()
            viewModel.startWechatLogin(this, wechatLoginListener)
        }
        // Both fields re-evaluate the login button on every edit.
        vb.etAccountInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        vb.etPasswordInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        vb.tvBtnLogin.setOnClickListener {
            FMLog.info("PasswordLoginActivity", "tvBtnLogin")
            KeyboardUtil.hideSoftInput(this, vb.etPasswordInput)
            if (!viewModel.isAgreementChecked()) {
                // 3: password login
                viewModel.showPrivacyDialog(this, 3)
                return@setOnClickListener
            }
            LoginTracker.reportPhoneLoginClick()
            // Both inputs are trimmed before login, whereas updateSubmitEnabled checks the
            // untrimmed text.
            val account = vb.etAccountInput.text.toString().trim()
            val password = vb.etPasswordInput.text.toString().trim()
            showLoading()
            viewModel.loginWithAccount(account, password)
        }
        // Fires after the privacy dialog. Only an isCheck event marks the agreement and replays
        // the login for the type the dialog was opened with, reading the fields afresh. Types
        // other than 1 and 3 do nothing.
        viewModel.loginEventsLiveData.observe(this) {
            if (it.isCheck) {
                viewModel.setAgreementChecked(true)
                when (it.loginType) {
                    1 -> { // wechat
                        showLoading()
                        viewModel.startWechatLogin(this, wechatLoginListener)
                    }

                    3 -> { // password
                        val account = vb.etAccountInput.text.toString().trim()
                        val password = vb.etPasswordInput.text.toString().trim()
                        showLoading()
                        viewModel.loginWithAccount(account, password)
                    }
                }
            }
        }
        // Keeps the checkbox in step with the view model, including changes made from the dialog
        // path above.
        viewModel.agreementState.observe(this) { agreed ->
            vb.loginAgreementLayout.setChecked(agreed)
        }
    }

    override fun initViews() {
        // The starting agreement state comes from the key_agree extra, which defaults to false.
        // start() never sets this extra.
        viewModel.setAgreementChecked(intent.getBooleanExtra("key_agree", false))
        // The keyboard opens on the account field 500 ms after views are set up.
        vb.etAccountInput.postDelayed({
            KeyboardUtil.toggleSoftInput(this, vb.etAccountInput)
        }, 500)

        AppEnvironment.instance.isDebug()

        // Pairs with unregister in onDestroy; wechatLoginResp receives events only between the
        // two.
        EventBus.getDefault().register(this)
    }

    override fun interceptBack(fromBackKey: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, vb.etAccountInput)
        return super.interceptBack(fromBackKey)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Bypass is on while this screen exists and cleared again in onDestroy.
        LoginSmsCooldown.setCooldownBypass(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        LoginSmsCooldown.setCooldownBypass(false)
    }

    override fun getCustomServiceView(): View {
        return vb.layoutCustomService
    }

    override fun getPageName(): String? {
        return "phone_login"
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideSoftInput(this, vb.etAccountInput)
    }

    /**
     * The button is enabled only when both fields are not blank. For example, account "abc" with
     * an empty password keeps it disabled.
     */
    private fun updateSubmitEnabled() {
        val account = vb.etAccountInput.text.toString()
        val password = vb.etPasswordInput.text.toString()
        vb.tvBtnLogin.isEnabled = account.isNotBlank() && password.isNotBlank()
    }

    /**
     * Only cancel and fail hide the loading here. onSuccess hands the code to viewModel with the
     * loading still shown.
     */
    private val wechatLoginListener = object : LoginListener {
        override fun onCancel() {
            hideLoading()
            // activity true makes the dispatcher post the phone-page WeChat cancel event.
            LoginTracker.reportLoginEvent("wechat", true)
        }

        override fun onFail(msg: String?) {
            hideLoading()
            ToastUtil.instance.showMessage(msg)
            // A null message still toasts and is tracked with an empty label.
            LoginTracker.reportLoginError("wechat", msg ?: "", true)
        }

        override fun onSuccess(code: String) {
            viewModel.loginWithWechatCode(code)

        }
    }

    /**
     * Called on the main thread for each AuthResultEvent posted while registered. The log prints
     * only "empty" or "***" in place of the auth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: AuthResultEvent) {
        FMLog.debug(
            "PasswordLoginActivity",
            "wechatLoginResp errCode: ${resp.authResp?.errCode}; code: ${if (resp.authResp?.code.isNullOrEmpty()) "empty" else "***"}"
        )
        viewModel.onWechatResult(resp)
    }
}
