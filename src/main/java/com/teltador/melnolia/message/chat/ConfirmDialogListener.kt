/*
 * Dialog click handler. Negative only dismisses. Positive dismisses first, then runs the optional
 * callback, which is skipped when null.
 */
package com.teltador.melnolia.message.chat

import android.app.Dialog
import com.teltador.melnolia.appbase.dialog.CommonDialog

class ConfirmDialogListener(private val callback: (() -> Unit)?) :
    CommonDialog.OnDialogClickListener {
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: Dialog) {
        dialog.dismiss()
        callback?.invoke()
    }
}
