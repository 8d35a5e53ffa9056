/*
 * Lists history contacts by fetching them from IConversationApiService in initData and passing
 * them to showList. An IntValueEvent with value 1 fetches them again. The title bar's right button
 * fetches the list again and offers to clear it only if it is non-empty. Confirming shows a
 * loading state and asks the service to clear; HistoryClearCompleteEvent then hides the loading
 * state and shows the empty layout.
 */
package com.teltador.melnolia.message.history

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.api.IMessageApiService
import app.event.HistoryClearCompleteEvent
import app.event.IntValueEvent
import org.greenrobot.eventbus.Subscribe
import app.common.ResourceUtils
import app.ui.initStatusLayout
import app.ui.showDialog
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

class HistoryContactListActivity : BaseContactListActivity() {

    override fun openChat(item: MessageData) {
        val imService = Axis.getService(IMessageApiService::class.java)
        imService?.toChat(this, item.uid, item.imId, item.userInfo)
    }

    companion object {
        /**
         * Launch entry point; the activity needs no extras.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, HistoryContactListActivity::class.java))
        }
    }

    override fun initArguments(bundle: Bundle?) {
        initStatusLayout(this)
    }

    override fun createConfig(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(root = binding.root)
        val titleBarData = TitleBarData(
            ResourceUtils.getString(com.teltador.melnolia.message.api.R.string.message_history_title),
            iconRes = 0
        )
        titleBarData.showBack = false
        titleBarData.rightText = ResourceUtils.getString(R.string.message_clear)
        // Fetches the list anew instead of reading the adapter, so the dialog depends on the
        // service's current data.
        titleBarData.onRightClick = {
            Axis.getService(IConversationApiService::class.java)?.getHistoryList {
                // The callback can arrive after the screen is closing, and showing a dialog then
                // is skipped.
                if (isDestroyed || isFinishing) return@getHistoryList
                if (it.isNotEmpty()) {
                    showClearDialog()
                }
            }
        }
        statusBarConfig.setTitleBar(titleBarData)
        return statusBarConfig
    }


    private fun showClearDialog() {
        // The button roles are swapped: positive dismisses, and negative runs the clear in
        // onNegativeClick.
        showDialog(CommonDialog(
            this, CommonDialogConfig(
                messageRes = R.string.message_history_clear_dialog_msg,
                positiveButtonRes = R.string.message_clear_dialog_btn_cancel,
                negativeButtonRes = R.string.message_clear_dialog_btn_confirm
            ), object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The loading state set here stays until HistoryClearCompleteEvent calls
                    // hideLoading.
                    showLoading()
                    activityHelper.unbind()
                    Axis.getService(IConversationApiService::class.java)?.clearHistoryContact()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, "ServerSayHiClearDialog"
        ))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: IntValueEvent) {
        // Other values belong to other lists, such as 3 for the say-hi screen, and are ignored
        // here.
        if (event.value == 1) {
            loadHistoryList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHistoryContactClearCompleteEvent(event: HistoryClearCompleteEvent) {
        hideLoading()
        // An empty list makes showList show the empty layout instead of a stale fetch.
        showList(ArrayList())
    }

    private fun loadHistoryList() {
        Axis.getService(IConversationApiService::class.java)?.getHistoryList {
            // Drops a result that arrives after the activity has finished.
            if (isDestroyed || isFinishing) return@getHistoryList
            showList(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        loadHistoryList()
    }

}
