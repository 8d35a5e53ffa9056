package com.teltador.melnolia.message.recentchat

import app.message.holder2.MessageListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.CacheUserRemarkBean
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.conversation.ConversationHelper
import com.teltador.melnolia.message.databinding.RecentChatFragmentBinding
import com.teltador.melnolia.message.official.ChatOfficialActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.common.ResourceUtils
import app.message.dialog.MessageMenuBottomDialog
import app.event.TabBadgeEvent
import app.misc.UserInfoFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import app.tabs.OnTabEventListener
import app.display.DimenUtil
import app.display.ScreenUtil

class RecentChatFragment : LazyFragment(), OnTabEventListener {

    private var atTop: Boolean = true
    private var scrollOffset: Int = 0
    private var doubleTapPosition: Int = -1
    private var lastTapTime: Long = 0


    private val vb: RecentChatFragmentBinding by lazy {
        RecentChatFragmentBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            ), null, false
        )
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(RecentChatVM::class.java)
    }

    private val mAdapter: MessageListAdapter by lazy {
        MessageListAdapter()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Axis.getService(IConversationApiService::class.java).getRecentChatList(null)
    }

    override fun onLazyLoad() {
        vb.recyclerView.adapter = mAdapter
        initListener()
    }

    private fun initListener() {
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // The list counts as "at top" while scrolled less than half a screen
                val offsetTop = scrollOffset <= ScreenUtil.screenHeight() / 2
                if (atTop != offsetTop) {
                    atTop = offsetTop
                    EventBus.getDefault().post(TabBadgeEvent("message", offsetTop))
                }
            }

        })
        vb.refreshLayout.setRefreshHeader(
            CommonRefreshHeader(requireContext()).header,
            -1, DimenUtil.dp(60)
        )
        vb.refreshLayout.setOnRefreshListener {
            mViewModel.updateRecentChatList()
        }
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            StatisticsUtil.postEvent("MsgUserMessageLongClick")
            val message: MessageData = mAdapter.getItem(position) ?: return@setOnItemLongClickListener true
            showLongClickDialog(message, position)
            true
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val message: MessageData = mAdapter.getItem(position) ?: return@setOnItemClickListener
            if (UserInfoFormatter.isTypeOne(message.imId)) {
                ChatOfficialActivity.start(requireActivity(), message.name, message.avatar)
            } else {
                Axis.getService(IMessageApiService::class.java).toChat(
                    requireActivity(),
                    message.uid,
                    message.imId,
                    message.userInfo
                )
            }
        }

        mViewModel.messages.observe(this) {
            hideLoading()
            mAdapter.setData(it)
            if (mAdapter.itemCount <= 0) {
                showError(
                    R.drawable.app_empty_icon,
                    ResourceUtils.getString(R.string.app_status_empty_tips)
                )
            } else {
                hideStatus()
            }
        }

        mViewModel.hasMoreChats.observe(this) {
            vb.refreshLayout.finishRefresh()
        }
    }

    private fun scrollToTop(animate: Boolean) {
        scrollOffset = 0
        atTop = true
        if (animate) {
            vb.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault().post(TabBadgeEvent("message", true))
    }

    private fun showLongClickDialog(message: MessageData, position: Int) {
        if (message.isChatMsg() && !UserInfoFormatter.isTypeOneOrTwo(message.imId)) {
            val dialog = MessageMenuBottomDialog(
                requireActivity(), message, false,
                object : MessageMenuBottomDialog.MessageMenuListener {
                    override fun onClearHistory(msg: MessageData) {
                        ConversationHelper.showDeleteConversationDialog(requireActivity()) {
                            if (it) {
                                NIMClient.getService(MsgService::class.java)
                                    .clearChattingHistory(
                                        msg.imId,
                                        SessionTypeEnum.P2P
                                    )
                            }
                        }
                    }

                    override fun onDeleteConversation(msg: MessageData) {
                        ConversationHelper.showDeleteConversationWarningDialog(requireActivity()) {
                            if (it) {
                                mViewModel.removeConversation(msg, refreshType = 1)
                            }
                        }
                    }

                    override fun onStickTop(msg: MessageData) {
                    }

                })
            dialog.show()
        }
    }

    override fun onTabReselect(defaultTabId: String): Boolean {
        if (vb.recyclerView.canScrollVertically(-1)) {
            vb.recyclerView.scrollToPosition(0)
            scrollToTop(false)
            return true
        }
        return false
    }

    override fun hideTab() {
        if ((System.currentTimeMillis() - lastTapTime) > 4000) {
            doubleTapPosition = -1
        }
        FMLog.instance.debug("RecentChatFragment", "onTabDoubleTap $doubleTapPosition")
        lastTapTime = System.currentTimeMillis()

        // Jump to the next conversation that has unread messages
        val itemCount = mAdapter.itemCount
        for (i in 1..itemCount) {
            val index = (doubleTapPosition + i) % itemCount
            val item = mAdapter.getItem(index)
            if (item != null && item.unreadNum > 0) {
                doubleTapPosition = index
                val layoutManager = vb.recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(doubleTapPosition, 0)
                }
                FMLog.instance.debug("RecentChatFragment", "smoothScrollToPosition $index")
                break
            }
        }
    }

    override fun createConfigure(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(rootView = vb.root)
        statusBarConfig.statusBarColor = 0
        return statusBarConfig
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateRemark(event: UserRemarkResp) {
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onUpdateRemark(event: CacheUserRemarkBean) {
        mAdapter.notifyDataSetChanged()
    }

    override fun isTabVisible(): Boolean {
        return atTop
    }

    override fun showTab() {
    }

}
