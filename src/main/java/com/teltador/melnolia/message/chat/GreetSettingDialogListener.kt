/*
 * Dialog click handler. Negative only dismisses. Positive dismisses the dialog, then opens the
 * "/setting/greet" route through AppRouter.
 */
package com.teltador.melnolia.message.chat

import android.app.Dialog
import app.router2.AppRouter
import com.teltador.melnolia.appbase.dialog.CommonDialog

class GreetSettingDialogListener() : CommonDialog.OnDialogClickListener {
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        dialog.dismiss()
        AppRouter.routeUrl("/setting/greet")
    }
}
