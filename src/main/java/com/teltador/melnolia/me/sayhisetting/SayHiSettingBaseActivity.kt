/*
 * Base activity for greeting-setting screens, bound to SayHiSettingVM through getViewModelClass.
 * It takes a "total" value injected by ARouter, which defaults to 10 when nothing is injected. It
 * also offers a shared confirmation dialog that deletes an item through the view model. A delete
 * happens only after the user presses the positive button.
 */
package com.teltador.melnolia.me.sayhisetting

import android.app.Dialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.me.R

abstract class SayHiSettingBaseActivity() : BaseComposeActivityWrapper<SayHiSettingVM>() {
    @JvmField
    @Autowired(name = "total")
    var total: Int = 10

    /**
     * title is a string resource id. type, position and item are not used for display and are only
     * passed to deleteSayHiSetting.
     */
    fun showDeleteDialog(type: Int, title: Int, position: Int, item: SayHiSettingItem) {
        val message = R.string.greeting_setting_delete_dialog_message
        val negTitle = R.string.greeting_setting_delete_dialog_negative
        val positiveTitle = R.string.greeting_setting_delete_dialog_positive
        val params = CommonDialogConfig(
            titleRes = title,
            messageRes = message,
            negativeButtonRes = negTitle,
            positiveButtonRes = positiveTitle)
        // The trailing string is the tag passed to CommonDialog.
        CommonDialog(this, params, object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                // The dialog is closed before the delete request starts, so it does not wait for
                // the result.
                dialog.dismiss()
                viewModel.deleteSayHiSetting(type, position, item)
            }

        }, "showGreetingDeleteDialog")
            .show()
    }

    /**
     * Tells the base wrapper which view model class to create for the viewModel used above.
     */
    override fun getViewModelClass(): Class<SayHiSettingVM> {
        return SayHiSettingVM::class.java
    }

    companion object
}
