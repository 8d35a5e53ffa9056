/*
 * Shows the chat screen for the official account under the fixed session "1" and keeps its message
 * list in step with ChatOfficialVM. On init it shows loading, has the view model observe incoming
 * messages, query the newest page and fetch the account's user info for the title. Results come
 * back through the OfficialMessagesListener set in initListener. History pages go to
 * onMessagesRefreshed and are put at the top. Live messages go to onMessagesLoaded and are added
 * at the end. EventBus registration in onCreate is paired with unregistering in onDestroy, and the
 * ChatRuntime flags set on entry are reset there too.
 */
package com.teltador.melnolia.message.official

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ActivityChatOfficialBinding

import event.ImMessageEvent
import app.event.UserMutedEvent
import app.im.ImClient
import app.ui.showEmpty
import app.ui.showTopGradient
import chat.ChatRuntime
import chat.official.OfficialMessageAdapter
import com.teltador.melnolia.message.official.OfficialMessageReceiver
import event.UpdateOfficialInfoEvent
import app.common.ResourceUtils
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 官方聊天页
 */
@Route(path = "/message/official")
internal class ChatOfficialActivity : BaseNativeActivity() {
    private val binding by lazy {
        ActivityChatOfficialBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ChatOfficialVM::class.java)
    }

    private lateinit var mAdapter: OfficialMessageAdapter
    /**
     * Fixed IM session id, used for starting the chat, the user info lookup, the chatting-account
     * flag and clearing unread counts.
     */
    private val sessionId = "1"

    /**
     * The extras written here use the same keys that createConfig and initArguments read back.
     */
    companion object Launcher {
        /**
         * [officialName] 官方昵称
         * [avatar] 官方头像
         */
        fun start(context: Context, officialName: String, avatar: String) {
            val intent = Intent(context, ChatOfficialActivity::class.java)
            intent.putExtra("official_name", officialName)
            intent.putExtra("official_avatar", avatar)
            context.startActivity(intent)
        }
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(view = binding.root).apply {
            // A missing extra gives an empty title, which overwrites the field's default text.
            this@ChatOfficialActivity.officialName = intent?.getStringExtra("official_name") ?: ""
            setTitleBar(
                TitleBarData(this@ChatOfficialActivity.officialName).apply {
                    showBack = false
                    rightText = ResourceUtils.getString(R.string.chat_customer_service)
                    onRightClick = {
                        //跳转到客服中心
                        toCustomerServiceCenter(it)
                    }
                })
        }
    }

    private fun toCustomerServiceCenter(view: View) {
        // When no IMeApiService is registered, the safe call makes the click do nothing.
        val meApiService = Axis.getService(IMeApiService::class.java)
        meApiService?.toCustomerService(this)
    }

    /**
     * The first adapter item is the oldest one shown, so it is the anchor for the next older page.
     * On an empty list or a null messageData, nothing loads and no loading state is shown. The
     * loading state is cleared in onMessagesRefreshed.
     */
    private fun loadHistory() {
        //拉取历史消息
        (mAdapter.data.getOrNull(0))?.let {
            //拉取历史
            val oldestMsg = it.messageData
            if (oldestMsg != null) {
                showLoading()
                mAdapter.setLoading(true)
                viewModel.loadHistoryFrom(oldestMsg)
            }
        }
    }

    private fun sendMessageReceipt(message: FLIMMessage) {
        viewModel.sendMessageReceipt(message)
    }

    /**
     * Takes a count rather than an index: a count of 5 scrolls to index 4, the last item.
     */
    private fun scrollToPosition(position: Int) {
        binding.messageRecyclerView.scrollToPosition(position - 1)
    }

    private fun scrollToBottom() {
        // The count is read before posting, so the scroll targets the item that was last when the
        // message was added.
        val count = mAdapter.itemCount
        if (count <= 0) return
        // Posting defers the scroll until the view's queued work has run, after the adapter change
        // has been handed to the list.
        binding.messageRecyclerView.post {
            scrollToPosition(count)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imMessageEvent(event: ImMessageEvent) {
        FMLog.debug("ChatOfficialActivity", "imMessageEvent")
        // handleIncomingMessage dispatches synchronously into onMessagesLoaded, so the item count
        // read by scrollToBottom already includes the appended item. A false result means the
        // session id was rejected and the view stays where it is.
        if (viewModel.handleIncomingMessage(event.message)) {
            scrollToBottom()
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnLoadMore {
            loadHistory()
        }

        mAdapter.listener = OfficialMessageReceiver {
            sendMessageReceipt(it)
        }

        viewModel.setCallback(object : OfficialMessagesListener {
            override fun onMessagesLoaded(result: List<OfficialMessageBean>) {
                // If history has not filled the adapter yet, the first live batch becomes the
                // whole list; later batches are appended at the end.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.replaceData(result)
                    return
                }
                mAdapter.addAll(result)
            }

            override fun onMessagesRefreshed(list: MutableList<OfficialMessageBean>) {
                hideLoading()
                mAdapter.setLoading(false)
                // An empty page shows the empty view only when nothing is listed yet; otherwise
                // paging just stops with the loaded items kept.
                if (list.isEmpty()) {
                    if (mAdapter.itemCount <= 0) {
                        showEmpty()
                    }
                    return
                }

                // History pages are older than everything shown, so after the first page they are
                // inserted at index 0.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.replaceData(list)
                } else {
                    mAdapter.addAll(0, list)
                }
            }
        })


        // Once the user info arrives, its nickname replaces the title taken from the intent.
        viewModel.userInfoLiveData.observe(this) {
            setActionBarTitle(it.nickname)
        }
    }


    @Autowired(name = "official_avatar")
    @JvmField
    var officialAvatar: String = ""

    @Autowired(name = "official_name")
    @JvmField
    var officialName: String = "系统通知"

    override fun initViews() {
        super.initViews()
        showLoading()
        // startChat sets the account id that sendMessageReceipt later sends receipts to.
        viewModel.startChat(sessionId)
        viewModel.getChatUserInfoByImId(sessionId)
        ChatRuntime.setChattingAccount(sessionId)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        super.initArguments(savedInstanceState)
        showTopGradient()
        // These ChatRuntime flags and the unread clearing are undone or repeated in onDestroy.
        ChatRuntime.setForeground(true)
        ImClient.clearUnread(sessionId)
        officialAvatar = intent.getStringExtra("official_avatar") ?: ""
        // mAdapter is lateinit and is assigned only here, and initListener and loadHistory rely on
        // it.
        mAdapter = OfficialMessageAdapter(officialAvatar)
        binding.messageRecyclerView.setAdapter(mAdapter)
        mAdapter.setEnableLoadMore(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty account marks that no chat is open any more.
        ChatRuntime.setChattingAccount("")
        EventBus.getDefault().unregister(this)
        ImClient.clearUnread(sessionId)
        ChatRuntime.setForeground(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRevokeEvent(event: UserMutedEvent) {
        FMLog.debug("ChatOfficialActivity", "onRevokeEvent")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOfficialInfoEvent(event: UpdateOfficialInfoEvent) {
        FMLog.debug("ChatOfficialActivity", "updateOfficialInfoEvent")
        setActionBarTitle(event.mNickName)
        // The guard skips the avatar update if an event arrives before initArguments has created
        // the adapter.
        if (::mAdapter.isInitialized) {
            mAdapter.avatarUrl = event.mAvatar
            mAdapter.notifyDataSetChanged()
        }
    }

}
