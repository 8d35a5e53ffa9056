package user.follow

import android.app.Activity
import android.app.Dialog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import callback.ActionCallback

object UnfollowDialogHelper {
    
    /**
     * Shows a confirmation dialog for unfollowing a user.
     * If the relationship is neither 3 nor 1, executes the action immediately.
     * 
     * @param activity The activity context for showing the dialog
     * @param userInfo The user information
     * @param dialogName The name passed on to the dialog
     * @param callback The callback to execute on confirmation or if no dialog is needed
     */
    fun showUnfollowDialog(
        activity: Activity,
        userInfo: UserInfo,
        dialogName: String,
        callback: ActionCallback?
    ) {
        // Check if user is currently followed (relationship == 3 or 1)
        if (userInfo.relationship == 3 || userInfo.relationship == 1) {
            // Confirm runs the callback and cancel only closes the dialog.
            val config = CommonDialogConfig(
                messageRes = R.string.user_unfollow_dialog_message,
                positiveButtonRes = R.string.common_confirm,
                negativeButtonRes = R.string.dialog_button_cancel
            )
            CommonDialog(
                activity,
                config,
                UnfollowDialogCallback(callback),
                dialogName
            ).show()
        } else {
            // User is not followed, execute the action directly
            callback?.onAction()
        }
    }
    
    /**
     * Both buttons dismiss the dialog, but only the positive one runs the callback. With a null
     * callback, confirming just closes the dialog.
     */
    private class UnfollowDialogCallback(private val callback: ActionCallback?) : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            callback?.onAction()
        }
    }
}
