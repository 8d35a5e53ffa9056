/*
 * Shows a dialog on the current top activity that prompts the user toward beauty settings.
 * showBeautyGuide checks a flag on BeautyManager, builds a CommonDialog from string resources and
 * a click listener, then sets the flag so that later calls skip the dialog. The listener dismisses
 * the dialog on either button, and the positive button also routes to "/setting/beauty".
 */
package com.teltador.melnolia.me.service

import app.router2.AppRouter
import android.app.Activity
import android.app.Dialog
import app.activity.ActivityStack
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.beauty.BeautyManager
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig

class BeautyGuideDialog {
    /**
     * 在当前页面弹出美颜设置引导弹窗
     */
    fun showBeautyGuide() {
        val context = ActivityStack.instance.getCurrentActivity()
        val beautyManager = BeautyManager
        // The dialog is built only while isNeedShowBeautyGuide returns false; the flag is set to
        // true right after showing.
        if (!beautyManager.isNeedShowBeautyGuide()) {
            // A missing, finishing or destroyed activity returns before the flag is touched, so
            // the guide can still appear on a later call.
            if (context == null || context.isFinishing || context.isDestroyed) {
                return
            }
            val alertConfig =
                CommonDialogConfig(
                    titleRes = R.string.beauty_guide_dialog_title,
                    messageRes = R.string.beauty_guide_dialog_message,
                    positiveButtonRes = R.string.beauty_guide_dialog_positive_btn,
                    negativeButtonRes = R.string.beauty_guide_dialog_negative_btn
                )
            val simpleDialog =
                CommonDialog(
                    context,
                    alertConfig,
                    BeautyGuideDialogListener(context),
                    "BeautySettingGuideDialog"
                )
            simpleDialog.show()
            // Once the flag is set to true, every later call fails the check above and returns
            // without showing anything.
            beautyManager.setNeedShowBeautyGuide(true)
        }
    }

    class BeautyGuideDialogListener(private val activity: Activity) :
        CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            AppRouter.routeUrl("/setting/beauty")
        }
    }
}
