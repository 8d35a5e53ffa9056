/*
 * Shows a confirmation dialog for blocking or unblocking a user on the current activity, and runs
 * the caller's callback only on confirm. showBlackDialog picks string resources by type and builds
 * a CommonDialogConfig. It hands that config to a CommonDialog together with a
 * BlackUserDialogListener. The listener wraps the callback so that both buttons dismiss the dialog
 * but only the positive button invokes it.
 */
package app.misc

import android.app.Dialog
import app.activity.ActivityStack
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig

object BlackUserDialog {

    /**
     * 拉黑或取消拉黑的确认弹窗
     */
    fun showBlackDialog(type: Int, listener: () -> Unit) {
        val title: Int
        val message: Int
        val confirmBtnString: Int
        // Only type 1 selects the block texts, and every other value falls to the cancel-block
        // texts.
        if (type == 1) {
            title = R.string.black_black_dialog_title
            message = R.string.black_black_dialog_message
            confirmBtnString = R.string.black_black_dialog_confirm_btn
        } else {
            title = R.string.black_cancel_black_dialog_title
            message = R.string.black_cancel_black_dialog_message
            confirmBtnString = R.string.black_cancel_black_dialog_confirm_btn
        }
        val cancelBtnString = R.string.dialog_button_cancel

        val config = CommonDialogConfig(
            titleRes = title,
            messageRes = message,
            negativeButtonRes = cancelBtnString,
            positiveButtonRes = confirmBtnString
        )

        val activity = ActivityStack.instance.getCurrentActivity()
        // With no current activity, or one that is not a BaseActivity, the method returns without
        // showing anything and the callback never runs.
        val baseActivity = activity as? BaseActivity ?: return

        val dialogListener = BlackUserDialogListener(listener)
        CommonDialog(
            context = baseActivity,
            dialogConfig = config,
            listener = dialogListener,
            name = "BlackUserDialog"
        ).show()
    }

    // 内部监听器实现
    class BlackUserDialogListener(
        private val listener: () -> Unit
    ) : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            // The dialog is dismissed before the callback runs.
            dialog.dismiss()
            listener.invoke()
        }
    }

}
