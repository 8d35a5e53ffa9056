/*
 * Builds the overflow menu for a moment and routes the chosen entry. showMenu offers delete when
 * moment.uid equals AccountManager.getUid() and report otherwise. MenuClickListener dismisses the
 * sheet and dispatches on the item id. Delete goes through a confirmation CommonDialog whose
 * DeleteConfirmListener calls the caller's delete callback only on the positive button. Every
 * callback receives the same Moment instance that was passed to showMenu.
 */
package app.moment.actions

import android.app.Activity
import android.app.Dialog
import app.account.AccountManager
import app.common.ClipboardHelper
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.dialog.BottomMenuDialog
import com.teltador.melnolia.appbase.dialog.BottomMenuDialogData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.moment.api.R
import toast.ToastUtil

object MomentActions {
    /**
     * Reached from MenuClickListener for id 2; nothing is deleted here, and the callback fires
     * only after the positive button.
     */
    private fun showDeleteDialog(activity: Activity, moment: Moment, callback: Function1<Moment, Unit>) {
        val config = CommonDialogConfig(
            messageRes = R.string.moment_delete_confirm_dialog_message,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel,
            positiveButtonRes = R.string.moment_delete_confirm_dialog_positive_btn
        )
        CommonDialog(
            activity,
            config,
            DeleteConfirmListener(callback, moment),
            "MomentDeleteConfirmDialog"
        ).show()
    }

    fun showMenu(
        activity: Activity,
        moment: Moment,
        deleteCallback: Function1<Moment, Unit>,
        showReportDialogCallback: Function1<Moment, Unit>
    ) {
        val menuListener = MenuClickListener(activity, moment, deleteCallback, showReportDialogCallback)
        val items = mutableListOf<BottomMenuDialogData>()

        // Exactly one item is offered: id 2 (delete) for the current account's own moment, id 3
        // (report) for anyone else's. These ids must match the branches in MenuClickListener.
        if (moment.uid == AccountManager.getUid()) {
            items.add(BottomMenuDialogData(2, ResourceUtils.getString(com.teltador.framework.ui.R.string.common_delete)))
        } else {
            items.add(BottomMenuDialogData(3, ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.report)))
        }
        BottomMenuDialog(activity, items, menuListener).show()
    }

    class DeleteConfirmListener(
        private val callback: Function1<Moment, Unit>,
        private val moment: Moment
    ) : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * Dismisses before invoking, so the dialog is already gone if the callback opens new UI or
         * throws.
         */
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            callback.invoke(moment)
        }
    }

    class MenuClickListener(
        private val activity: Activity,
        private val moment: Moment,
        private val deleteCallback: Function1<Moment, Unit>,
        private val showReportDialogCallback: Function1<Moment, Unit>
    ) : BottomMenuDialog.ItemClickListener {
        override fun onItemSelected(
            dialog: BottomMenuDialog,
            menuData: BottomMenuDialogData
        ) {
            // The sheet is dismissed for every selection, including ids that no branch handles.
            dialog.dismiss()
            when (menuData.id) {
                1 -> {
                    ClipboardHelper.getInstance(activity).copy(moment.content)
                    ToastUtil.show(com.teltador.melnolia.appbase.R.string.common_had_copy)
                }

                2 -> {
                    showDeleteDialog(activity, moment, deleteCallback)
                }

                3 -> {
                    showReportDialogCallback.invoke(moment)
                }
            }
        }
    }
}
