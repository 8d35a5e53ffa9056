/*
 * Hosts the view-based settings page. It inflates the settings layout, builds a title bar around
 * it, and wires each row to a route or a screen launch. Three rows carry a red dot whose flag is
 * kept in CommonDBCache; the flag defaults to shown and is cleared for good on the first tap. The
 * About Us dot instead follows the app-upgrade value of the shared red point data, delivered
 * through a KVO binder that is bound in initViews and released in onDestroy. Signing out goes
 * through a confirm dialog, then the view model's signOut, then the signOutResult observer that
 * ends the progress state.
 */
package com.teltador.melnolia.me.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.aboutus.AboutUsActivity
import com.teltador.melnolia.me.databinding.ActivitySettingBinding
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.redpoint.MainRedPointManager
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.ui.showTopGradient
import toast.ToastUtil
import app.url.UrlConstant
import app.viewutil.setVisibleIf

/**
 * Registered under a router path, so AppRouter URLs can open this page as well as start().
 */
@Route(path = "/setting/home")
class SettingActivity : BaseNativeActivity() {
    /**
     * Inflated lazily on first use with no parent; createConfig reads vb.root, so the layout
     * exists by the time the title bar config takes it as the content view.
     */
    private val vb by lazy { ActivitySettingBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes and is shared by the listeners below and by LogoutListener.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    override fun createConfig(): StatusBarConfig {
        // The settings layout is handed over as the content view; the title text comes from
        // resources and the divider under the bar is turned off.
        val config = StatusBarConfig(contentView = vb.root)
        config.setTitleBar(TitleBarData(title = getString(R.string.setting_title), backgroundColor = 0))
        config.setShowDivider(false)
        return config
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
    }

    override fun initViews() {
        StatisticsUtil.postEvent("MeSettingPageShow")
        // Subscribes this activity's @KvoMethodAnnotation handlers to the shared red point data;
        // onDestroy undoes the binding.
        lifecycleHelper.bind(MainRedPointManager.redPointData)
        mViewModel.fetchUserConfig()
        mViewModel.checkIsExamine()

        // Each flag defaults to true, so the dot shows when nothing has been stored yet; tapping
        // the row stores false, and the dot then stays hidden on later visits.
        CommonDBCache.getBoolean(R.string.db_setting_permission_guide_red_point, true).also {
            vb.phoneSettingItem.setLeftRedPointVisible(it)
        }
        CommonDBCache.getBoolean(R.string.db_setting_account_security_red_point, true).also {
            vb.accountSecurityItem.setLeftRedPointVisible(it)
        }
        CommonDBCache.getBoolean(R.string.db_setting_no_disturb_red_point, true).also {
            vb.noDisturbItem.setLeftRedPointVisible(it)
        }
    }

    /**
     * Created when the activity is constructed, so it is ready before initViews binds to it, even
     * though it is declared below.
     */
    private val lifecycleHelper = KvoBinder(this)

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.unbindAll()
    }

    // Called by the KVO binder when the app upgrade flag of the red point data changes.
    @KvoMethodAnnotation(name = "kvo_app_upgrade", sourceClass = MainRedPointData::class)
    private fun isShowUpgradeRedDot(event: KvoEvent) {
        // A null new value falls back to 0, so a missing flag hides the dot. For example, 1 shows
        // it and 0 hides it.
        setShowAboutUsRedDot(event.newValue as Int? ?: 0)
    }

    /**
     * The dot is visible only for a strictly positive value, so a negative value hides it just as
     * 0 does. This method is public, so it can also be driven directly.
     */
    fun setShowAboutUsRedDot(won: Int) {
        FMLog.debugWhenEnabled("SettingActivity", "setShowAboutUsRedDot $won")
        vb.aboutUsRedPointIcon.setVisibleIf(won > 0)
    }

    override fun initListener() {

        vb.accountSecurityItem.setOnClickListener(::onAccountSecurityClick)

        vb.priceSettingItem.setOnClickListener(::onPriceSettingClick)

        vb.phoneSettingItem.setOnClickListener(::onPermissionGuideClick)

        vb.messageNotifyItem.setOnClickListener(::onMessageNotifyClick)

        vb.privacySettingItem.setOnClickListener(::onPrivacySettingClick)

        vb.noDisturbItem.setOnClickListener (::onNoDisturbClick)

        // Ends the progress state shown by LogoutListener whatever the outcome; only a false
        // result raises a failure toast.
        mViewModel.signOutResult.observe(this) {
            onLoadFinished()
            if (!it) ToastUtil.showResourceLong(R.string.me_sign_out_failed_tips)
        }

        mViewModel.examineResult.observe(this) {}

        vb.sayHiItem.setOnClickListener(::onGreetClick)

        vb.aboutUsItem.setOnClickListener(::onAboutUsClick)

        vb.beautyItem.setOnClickListener(::onBeautySettingClick)

        // Logout needs confirmation, and nothing is signed out until the dialog's positive button
        // is pressed.
        vb.logoutButton.setOnClickListener {
            val dialogConfig = CommonDialogConfig(
                titleRes = R.string.me_sign_out_dialog_title,
                messageRes = R.string.me_sign_out_dialog_message,
                positiveButtonRes = com.teltador.melnolia.appbase.R.string.common_confirm,
                negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel
            )
            CommonDialog(
                context = this,
                dialogConfig = dialogConfig,
                listener = LogoutListener(this),
                name = "SettingLogoutDialog"
            ).show()
        }

        vb.personalInfoListItem.setOnClickListener(::onPersonalInfoListClick)

        vb.thirdProtocolItem.setOnClickListener(::onThirdProtocolClick)

        vb.blackUserListItem.setOnClickListener(::onBlackedUserListClick)

        vb.hideOnlineListItem.setOnClickListener(::onHideOnlineListClick)


    }


    /**
     * Nested rather than inner, so it receives the activity explicitly. It can still reach the
     * private mViewModel because Kotlin lets nested classes see the outer class's private members.
     */
    class LogoutListener(private val activity: SettingActivity) :
        CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            // Progress goes up before signOut, so the page shows work until the signOutResult
            // observer calls onLoadFinished.
            activity.showProgress()
            activity.mViewModel.signOut()
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }


    private fun onMessageNotifyClick(view: View) {
        AppRouter.routeUrl("/setting/messageNotify")
    }


    private fun onPersonalInfoListClick(view: View) {
        val url = UrlConstant.instance.userInfoChecklistUrl
        // The page title is a fixed string here, while the third-party page below reads its title
        // from resources.
        Axis.getService(ICommonApiService::class.java).toWebView(this, "个人信息收集清单", url)
    }

    private fun onThirdProtocolClick(view: View) {
        val title = getString(R.string.setting_third_protocol)
        val outUrl = UrlConstant.instance.thirdPartSdkUrl
        Axis.getService(ICommonApiService::class.java)?.toWebView(this, title, outUrl)
    }

    /**
     * Routing happens first, then the stored flag and the visible dot are both cleared, so the row
     * stays free of the dot now and on later visits.
     */
    private fun onAccountSecurityClick(view: View) {
        AppRouter.routeUrl("/setting/accountSecurity")
        CommonDBCache.put(R.string.db_setting_account_security_red_point, false)
        vb.accountSecurityItem.setLeftRedPointVisible(false)
    }

    private fun onHideOnlineListClick(view: View) {
        AppRouter.routeUrl("/user/hideOnlineList")
    }

    private fun onBlackedUserListClick(view: View) {
        AppRouter.routeUrl("/user/blackedUserList")
    }

    private fun onPriceSettingClick(view: View) {
        // While a call is running, the price page is not opened and only a toast explains why.
        if(CallRuntime.isInCall()) {
            ToastUtil.showResourceLong(R.string.setting_price_setting_calling_limit_tips)
        } else {
            AppRouter.routeUrl("/setting/priceSetting")
        }
    }

    private fun onPermissionGuideClick(view: View) {
        CommonDBCache.put(R.string.db_setting_permission_guide_red_point, false)
        vb.phoneSettingItem.setLeftRedPointVisible(false)
        AppRouter.routeUrl("/setting/permissionGuide")
    }

    private fun onNoDisturbClick(view: View) {
        CommonDBCache.put(R.string.db_setting_no_disturb_red_point, false)
        vb.noDisturbItem.setLeftRedPointVisible(false)
        AppRouter.routeUrl("/setting/settingNoDisturb")
    }

    private fun onPrivacySettingClick(view: View) {
        AppRouter.routeUrl("/setting/privacySetting")
    }

    private fun onGreetClick(view: View) {
        AppRouter.routeUrl("/setting/greet")
    }

    private fun onAboutUsClick(view: View) {
        // The page-show event is posted before the launch, so it counts each tap on the row.
        StatisticsUtil.postEvent("MeAboutWePageShow")
        AboutUsActivity.launch(this)
    }

    private fun onBeautySettingClick(view: View) {
        // Same in-call guard as the price page; the click event is posted only when the page
        // actually opens.
        if(CallRuntime.isInCall()) {
            ToastUtil.showResourceLong(R.string.setting_beauty_setting_limit_while_in_call)
        } else {
            StatisticsUtil.postEvent("MeBeautySettingClick")
            AppRouter.routeUrl("/setting/beauty")
        }
    }


    companion object {
        /**
         * Starts the page with a plain intent that carries no extras.
         */
        fun start(act: Activity) {
            act.startActivity(Intent(act, SettingActivity::class.java))
        }
    }
}
