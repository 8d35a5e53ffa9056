/*
 * Lists server say-hi contacts in the same way as the history screen, with one addition. Each
 * fetched list is shown at once and also passed to SubConversationVM.getNearbyInfo. The view
 * model's messages LiveData is observed in initListener, and each value it emits replaces the list
 * again through showList. An IntValueEvent with value 3 fetches the list again. Clear-all
 * confirmation, loading and completion follow the same pattern, using
 * ServerSayHiClearCompleteEvent.
 */
package com.teltador.melnolia.message.history

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.api.IMessageApiService
import app.event.IntValueEvent
import app.event.ServerSayHiClearCompleteEvent
import org.greenrobot.eventbus.Subscribe
import app.common.ResourceUtils
import app.ui.initStatusLayout
import app.ui.showDialog
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

class ServerSayHiContactListActivity : BaseContactListActivity() {

    companion object

    private var serverListLoaded: Boolean = false
    /**
     * Scoped to this activity through ViewModelProvider(this); first created when initListener
     * observes messages.
     */
    private val viewModel: SubConversationVM by lazy {
        ViewModelProvider(this).get(SubConversationVM::class.java)
    }

    override fun openChat(item: MessageData) {
        val imService = Axis.getService(IMessageApiService::class.java)
        imService?.toChat(this, item.uid, item.imId, item.userInfo)
    }

    override fun initArguments(bundle: Bundle?) {
        initStatusLayout(this)
    }

    override fun createConfig(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(root = binding.root)
        val titleBarData = TitleBarData("今日缘分", iconRes = 0)
        titleBarData.showBack = false
        titleBarData.rightText = ResourceUtils.getString(R.string.message_clear)
        // Fetches anew and opens the clear-all dialog only when the server list is non-empty.
        titleBarData.onRightClick = {
            Axis.getService(IConversationApiService::class.java)?.getServerSayHiList {
                if (isDestroyed || isFinishing) return@getServerSayHiList
                if (it.isNotEmpty()) {
                    showClearAllDialog()
                }
            }
        }
        statusBarConfig.setTitleBar(titleBarData)
        return statusBarConfig
    }


    private fun showClearAllDialog() {
        // As in the history screen, the negative button confirms the clear and the positive button
        // cancels.
        showDialog(CommonDialog(
            this, CommonDialogConfig(
                message = "是否删除所有消息",
                positiveButtonRes = R.string.message_clear_dialog_btn_cancel,
                negativeButtonRes = R.string.message_clear_dialog_btn_confirm
            ), object : CommonDialog.OnDialogClickListener {
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading()
                    // Unbound before the clear request is sent to the service.
                    activityHelper.unbind()
                    Axis.getService(IConversationApiService::class.java)?.clearServerSayHiContact()
                }

                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, "ServerSayHiClearDialog"
        ))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: IntValueEvent) {
        // Only value 3 refers to this list; any other value is ignored.
        if (event.value == 3) {
            loadServerSayHiList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServerSayHiContactClearCompleteEvent(event: ServerSayHiClearCompleteEvent) {
        // Ends the loading state started when the clear was confirmed.
        hideLoading()
        showList(ArrayList())
        // An empty list cancels a nearby lookup still pending, so it cannot bring the cleared
        // contacts back.
        viewModel.getNearbyInfo(emptyList())
    }

    private fun loadServerSayHiList() {
        Axis.getService(IConversationApiService::class.java)?.getServerSayHiList {
            if (isDestroyed || isFinishing) return@getServerSayHiList
            serverListLoaded = true
            showList(it)
            // The raw list is already visible, and the view model's result replaces it when
            // messages emits.
            viewModel.getNearbyInfo(it)
        }
    }

    override fun initListener() {
        // Bound to this activity's lifecycle, so results are delivered only while it is active and
        // the observer is removed on destroy.
        viewModel.messages.observe(this) { result ->
            showList(result)
        }
    }

    override fun initData(bundle: Bundle?) {
        // The first fetch happens here, after initViews has attached the adapter and the observer.
        loadServerSayHiList()
    }

}
