package com.teltador.melnolia.message.conversation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.objectbox.ObjectBoxHelper
import app.event.LocationPermissionChangedEvent
import app.event.LoginEvent
import app.event.TabBadgeEvent
import app.event.UserBlackStatusEvent
import app.event.UserStatusEvent
import app.message.dialog.MessageMenuBottomDialog
import app.message.holder2.MessageListAdapter
import app.misc.UserInfoFormatter
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.tabs.OnTabEventListener
import app.ui.showDialog
import antifraud.dialog.AntiFraudWarnDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.CacheUserRemarkBean
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.databinding.FragmentMessageBinding
import com.teltador.melnolia.message.history.HistoryContactListActivity
import com.teltador.melnolia.message.official.ChatOfficialActivity
import com.teltador.melnolia.message.visitme.VisitMeActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.display.ScreenUtil
import app.holder.PageLifecycle as PauseResumeHolder
import app.common.ResourceUtils
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig

/**
 * 消息首页
 */

class MessageFragment : LazyFragment(), OnTabEventListener {
    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setStatusBarMode(0)
        return config
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, so events can arrive before onLazyLoad has
        // attached the adapter.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.layoutNotice.dismissNotice();
    }

    companion object

    /**
     * The binding is inflated once with no parent and kept for the whole fragment. It is not
     * rebuilt per view, so onDestroyView only stops the notice layout, and onResume starts it
     * again.
     */
    private val binding: FragmentMessageBinding by lazy {
        FragmentMessageBinding.inflate(
            LayoutInflater.from(
                requireActivity()
            ), null, false
        )
    }
    private val viewModel by lazy { ViewModelProvider(this)[MessageVM::class.java] }

    private val adapter by lazy { MessageListAdapter() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug("MessageFragment", "onLoginEvent=" + event.type)
        // Only type 2 is handled; other login event types are only logged.
        when (event.type) {
            2 -> {
                viewModel.onExit()
            }
        }
    }

    private var firstResume = true
    override fun onPause() {
        super.onPause()
        pauseVisibleItems()
    }

    override fun onResume() {
        super.onResume()
        binding.layoutNotice.resetNotice();
        viewModel.checkDialogOnResume()
        viewModel.loadVisitMeEntranceInfo();
        // Skips resuming on the first resume because no holder has been paused yet. Later resumes
        // match the pause done in onPause.
        if (firstResume) {
            firstResume = false
        } else {
            resumeVisibleItems()
        }
    }

    override fun onLazyLoad() {
        binding.mRv.adapter = adapter
        initListeners()
    }

    fun initListeners() {
        binding.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // scrollOffset is a running sum of dy, so it is only right while every scroll
                // passes through here. resetToTop puts it back to 0 after a jump to the top.
                scrollOffset += dy
                // The list counts as "at top" until it has scrolled more than half a screen. With
                // a 2000 px screen, that is up to 1000 px.
                val atTop = scrollOffset <= ScreenUtil.getScreenHeight() / 2
                // TabBadgeEvent is posted only when the state flips, not on every scroll frame.
                if (this@MessageFragment.atTop != atTop) {
                    this@MessageFragment.atTop = atTop;
                    EventBus.getDefault().post(TabBadgeEvent("message", atTop))
                }
            }
        })
        adapter.setOnItemLongClickListener { _, _, position ->
            StatisticsUtil.postEvent("MsgUserMessageLongClick")

            // The long click is consumed even when the position has no item.
            val data = adapter.getItem(position) ?: return@setOnItemLongClickListener true
            showLongClickDialog(data, position)
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position) ?: return@setOnItemClickListener
            when (data.conversationType) {
                0 -> {
                    HistoryContactListActivity.start(requireActivity())
                }

                1 -> {
                    VisitMeActivity.start(requireActivity())
                    StatisticsUtil.postEvent("MsgVisitEntranceClick")
                }

                2 -> {
                    // Official and jump accounts are checked before the generic chat route, so
                    // they never open the normal chat screen.
                    if (UserInfoFormatter.isTypeOne(data.imId)) {
                        ChatOfficialActivity.start(requireActivity(), data.name, data.avatar)
                        return@setOnItemClickListener
                    }
                    if (UserInfoFormatter.isTypeTwo(data.imId)) {
                        AppRouter.routeUrl(data.jumpUrl);
                        return@setOnItemClickListener
                    }
                    Axis.getService(IMessageApiService::class.java)?.toChat(
                        requireActivity(),
                        data.uid, data.imId, data.userInfo
                    )
                }

                else -> {
                }
            }
        }

        // A null list means loading failed and gets a retry status. A non-null empty list gets the
        // empty-state status instead.
        viewModel.messages.observe(this) { it ->
            hideLoading()
            adapter.setItems(it)
            if (adapter.itemCount <= 0) {
                if (it == null) {
                    showStatusSimple(
                        R.drawable.app_error_icon,
                        ResourceUtils.getString(com.teltador.framework.ui.R.string.common_failed_to_load_data),
                        ResourceUtils.getString(com.teltador.framework.ui.R.string.common_retry),
                        -2,
                        -2
                    ) {
                        showLoading()
                    }
                } else {
                    showError(
                        R.drawable.app_empty_icon, ResourceUtils.getString(R.string.app_status_empty_tips)
                    )
                }

            } else {
                hideStatus()
            }
        }
        viewModel.getAntiFraudWarnIcon().observe(this) {
            // The warning is recorded as shown before the dialog is opened.
            ConversationDialogUtil.recordAntiFraudWarnShown();
            showDialog(AntiFraudWarnDialog(requireActivity(), it))
        }
        viewModel.refreshTriggerLiveData.observe(this) {
            hideLoading();
        }
    }

    /**
     * On an empty list both positions are -1, so the single lookup finds no holder and nothing is
     * paused.
     */
    fun pauseVisibleItems() {
        if (binding.mRv.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.mRv.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisibleItem..lastVisibleItem) {
                val holder = binding.mRv.findViewHolderForAdapterPosition(i
                )
                if (holder is PauseResumeHolder) {
                    holder.onPause()
                }
            }
        }
    }

    fun showLongClickDialog(data: MessageData, position: Int) {
        // The menu is offered only for chat conversations that are not special accounts. Other
        // long clicks show nothing.
        if (data.isChatMsg() && !UserInfoFormatter.isTypeOneOrTwo(data.imId)) {
            MessageMenuBottomDialog(requireActivity(), data, true, object : MessageMenuBottomDialog.MessageMenuListener {
                override fun onClearHistory(msg: MessageData) {
                    MessageDialogHelper.showClearChatHistoryDialog(requireActivity()) {
                        if (it) {
                            NIMClient.getService(MsgService::class.java)
                                .clearChattingHistory(msg.imId, SessionTypeEnum.P2P)
                        }
                    }
                }

                override fun onStickTop(msg: MessageData) {
                    // top == 1 means the conversation is already pinned, so this tap is logged as
                    // cancelling the pin.
                    if (msg.top == 1) {
                        StatisticsUtil.postEvent("MsgCancelTopBtnClick")
                    } else {
                        StatisticsUtil.postEvent("MsgTopBtnClick")
                    }
                    viewModel.operateMessageTop(msg)
                }

                override fun onDeleteConversation(msg: MessageData) {
                    MessageDialogHelper.showDeleteConversationDialog(requireActivity()) {
                        if (it) {
                            viewModel.deleteConversation(msg, refreshType = 1);
                        }
                    }
                }
            }).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.debug("MessageFragment", "blackSuccessEvent " + event.uid)
        // A snapshot of the adapter data is searched, and only the first item with this uid is
        // changed. The change is made in memory and also written to the message store.
        val item = adapter.data.toList().firstOrNull { it.uid == event.uid }
        if (item != null) {
            item.isBlacked = event.black
            item.userInfo?.updateBlacked(event.black)
            item.update()
            ObjectBoxHelper.getMessageDao()?.insertOrUpdateMessage(item)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemark(event: UserRemarkResp) {
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRemark(event: CacheUserRemarkBean) {
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userDelete(event: UserStatusEvent) {
        for (item in adapter.data.toList()) {
            if (item.uid.equals(event.uid) && event.isDeletedOrBanned()) {
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: LocationPermissionChangedEvent) {
        Axis.getService(IConversationApiService::class.java)?.startUpdateUserOnlineTag(true);
    }

    fun resumeVisibleItems() {
        if (binding.mRv.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.mRv.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            for (i in firstVisibleItem..lastVisibleItem) {
                val holder = binding.mRv.findViewHolderForAdapterPosition(i
                )
                if (holder is PauseResumeHolder) {
                    holder.onResume()
                }
            }
        }
    }

    private var atTop = true
    private var scrollOffset = 0
    override fun isTabVisible(): Boolean {
        return atTop;
    }

    override fun showTab() {
    }

    /**
     * Returns true, marking the reselect as used, only when the list can still scroll up.
     * Otherwise it returns false.
     */
    override fun onTabReselect(defaultTabId: String): Boolean {
        if (binding.mRv.canScrollVertically(-1)) {
            binding.mRv.scrollToPosition(0);
            // Passes false because the scroll to position 0 was already done on the line above.
            resetToTop(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Position of the last unread conversation reached by double tap. -1 means the next search
     * starts at position 0.
     */
    private var tapIndex = -1;
    private var lastDoubleTapTime = 0L;

    override fun onStop() {
        super.onStop()
    }

    fun resetToTop(scrolled: Boolean) {
        // scrollToPosition reports a zero scroll distance to the listener, so the offset and flag
        // have to be reset by hand. The badge event is posted even if the state was already at
        // top.
        scrollOffset = 0;
        atTop = true;
        if (scrolled) {
            binding.mRv.scrollToPosition(0);
        }
        EventBus.getDefault().post(TabBadgeEvent("message", true))
    }

    /**
     * Jumps to the next conversation with unread messages after the last one jumped to, wrapping
     * round the list. With tapIndex = 3 and 10 items, positions 4..9 and then 0..2 are checked in
     * turn, and the current position is never picked again.
     */
    override fun hideTab() {
        // Taps more than 4 seconds apart restart the search for unread conversations from the top
        if (System.currentTimeMillis() - lastDoubleTapTime > 4000L) {
            tapIndex = -1
        }
        FMLog.debug("MessageFragment", "onTabDoubleTap $tapIndex");
        lastDoubleTapTime = System.currentTimeMillis();
        val size = adapter.itemCount
        // Does nothing with fewer than two items. The first unread match is stored in tapIndex so
        // that the next double tap carries on from it.
        for (i in 1 until size) {
            val next = (i + tapIndex) % size;
            val target = adapter.getItem(next);
            if (target != null && target.unreadNum > 0) {
                tapIndex = next;
                val layout = binding.mRv.layoutManager;
                if (layout is LinearLayoutManager) {
                    layout.scrollToPositionWithOffset(next, 0);
                }
                FMLog.debug("MessageFragment", "smoothScrollToPosition $next");
                break;
            }
        }
    }
}
