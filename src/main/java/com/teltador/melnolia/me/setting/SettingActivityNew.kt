/*
 * Shows a Compose version of the settings page. onCreate turns on edge-to-edge drawing, makes both
 * system bars transparent with dark status-bar icons, binds the red point KVO data, and sets
 * SettingScreen as the content. The screen receives the SettingVM, a back action that finishes the
 * activity, and a logout action that opens the confirm dialog. Upgrade changes go to the view
 * model rather than to views, so the Compose screen reads the About Us dot from SettingVM.
 */
package com.teltador.melnolia.me.setting

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.me.R
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.redpoint.MainRedPointManager

@Route(path = "/setting/home_new")
class SettingActivityNew : BaseActivity() {

    /**
     * Scoped to this activity by ViewModelProvider, so it survives configuration changes and is
     * shared by the screen, the dialog and the KVO handler.
     */
    private val mVM by lazy { ViewModelProvider(this).get(SettingVM::class.java) }
    private val lifecycleHelper = KvoBinder(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Content is laid out behind the status and navigation bars, which are made see-through so
        // the Compose screen paints under them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Light status-bar appearance gives dark icons, so they stay readable over a light
            // background drawn beneath the transparent bar.
            isAppearanceLightStatusBars = true
        }

        // Enables the @KvoMethodAnnotation handler below; onDestroy releases the binding.
        lifecycleHelper.bind(MainRedPointManager.redPointData)

        setContent {
            SettingScreen(
                mVM,
                { finish() },
                { showLogoutDialog() })
        }

        mVM.checkIsExamine()
    }

    private fun showLogoutDialog() {
        val dialogConfig = CommonDialogConfig(
            titleRes = R.string.me_sign_out_dialog_title,
            messageRes = R.string.me_sign_out_dialog_message,
            positiveButtonRes = com.teltador.melnolia.appbase.R.string.common_confirm,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel
        )
        CommonDialog(
            context = this,
            dialogConfig = dialogConfig,
            listener = object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    // Each button dismisses the dialog first, so the dialog never stays on screen
                    // while the view model call runs.
                    dialog.dismiss()
                    showProgress()
                    mVM.showHighlight()
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            name = "SettingLogoutDialog"
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.unbindAll()
    }

    // Called by the KVO binder when the app upgrade flag of the red point data changes.
    @KvoMethodAnnotation(name = "kvo_app_upgrade", sourceClass = MainRedPointData::class)
    private fun onUpgradeRedDot(event: KvoEvent) {
        // A null new value becomes 0 before the view model receives it; the view model then
        // decides whether the dot shows.
        mVM.setAboutUsRedDot(event.newValue as Int? ?: 0)
    }

    override fun onLoadFinished() {
    }

    override fun showProgress(message: String?) {
    }
}
