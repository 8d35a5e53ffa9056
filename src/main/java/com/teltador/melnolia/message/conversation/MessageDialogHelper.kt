/*
 * Builds the conversation menu's confirm dialogs: deletion reuses ConversationHelper's dialog,
 * while clearing history builds its own.
 */
package com.teltador.melnolia.message.conversation

import android.app.Activity
import app.ui.showDialog
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R

/** Confirm dialogs of the conversation menu; the callback gets true for the positive button. */
object MessageDialogHelper {

    fun showDeleteConversationDialog(activity: Activity, callback: (Boolean) -> Unit) =
        ConversationHelper.showDeleteConversationDialog(activity, callback)

    fun showClearChatHistoryDialog(activity: Activity, callback: (Boolean) -> Unit) {
        // Only the title and the two button texts are set; every other config field keeps its
        // default.
        val config = CommonDialogConfig(
            titleRes = R.string.message_clear_chat_history_title,
            negativeButtonRes = R.string.message_clear_dialog_btn_cancel,
            positiveButtonRes = R.string.message_clear_dialog_btn_confirm
        )
        // The lambda reaches CommonDialog through ConversationHelper.DeleteCallbackPlain, and the
        // last argument is a fixed name for this dialog.
        showDialog(CommonDialog(activity, config, ConversationHelper.DeleteCallbackPlain(callback), "ClearChatHistoryDialog"))
    }
}
