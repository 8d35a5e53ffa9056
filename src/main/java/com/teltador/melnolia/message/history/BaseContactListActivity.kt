/*
 * Shared base for contact-list screens: a RecyclerView backed by MessageListAdapter, where a tap
 * calls the subclass's openChat and a long press opens a message menu. Subclasses fetch their own
 * data and hand each result to showList, which replaces the adapter contents on the UI thread and
 * switches between the list and an empty layout. The activity is registered on EventBus from
 * onCreate until onDestroy, so subclasses can declare @Subscribe handlers; onDestroy also unbinds
 * the KvoBinder.
 */
package com.teltador.melnolia.message.history

import android.os.Bundle
import android.view.LayoutInflater
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.conversation.ConversationHelper
import com.teltador.melnolia.message.databinding.SubConversationActivityBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.greenrobot.eventbus.EventBus
import app.message.holder2.MessageListAdapter
import app.message.dialog.MessageMenuBottomDialog
import app.common.ResourceUtils
import app.misc.UserInfoFormatter
import app.kvo.KvoBinder

abstract class BaseContactListActivity : BaseNativeActivity() {

    companion object

    /**
     * Inflated on first access with no parent view; subclasses hand binding.root to their
     * StatusBarConfig.
     */
    val binding by lazy { SubConversationActivityBinding.inflate(LayoutInflater.from(this), null, false) }

    /**
     * Unbound in onDestroy, and also by subclasses just before they start a bulk clear.
     */
    val activityHelper = KvoBinder(this)

    val adapter: MessageListAdapter by lazy { MessageListAdapter(false) }
    override fun initViews() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            openChat(item)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) showLongClickDialog(item, position)
            // Returns true even when no menu is shown, so the long press is always consumed.
            return@setOnItemLongClickListener true
        }
        binding.recyclerView.adapter = adapter
        // With no item animator, the full-list replacements from showList and the single removals
        // from onDeleteConversation appear without animation.
        binding.recyclerView.itemAnimator = null
        // Runs only after the adapter is attached, so subclass listeners can push data into the
        // list straight away.
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHelper.unbind()
        EventBus.getDefault().unregister(this)
    }

    abstract fun openChat(item: MessageData)

    /**
     * Service callbacks may arrive off the main thread, so the update is posted to the UI thread.
     * For example, ArrayList() leaves itemCount at 0 and shows the empty icon and tips.
     */
    fun showList(list: List<MessageData>) = runOnUiThread {
        adapter.setData(list)
        if (adapter.itemCount <= 0) {
            showEmptyLayout(
                R.drawable.app_empty_icon,
                ResourceUtils.getString(R.string.app_status_empty_tips)
            )
        } else {
            hideStatusLayout()
        }
    }

    fun showLongClickDialog(data: MessageData, position: Int) {
        // Only chat messages get the menu, and ids for which isTypeOneOrTwo is true are excluded.
        if (!data.isChatMsg() || UserInfoFormatter.isTypeOneOrTwo(data.imId)) return
        MessageMenuBottomDialog(this, data, false, object :
            MessageMenuBottomDialog.MessageMenuListener {
            override fun onStickTop(msg: MessageData) {
            }

            override fun onClearHistory(msg: MessageData) {
                ConversationHelper.showDeleteConversationDialog(this@BaseContactListActivity) {
                    if (it) {
                        // Clears the P2P chat history for this imId after the user confirms; the
                        // row stays in the list.
                        NIMClient.getService(MsgService::class.java)
                            .clearChattingHistory(msg.imId, SessionTypeEnum.P2P)
                    }
                }
            }

            override fun onDeleteConversation(msg: MessageData) {
                ConversationHelper.showDeleteConversationWarningDialog(this@BaseContactListActivity) {
                    if (it) {
                        // The row at the long-pressed position is removed locally right after the
                        // service call, without waiting for a result.
                        Axis.getService(IConversationApiService::class.java)
                            ?.deleteConversation(data, false, 1)
                        adapter.removeAt(position)
                    }
                }
            }
        }).show()
    }
}
