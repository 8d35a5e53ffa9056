/*
 * Shared base for login screens that routes the view model's serverLoginResult either to
 * registration or the main screen, or to a dialog, a toast or phone login chosen by error code.
 * Subclasses supply the customer service view and page name, and may override setupViews,
 * releaseLoginResources, handleLoginSuccess and retryLogin. A quickLoginState change schedules a
 * 3-second timeout that calls setupViews. A LoginEvent of type 1 or destruction cancels that
 * timeout. The view model's login state is reset before super.onCreate runs.
 */
package com.teltador.melnolia.login

import app.account2.AccountModel
import app.activity.ActivityStack
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.customerservice.CustomerServiceManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import com.teltador.melnolia.login.register.RegisterActivity
import com.teltador.melnolia.me.api.IMeApiService
import app.event.LoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ResourceUtils
import util.ext.showToast
import app.ui.showDialog

abstract class LoginBaseActivity : BaseNativeActivity() {

    companion object

    /**
     * initListener wires this view to open customer service.
     */
    protected abstract fun getCustomServiceView(): View

    protected open fun setupViews() {}

    protected open fun releaseLoginResources() {}

    /**
     * result.value must be the LoginParam of the request, or the cast throws.
     */
    protected open fun handleLoginSuccess(result: ApiResult.ApiSuccess<JBResponse<ServerLoginResp>>) {
        val loginParam = result.value as LoginParam
        val resp = result.data.data

        // 已完善资料则进入主页，否则进入注册页
        if (resp == null || resp.hadInfo != 1) {
            // A null body is treated like an incomplete profile, so ServerLoginResp(null) is
            // passed on; any hadInfo other than 1 also lands here.
            RegisterActivity.start(this, resp ?: ServerLoginResp(null), loginParam.loginType)
        } else {
            // The !! holds because this branch requires a non-null resp; the account is stored
            // before the main screen opens and this page finishes.
            AccountModel.onLoginSuccess(result.data.data!!)

            val commonApiService = Axis.getService(
                ICommonApiService::class.java
            )
            commonApiService.toMain(this)
            finish()
        }
    }

    private fun handleLoginError(error: ApiResult.ApiError<JBResponse<ServerLoginResp>>) {
        val param: LoginParam = error.value as LoginParam
        // Only the toast branch sets this, so quick-login resources are released only when the
        // user stays on the page.
        var shouldRelease = false

        // For example, code 10015 shows the retry dialog, 10001 the failed dialog with customer
        // service, and 403 a toast, while 500 on a page other than phone_login opens
        // PhoneLoginActivity.
        if (error.error.code == 10015) {
            showRetryLoginDialog(param, error.error.msg)
        } else if (error.error.code == 10001) {
            showLoginFailedDialog(
                error.error.msg,
                error.data?.data?.userInfo
            )
        } else if (error.error.code == 403 || getPageName() == "phone_login") {
            // 提示错误后停留在当前页面
            showToast(error.error.msg)
            shouldRelease = true
        } else {
            // Any other code on pages other than phone_login falls back to phone login.
            PhoneLoginActivity.launch(this)
        }

        // 如果是一键登录失败，释放资源
        if (param.loginType == "quick" && shouldRelease) {
            releaseLoginResources()
        }
    }

    /**
     * Shows loading, which the serverLoginResult observer hides when the new result arrives.
     */
    protected open fun retryLogin(loginParam: LoginParam) {
        showLoading()
        getViewModel().loginWithParam(loginParam)
    }

    protected fun showRetryLoginDialog(loginParam: LoginParam, errMsg: String) {
        val negativeBtnText = ResourceUtils.getString(R.string.login_failed_dialog_negative_btn)
        val config = CommonDialogConfig(
            title = "是否继续登录？",
            message = errMsg,
            negativeButton = negativeBtnText,
            positiveButton = "继续登录"
        )

        val callback = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                retryLogin(loginParam)
            }
        }

        // Shown on the top activity from ActivityStack; nothing happens when there is none.
        ActivityStack.getCurrentActivity()
            ?.let { activity ->
                CommonDialog(activity, config, callback, "LoginFailedDialog").showDialog()
            }
    }

    protected fun showLoginFailedDialog(errMsg: String, userInfo: UserInfo?) {
        val title = ResourceUtils.getString(R.string.login_failed_dialog_title)
        // An empty server message is replaced by the generic phone login failure text.
        val content =
            if (errMsg.isEmpty()) ResourceUtils.getString(R.string.phone_login_failed_tips) else errMsg
        val negativeBtnText = ResourceUtils.getString(R.string.login_failed_dialog_negative_btn)
        val positiveButtonText = ResourceUtils.getString(R.string.login_failed_dialog_positive_btn)

        val config = CommonDialogConfig(
            title = title,
            message = content,
            negativeButton = negativeBtnText,
            positiveButton = positiveButtonText
        )

        val callback = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            // The positive button leaves the dialog open and opens customer service only if the
            // IMeApiService lookup is non-null, using UserInfo(0L) when the error carried no user.
            override fun onPositiveClick(dialog: Dialog) {

                val service = Axis.getService(
                    IMeApiService::class.java
                )
                if (service != null) {
                    val info: UserInfo = userInfo ?: UserInfo(0L)
                    service.toCustomerService(this@LoginBaseActivity, info)
                }
            }
        }

        // Unlike the retry dialog, this one is bound to this activity rather than to the top of
        // ActivityStack.
        CommonDialog(this, config, callback, "LoginFailedDialog").show()
    }

    override fun initListener() {
        getCustomServiceView().setOnClickListener {
            CustomerServiceManager.openCustomerService(this, UserInfo(0L))
        }

        // 点击登录的返回接口
        var serverLoginResult = getViewModel().serverLoginResult
        // Every result hides loading first; a result matching neither branch does nothing more.
        serverLoginResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiSuccess<JBResponse<ServerLoginResp>> -> handleLoginSuccess(result)
                is ApiResult.ApiError<JBResponse<ServerLoginResp>> -> handleLoginError(result)
            }
        }

        val quickLoginState = getViewModel().quickLoginState
        quickLoginState.observe(this@LoginBaseActivity) {
            // Each emission posts timeoutRunnable to run setupViews 3,000 ms later on the main
            // thread.
            FMTaskExecutor.lazyInstance().postToMainDelayed(timeoutRunnable, 3_000)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginEvent) {
        FMLog.debug("LoginBaseActivity", "loginSuccess")
        // Only type 1 cancels the pending timeout and closes this page; this fires only while a
        // subclass is registered with EventBus, as LoginActivity is.
        if (event.type == 1) {
            FMTaskExecutor.lazyInstance().removeFromMain(timeoutRunnable)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The reset runs before super.onCreate, so any setup done there sees cleared login state.
        getViewModel().resetLoginState()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending timeout so setupViews does not run after destruction.
        FMTaskExecutor.lazyInstance().removeFromMain(timeoutRunnable)
    }

    /**
     * The JvmName prevents a JVM signature clash between this property's getter and the
     * getViewModel() method.
     */
    @get:JvmName("loginViewModel")
    protected val viewModel by lazy {
        // ViewModelProvider(this) scopes LoginVM to the activity, so base and subclass share one
        // instance.
        ViewModelProvider(this).get(LoginVM::class.java)
    }

    protected fun getViewModel(): LoginVM {
        return viewModel
    }

    /**
     * Calls the subclass's setupViews; in LoginActivity this reveals the quick customer service
     * entry.
     */
    private val timeoutRunnable = Runnable {
        setupViews()
    }
}
