/*
 * Shows the account security screen: a password row, a bound-phone row, and rows that open other
 * setting pages. During setup the activity binds the current user to a KVO binder so that phone
 * changes update the phone row. It also asks the view model whether a password is set while a
 * loading indicator shows, and restores the password row's red point from a stored flag. The
 * password status reaches the row either as the view model's LiveData result or as a
 * PasswordSetSuccessEvent from EventBus, and both paths go through applyPasswordStatus. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, which also unbinds the KVO
 * binder.
 */
package com.teltador.melnolia.me.accountsecurity

import app.account2.AccountModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.accountsecurity.passwordsetting.PasswordSetSuccessEvent
import com.teltador.melnolia.me.databinding.AccountSecurityActivityBinding
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.AppRouter
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient

@Route(path = "/setting/accountSecurity")
class AccountSecurityActivity : BaseNativeActivity() {

    companion object

    /**
     * Null until the first status is applied; after that it holds the last value passed to
     * applyPasswordStatus.
     */
    private var passwordSet: Boolean? = null

    /**
     * Inflated with no parent; the first access happens in createConfig, where its root becomes
     * the content view.
     */
    private val binding by lazy {
        AccountSecurityActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Bound to the current UserInfo in initViews and unbound in onDestroy.
     */
    private val userInfoManager = KvoBinder(this)

    private val viewModel by lazy {
        ViewModelProvider(this)[AccountSecurityVM::class.java]
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(
            contentView = binding.root
        ).apply {
            // A background color of 0 is a fully transparent ARGB value.
            setTitleBar(TitleBarData(getString(R.string.setting_account_security), backgroundColor = 0))
            setImmersive(false)
        }
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
    }

    override fun initListener() {
        binding.run {
            vItemPasswordSetting.setOnClickListener(::onPasswordSettingClick)
            vItemBindPhone.setOnClickListener(::onPhoneAuthClick)
            vItemWelvoMex.setOnClickListener(::onWelvoMexClick)
            vItemDeleteAccount.setOnClickListener(::onAccountCancellationClick)
        }
        // Any result hides the loader shown in initViews, but only a success changes the row, so
        // on failure the row keeps its current text.
        viewModel.passwordCheckResult.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiSuccess) {
                this applyPasswordStatus it.data.has_set
            }
        }
    }

    private fun onPasswordSettingClick(view: View) {
        AppRouter.routeUrl("/setting/passwordSetting")
        // The red point is only shown until the password page has been opened once
        CommonDBCache.put(R.string.db_account_password_setting_red_point, false)
        binding.vItemPasswordSetting.setLeftRedPointVisible(false)
    }

    private fun onPhoneAuthClick(view: View) {
        AppRouter.routeUrl("/setting/phoneAuth")
    }

    private fun onWelvoMexClick(view: View) {
        AppRouter.routeUrl("/setting/welvoMexSetting")
    }

    private fun onAccountCancellationClick(view: View) {
        AppRouter.routeUrl("/setting/accountCancellation")
    }

    override fun initViews() {
        // With no user info, nothing is bound and the phone row is not filled in from KVO.
        AccountModel.userInfo?.let { info ->
            userInfoManager.apply {
                // Unbinding first keeps a repeated initViews from leaving an earlier binding
                // alive.
                unbind()
                bind(info)
            }
        }

        showLoading()
        viewModel.checkHasSetPassword()

        val redPointVisible =
            CommonDBCache.getBoolean(R.string.db_account_password_setting_red_point, true)
        binding.vItemPasswordSetting.setLeftRedPointVisible(redPointVisible)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        userInfoManager.unbind()
    }

    /**
     * MAIN thread mode is used because the handler writes to views through applyPasswordStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setPasswordSuccessEvent(event: PasswordSetSuccessEvent) {
        this applyPasswordStatus true
    }

    // Invoked by the KVO binder whenever the bound user's phone changes
    @KvoMethodAnnotation(name = "kvo_phone", sourceClass = UserInfo::class)
    private fun phoneAuthUpdate(event: KvoEvent) {
        // A null new value becomes an empty string, which clears the phone row's text.
        setPhoneValue(phone = event.newValue as String? ?: "")
    }

    private fun setPhoneValue(phone: String) {
        binding.vItemBindPhone.setValueText(phone)
    }

    /**
     * Shared by the LiveData observer and the EventBus handler; true shows the password-set tip,
     * false shows the common unset text.
     */
    private infix fun applyPasswordStatus(isPasswordSet: Boolean) {
        passwordSet = isPasswordSet
        binding.vItemPasswordSetting.run {
            if (isPasswordSet) {
                setValueText(R.string.account_security_password_set_tips)
            } else {
                setValueText(com.teltador.melnolia.appbase.R.string.common_unset)
            }
        }
    }
}
