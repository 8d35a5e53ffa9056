/*
 * Decides where a launch of the app goes after the splash screen. initViews first drops a launcher
 * start that only refocuses an existing task. It then lets UrlHandler consume face-auth links and
 * caches any other link with AppRouter. Everything after that is gated on privacy consent, and
 * then checkLogin picks the login or main screen. Refusing consent closes the activity, while
 * agreeing in the dialog goes straight to login. Every navigation path ends by finishing this
 * activity, and both of the countdown view's callbacks lead to the main screen.
 */
package com.teltador.melnolia.splash

import app.account.AccountManager
import app.activity.ActivityStack
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.MainActivity
import com.teltador.melnolia.appbase.dialog.PrivacyDialog
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.databinding.SplashActivityBinding
import com.teltador.melnolia.login.api.ILoginApiService
import com.teltador.melnolia.R
import app.config4.AppEnvironment
import org.greenrobot.eventbus.EventBus
import app.event.PrivacyAgreedEvent
import app.im.ImClient
import app.privacy.PrivacyConsent
import app.router2.AppRouter
import app.router2.UrlHandler
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import app.account2.AccountModel

class SplashActivity : BaseNativeActivity() {

    /**
     * Inflated with no parent and not attached, then handed to StatusBarConfig in createConfig as
     * the content view; being lazy, it inflates on first access from createConfig or initListener.
     */
    private val binding: SplashActivityBinding by lazy {
        SplashActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private fun checkLogin() {
        val userInfo = AccountModel.getUserInfo()
        FMLog.info(TAG, "checkIsLogin isLogin=${AccountManager.isLoggedIn()}, userInfo=$userInfo")
        // Any of three cases sends the user to login: no stored user info, a sex still equal to
        // EGender.UNKNOWN's value, or AccountManager reporting no login; only a logged-in user
        // with a known sex reaches the main screen.
        if (userInfo == null || userInfo.sex == EGender.UNKNOWN.value || !AccountManager.isLoggedIn()) {
            navigateToLogin()
        } else {
            navigateToMain()
        }
    }

    /**
     * Returns the consent state as it was on entry, so false means a dialog is now showing and
     * initViews must stop; the dialog's buttons then drive navigation.
     */
    private fun showPrivacyDialogIfNeeded(): Boolean {
        val isPrivacyAgreed = PrivacyConsent.isAgreed()
        if (!isPrivacyAgreed) {
            val privacyDialog = PrivacyDialog(
                this,
                R.string.privacy_dialog_button_disagree_and_exit,
                object : PrivacyDialog.ActionListener {

                    override fun onAgree(dialog: Dialog) {
                        dialog.dismiss()
                        PrivacyConsent.agree()
                        EventBus.getDefault().post(PrivacyAgreedEvent())
                        // Statistics events fire only on the first launch of the same day, as
                        // judged by AppEnvironment.
                        if (AppEnvironment.isFirstLaunchSameDay()) {
                            StatisticsUtil.postEvent("FirstPrivacyDialogAgreeBtnClick")
                        }
                        // After agreeing, the flow goes to login directly instead of through
                        // checkLogin.
                        navigateToLogin()
                    }

                    override fun onDisagree(dialog: Dialog) {
                        if (AppEnvironment.isFirstLaunchSameDay()) {
                            StatisticsUtil.postEvent("FirstPrivacyDialogDisagreeBtnClick")
                        }
                        dialog.dismiss()
                        // Refusing consent ends the splash without navigating anywhere.
                        finish()
                        AppEnvironment.hideSplash()
                    }
                })
            if (AppEnvironment.isFirstLaunchSameDay()) {
                privacyDialog.setOnShowListener { StatisticsUtil.postEvent("FirstPrivacyDialogShow") }
            }
            privacyDialog.show()
        }
        return isPrivacyAgreed
    }

    private fun navigateToLogin() {
        // Starts the IM client and clears its stored login info before handing off; if Axis
        // returns no ILoginApiService, no login screen opens but this activity still finishes.
        ImClient.start()
        AccountModel.updateImLoginInfo(null)
        Axis.getService(ILoginApiService::class.java)?.toLogin(this, true, false)
        finish()
    }

    private fun navigateToMain() {
        // If a MainActivity already lives in the stack, the common service clears the other
        // activities instead of starting a second MainActivity.
        if (ActivityStack.hasActivity(MainActivity::class.java.name)) {
            Axis.getService(ICommonApiService::class.java).clearExceptMainAndCalling()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            setImmersive(false)
            setBackgroundColor(R.color.color_transparent)
            setFullScreen(true)
            setStatusBarMode(0)
        }
    }

    /**
     * A denied permission request also routes to login.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        FMLog.debug(TAG, "onPermissionsDenied $perms")
        navigateToLogin()
    }

    override fun initViews() {
        // The flag is tested by masking intent.flags; all four conditions below must hold for the
        // splash to be skipped.
        val broughtToFront: Boolean = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
        val taskRoot = isTaskRoot
        val isCategoryLauncher = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        val isActionMain = intent.action == Intent.ACTION_MAIN
        // A launcher start that only brings an existing task to the front needs no second splash
        val ignoreSplash: Boolean = !taskRoot && broughtToFront && isCategoryLauncher && isActionMain

        FMLog.info(
            TAG,
            "onCreate ignoreSplash=$ignoreSplash, " +
                    "taskRoot=${taskRoot}, " +
                    "broughtToFront=${broughtToFront}, " +
                    "isCategoryLauncher=${isCategoryLauncher}, " +
                    "isActionMain=${isActionMain}"
        )

        if (ignoreSplash) {
            finish()
            return
        }

        // A face-auth URI is fully handled by UrlHandler and ends the splash; any other data URI
        // is cached with AppRouter before the privacy and login checks run.
        if (UrlHandler.handleFaceAuthUri(intent?.data)) {
            finish()
            return
        }
        AppRouter.cacheUri(intent?.data)

        val privacy = showPrivacyDialogIfNeeded()
        FMLog.info(TAG, "privacy=$privacy")
        if (!privacy) return

        // Reached only when consent was already given on entry.
        checkLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info(TAG, "onCreate data=${intent?.data}")
    }

    override fun initListener() {
        // Skip and countdown end both lead to the main screen without a login check.
        binding.countdownLayout.mCountdownListener = object : SplashCountdownLayout.CountdownListener {
            override fun onSkip() {
                navigateToMain()
            }

            override fun onCountdownFinish() {
                navigateToMain()
            }
        }
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
