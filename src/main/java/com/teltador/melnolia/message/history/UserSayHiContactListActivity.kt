/*
 * Shows the say-hi conversation list and lets the user clear it. The list is fetched through
 * IConversationApiService when the screen opens, or on a later update event if no fetch has
 * succeeded yet. Each fetched list is shown at once and then handed to SubConversationVM; the
 * reordered list arrives through messages and is shown again. Clearing goes from the title button
 * to a confirmation dialog, then a service clear request. It ends with a completion event that
 * empties the list and cancels any pending nearby lookup.
 */
package com.teltador.melnolia.message.history

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.api.IMessageApiService
import app.common.ResourceUtils
import app.event.IntValueEvent
import events.UserSayHiClearCompleteEvent as UserSayHiContactClearCompleteEvent
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showDialog
import app.ui.showTopGradient

/**
 * 用户打招呼会话列表
 */
class UserSayHiContactListActivity : BaseContactListActivity() {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so it outlives configuration
     * changes together with its pending lookup.
     */
    private val mVM by lazy {
        ViewModelProvider(this).get(SubConversationVM::class.java)
    }

    /**
     * Set only when a fetch callback runs while the activity is alive; once true, update events no
     * longer fetch.
     */
    private var hasLoaded = false

    override fun openChat(item: MessageData) {
        // If the service lookup yields null, the tap does nothing.
        Axis.getService(IMessageApiService::class.java)
            ?.toChat(this@UserSayHiContactListActivity, item.uid, item.imId, item.userInfo)
    }

    /**
     * 清理全部对话
     */
    private fun showClearDialog() {
        // The negative button carries the confirm label and the positive one the cancel label, so
        // onNegativeClick is the branch that clears.
        val config = CommonDialogConfig(
            negativeButtonRes = R.string.message_clear_dialog_btn_confirm,
            message = "是否删除所有消息",
            positiveButtonRes = R.string.message_clear_dialog_btn_cancel
        )
        val listener: CommonDialog.OnDialogClickListener = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
                // Loading stays visible until onUserSayHiContactClearCompleteEvent hides it.
                showLoading()
                activityHelper.clear()
                Axis.getService(IConversationApiService::class.java)?.clearUserSayHiContact();
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
            }
        }
        showDialog(
            CommonDialog(
                this,
                config,
                listener,
                "UserSayHiClearDialog"
            )
        )
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient(this)
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(root = binding.root).apply {
            setTitleBar(TitleBarData("搭讪消息").apply {
                showBack = false
                rightText = ResourceUtils.getString(R.string.message_clear)
                clickListener = View.OnClickListener {
                    // 有打招呼消息时才弹出删除全部的确认框
                    Axis.getService(IConversationApiService::class.java)?.getUserSayHiList { list ->
                        if (!isDestroyed && !isFinishing && list.isNotEmpty()) {
                            showClearDialog()
                        }
                    }
                }
            })
        }
    }

    override fun initData(bundle: Bundle?) {
        // 打开 Activity 的时候拉取数据
        fetchUserSayHiList()

    }

    /**
     * 会话列表更新时，若尚未加载过则拉取打招呼列表
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onConversationListUpdate(event: IntValueEvent) {
        // Only value 2 triggers a fetch, and only until one fetch has succeeded.
        if (event.value == 2) {
            if (!hasLoaded) {
                fetchUserSayHiList()
            }
        }
    }

    /**
     * 清理打招呼联系人结束
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onUserSayHiContactClearCompleteEvent(event: UserSayHiContactClearCompleteEvent) {
        // Delivered on the main thread, so the views can be updated here directly.
        hideLoading()
        showList(arrayListOf())
        // An empty list cancels a nearby lookup still pending, so it cannot bring the cleared
        // contacts back.
        mVM.getNearbyInfo(emptyList())
    }

    private fun fetchUserSayHiList() {
        Axis.getService(IConversationApiService::class.java)
            ?.getUserSayHiList { list ->
                if (!isDestroyed && !isFinishing) {
                    hasLoaded = true
                    // Shown before the lookup, so the unsorted list appears without waiting for
                    // the network; the reordered list later replaces it through messages.
                    showList(list);
                    //加入计算定位
                    mVM.getNearbyInfo(list)
                }
            }
    }

    override fun initListener() {
        // Observing with this activity as owner delivers updates only while it is at least started
        // and stops on destroy.
        mVM.messages.observe(this) { result ->
            showList(result);
        }
    }

    companion object {
        /**
         * No extras are put in the intent, which matches initArguments ignoring its bundle.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, UserSayHiContactListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
