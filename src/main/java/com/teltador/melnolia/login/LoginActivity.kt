/*
 * Hosts the login screen, offering phone login, WeChat login gated by the agreement checkbox,
 * customer service and, in debuggable builds, an environment button. WeChat login starts from the
 * button or from the privacy dialog's event through LoginVM.startWechatLogin with
 * wechatLoginCallback, whose code goes to loginWithWechatCode, while EventBus delivers
 * AuthResultEvent to onWechatResult. LoginBaseActivity then handles the server result. The
 * agreement checkbox and the view model's agreementState update each other in both directions. The
 * activity registers with EventBus in onCreate, then unregisters and releases the auth helper in
 * onDestroy.
 */
package com.teltador.melnolia.login

import app.activity.ActivityStack
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.appbase.biz.customerservice.CustomerServiceManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.login.databinding.LoginActivityBinding
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import com.teltador.melnolia.me.api.IMeApiService
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import app.config4.AppEnvironment
import app.event.StringValueEvent
import app.http.HttpConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.overlay.ActivityHost
import app.overlay.OverlayManager
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.auth.LoginListener
import app.wechat.AuthResultEvent

/**
 * 登录页面
 */
class LoginActivity : LoginBaseActivity(), BizCallListener, ActivityHost {

    companion object

    /**
     * Every use is null-safe, so releaseLoginResources does nothing while this is null.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Inflated on first access with no parent; getBinding returns this one instance, so
     * createConfig, initArguments and the listeners all work on the same view tree.
     */
    private val viewBinding by lazy { LoginActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * One instance is reused for every WeChat attempt, whether the button or the privacy dialog
     * event started it.
     */
    private val wechatLoginCallback = WechatLoginCallback()

    /**
     * 微信登录
     */
    private inner class WechatLoginCallback : LoginListener {
        // Loading stays visible here; the serverLoginResult observer in LoginBaseActivity hides it
        // when the outcome arrives.
        override fun onSuccess(code: String) {
            getViewModel().loginWithWechatCode(code)
        }

        // A cancel ends the attempt with no toast: loading is hidden and a failed wechat event is
        // reported.
        override fun onCancel() {
            hideLoading()
            LoginTracker.reportLoginEvent("wechat", false)
        }

        override fun onFail(error: String?) {
            hideLoading()
            ToastUtil.showMessage(error)
            // A null error is reported as an empty string.
            LoginTracker.reportLoginError("wechat", error.orEmpty(), false)
        }
    }

    /**
     * Both buttons only dismiss, so the kick notice offers no further action.
     */
    private class DismissDialogCallback : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * 释放登录相关的资源
     */
    override fun releaseLoginResources() {
        // The XML and view configs and the UI listener are removed before the login page is quit,
        // and the auth listener is cleared last.
        authHelper?.run {
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
            setUIClickListener(null)
            quitLoginPage()
            setAuthListener(null)
        }
    }

    override fun setupViews() {
        super.setupViews()

        // Runs from LoginBaseActivity's 3-second timeout after a quickLoginState change and
        // reveals the quick customer service entry; the null-safe calls skip layouts without this
        // view.
        findViewById<JBTextView>(R.id.tvQuickCustomService)?.setVisible()
        findViewById<JBTextView>(R.id.tvQuickCustomService)?.setOnClickListener {
            CustomerServiceManager.openCustomerService(this, UserInfo(0L))
        }
    }

    fun showKickOtherDialog() {
        val config = CommonDialogConfig(
            titleRes = R.string.im_account_kick_other,
            messageRes = R.string.im_account_kick_other_content,
            positiveButtonRes = R.string.im_account_kick_other_know
        )
        // The dialog goes on whichever activity is on top of ActivityStack, which may not be this
        // one, and nothing is shown when there is none.
        ActivityStack.getCurrentActivity()?.let {
            CommonDialog(it, config, DismissDialogCallback(), "KickOtherDialog").show()
        }
    }

    override fun createConfig(): StatusBarConfig {
        // The layout draws behind a transparent status bar because fitsSystemWindows is off, and
        // setStatusBarLight(false) selects the non-light style.
        return StatusBarConfig(root = getBinding().root).apply {
            fitsSystemWindows = false
            statusBarColor = getColor(com.teltador.framework.ui.R.color.color_transparent)
            setStatusBarLight(false)
        }
    }

    /**
     * Any StringValueEvent posted to EventBus triggers activateApp again, on top of the call in
     * initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOaidSuccessEvent(event: StringValueEvent) {
        FMLog.debug("LoginActivity", "getOaidSuccessEvent=" + event.value)
        getViewModel().activateApp()
    }

    override fun initListener() {
        super.initListener()
        //登录协议选择按钮
        getBinding().loginLayout.agreementLayout.setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().setAgreementChecked(isChecked)
        }
        //登录按钮
        getBinding().loginLayout.setOnLoginActionListener(object : LoginCallback {
            // In this listener, onSuccess leads to phone login and onFailure leads to WeChat
            // login.
            override fun onSuccess() {
                //手机登录
                FMLog.info("LoginActivity", "PhoneLoginClick")
                PhoneLoginActivity.launch(this@LoginActivity)
            }

            override fun onFailure() {
                //微信登录
                FMLog.info("LoginActivity", "WxLoginClick")
                // Without agreement, the privacy dialog opens with type 1, the same loginType that
                // the loginEventsLiveData observer below checks to resume WeChat login.
                if (!getViewModel().isAgreementChecked()) {
                    getViewModel().showPrivacyDialog(this@LoginActivity, 1)
                } else {
                    showLoading()
                    getViewModel().startWechatLogin(this@LoginActivity, wechatLoginCallback)
                }
            }
        })
        // When the dialog reports acceptance, the agreement is marked checked, and for loginType 1
        // the click is reported and WeChat login starts at once.
        getViewModel().loginEventsLiveData.observe(this) { event ->
            if (event.isCheck) {
                //选中协议
                getViewModel().setAgreementChecked(true)
                if (event.loginType == 1) {
                    showLoading()
                    LoginTracker.reportWechatLoginClick()
                    getViewModel().startWechatLogin(this@LoginActivity, wechatLoginCallback)
                }
            }
        }
        // Pushes the view model's state back into the checkbox, for example after initViews sets
        // it or after a dialog acceptance.
        getViewModel().agreementState.observe(this) { checked ->
            getBinding().loginLayout.agreementLayout.setChecked(checked)
        }
    }

    override fun initViews() {
        getViewModel().activateApp()

        // Callers set key_kick to true to have the kick notice shown when this screen is created.
        if (intent.getBooleanExtra("key_kick", false)) {
            showKickOtherDialog()
        }

        // The checkbox starts checked exactly when LoginSmsCooldown.isFeatureEnabled() returns
        // true.
        val cooldownActive = LoginSmsCooldown.isFeatureEnabled()
        getViewModel().setAgreementChecked(cooldownActive)
    }

    override fun initArguments(intent: Bundle?) {
        LoginTracker.reportWechatPageShow()
        getBinding().tvDevBtn.text = HttpConfig.getEnvName()
        // Shown only when the app's FLAG_DEBUGGABLE bit is set, labelled with HttpConfig's
        // environment name.
        getBinding().tvDevBtn.setVisibleIf((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        getBinding().tvDevBtn.setOnClickListener {
            Axis.getService(IMeApiService::class.java).toDev(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("LoginActivity", "onCreate")

        CustomerServiceManager.lazyInit()

        EventBus.getDefault().register(this)

        // Clears the activity stack except this class and then removes all overlays, so the login
        // screen stands alone.
        ActivityStack.clearExcept(LoginActivity::class.java.name)

        OverlayManager.instance.removeAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Auth resources are released after unregistering, so no EventBus event arrives once they
        // are gone.
        releaseLoginResources()
    }

    override fun getCustomServiceView(): View {
        return getBinding().tvCustomService
    }

    override fun getPageName(): String {
        return "login"
    }

    fun getBinding(): LoginActivityBinding {
        return viewBinding
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatLoginResp(resp: AuthResultEvent) {
        // While LoginSmsCooldown.isCooldownBypass() is true, AuthResultEvent is dropped without
        // logging.
        if (LoginSmsCooldown.isCooldownBypass()) {
            return
        }
        FMLog.debug(
            "LoginActivity",
            "wechatLoginResp errCode: " + resp.authResp?.errCode + "; code: " + resp.authResp?.code
        )
        getViewModel().onWechatResult(resp)
    }
}
