/*
 * Shows a paged list of users for one tab, chosen by a "tab_id" argument, and keeps the list in
 * step with relationship and block changes. Work starts lazily in onLazyLoad, which wires the
 * listeners, attaches the adapter and asks the view model for the first page. Every response,
 * whether from a refresh, a retry or a next-page request, comes back through relationshipLiveData
 * into handleResult. handleResult replaces or appends items and sets the load-more state. Scroll
 * distance decides when a TabBadgeEvent reports the tab as visible. EventBus subscriptions, held
 * from onCreate to onDestroy, patch list items in place or trigger a refresh.
 */
package com.teltador.melnolia.user.relationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.event.TabBadgeEvent
import app.event.UserBlackStatusEvent
import app.event.UserRelationshipUpdateEvent
import app.tabs.OnTabEventListener
import app.ui.showError
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.user.pojo.GetRelationshipResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.melnolia.user.databinding.FragmentFollowersFansListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.display.DimenUtil
import app.display.ScreenUtil
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import user.follow.UnfollowDialogHelper
import util.ext.showToast
import adapter.UserListAdapter
import callback.ActionCallback

/**
 * 粉丝、关注列表
 */
class FollowersFansFragment : LazyFragment(), OnTabEventListener {

    companion object

    /**
     * True while the list is scrolled less than half a screen width from the top. It is reported
     * by isTabVisible and in TabBadgeEvent.
     */
    private var lazyLoaded = true
    /**
     * Remembers whether pull-to-refresh is allowed, so onTabReselect does not auto-refresh while
     * the error state has turned it off.
     */
    private var refreshEnabled = true
    /**
     * Running sum of vertical scroll deltas since the last resetList.
     */
    private var scrollDistance = 0
    /**
     * Holds 2 until onCreateView reads the fragment arguments.
     */
    private var tabId = 2

    /**
     * Inflated lazily with no parent, on whichever access comes first, such as createConfigure
     * wrapping the root in a StatusBarConfig.
     */
    private val binding: FragmentFollowersFansListBinding by lazy {
        FragmentFollowersFansListBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel: FollowersFansVM by lazy {
        ViewModelProvider(this)[FollowersFansVM::class.java]
    }

    private val adapter: UserListAdapter = UserListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when there
        // are no arguments at all.
        tabId = arguments?.getInt("tab_id") ?: 2
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in onCreate, so bus events are received for the fragment's
        // whole lifetime.
        EventBus.getDefault().unregister(this)
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(root = binding.root).apply {
            setStatusBarMode(0)
        }
    }

    override fun hideStatus() {
        super.hideStatus()
        binding.layoutEmpty.hide()
    }

    override fun onLazyLoad() {
        binding.rv.downRequestDisallowInterceptTouchEvent = false
        initListeners()
        binding.rv.adapter = adapter
        // The loading state stays up until handleResult hides it.
        showLoading()
        viewModel.refreshUserList(tabId)
    }

    fun initListeners() {
        binding.rv.addOnScrollListener( object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDistance += dy
                // With a 1080 px screen width the threshold is 540. After scrolling down 600 px,
                // lazyLoaded turns false and one event is posted. Scrolling back under 540 turns
                // it true again. Events are posted only when the value changes.
                val lazyLoad = scrollDistance <= ScreenUtil.screenWidth() / 2
                if(lazyLoaded != lazyLoad) {
                    lazyLoaded = lazyLoad
                    EventBus.getDefault().post(TabBadgeEvent("message", lazyLoaded))
                }
            }

        })
        binding.layoutSrl.setRefreshHeader(CommonRefreshHeader(requireContext()).header, -1, DimenUtil.dpToPx(60))
        binding.layoutSrl.setOnRefreshListener {
            viewModel.refreshUserList(tabId)
        }
        // handleResult has to tell first pages from later pages by result.value, because all
        // results arrive through this one observer.
        viewModel.relationshipLiveData.observe(this) {
            handleResult(it)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // If the service lookup yields null, the click does nothing.
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(requireActivity(), item.uid, item)
        }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when(view.id) {
                R.id.btnFollow -> {
                    // 取消关注/移除关注
                    UnfollowDialogHelper
                        .showUnfollowDialog(requireActivity(), item, "MessageUnfollowConfirmDialog", object: ActionCallback {
                            override fun onAction() {
                                // The relationship is updated only after the dialog's action
                                // callback fires.
                                viewModel.updateRelationship(item)
                            }
                        })
                }
                else -> Unit
            }
        }
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage(tabId)
        }, binding.rv)
    }

    /**
     * Clears the scroll tracking and always posts a visible badge event. Scrolling to the top is
     * optional because onTabReselect has already scrolled.
     */
    fun resetList(scrollToTop: Boolean = true) {
        scrollDistance = 0
        lazyLoaded = true
        if(scrollToTop) {
            binding.rv.scrollToPosition(0)
        }
        EventBus.getDefault().post(TabBadgeEvent("message", true))
    }

    fun setRefreshEnabled(enableRefresh: Boolean) {
        refreshEnabled = enableRefresh
        binding.layoutSrl.setEnableRefresh(refreshEnabled)
    }

    //#region Data handling

    fun handleResult(result: ApiResult<JBResponse<GetRelationshipResp>>) {
        binding.layoutSrl.finishRefresh()
        hideLoading()
        hideStatus()
        setRefreshEnabled(true)
        // The page number comes from result.value. Any value that is not an Int counts as page 1.
        val page = (result.value as? Int) ?: 1
        when(result) {
            is ApiResult.ApiError -> {
                // If a first-page error arrives while items are already shown, it only raises a
                // toast and keeps the list with refresh still enabled. With an empty list it shows
                // the error view with a retry and turns pull-to-refresh off.
                if(page == 1) {
                    if(adapter.data.isNotEmpty()) {
                        showToast(result.error.message)
                        return
                    }
                    showError {
                        showLoading()
                        viewModel.refreshUserList(tabId)
                    }
                    setRefreshEnabled(false)
                } else {
                    // A failed later page marks load-more as failed instead of touching the list.
                    adapter.loadMoreFail()
                }
            }
            is ApiResult.ApiSuccess -> {
                val payload = result.data.data
                // A null payload gives an empty list and a totalPage of 0, which then ends
                // load-more.
                val dataList = payload?.getUserList() ?: ArrayList()
                val totalPage = payload?.totalPage ?: 0
                if(page == 1) {
                    adapter.setNewData(dataList)
                    resetList()
                    updateEmptyView()
                } else {
                    // A later page that arrives when the list is empty is treated as a fresh list.
                    if(adapter.itemCount > 0) {
                        adapter.addData(dataList)
                    } else {
                        adapter.setNewData(dataList)
                        resetList()
                    }
                }
                // Page 2 of totalPage 3 calls loadMoreComplete, while page 3 of 3 calls
                // loadMoreEnd. A totalPage of 0 always ends load-more.
                updateLoadMore(page, totalPage)
            }
            else -> Unit
        }
    }

    fun updateEmptyView() {
        if(adapter.data.isEmpty()) {
            binding.layoutEmpty.showEmptyState()
        } else {
            binding.layoutEmpty.hide()
        }
    }

    private fun updateLoadMore(page: Int, totalPage: Int) {
        if(page >= totalPage) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    //#endregion

    //#region TabListener

    override fun isTabVisible(): Boolean {
        // The tab counts as visible only while the list is near the top.
        return lazyLoaded
    }

    override fun hideTab() {}

    override fun showTab() {
        FMLog.instance.debug("FollowersFansFragment", "doRefresh LazyLoad=${isLoaded}")
        // Refreshes only once the lazy load has run, since the adapter and observer are wired
        // there.
        if(isLoaded) {
            viewModel.refreshUserList(tabId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.instance.debug("FollowersFansFragment", "blackSuccessEvent ${event.uid}")
        // Searches a copy of the data, and only the first item with that uid is updated. An absent
        // uid is ignored.
        val item = adapter.data.toList().firstOrNull {it.uid == event.uid}
        if(item != null) {
            item.updateBlacked(event.black)
        }
    }

    override fun onTabReselect(defaultTabId: String): Boolean {
        // Acts only when the list can still scroll up. Otherwise it returns false and leaves the
        // reselect unhandled.
        if (binding.rv.canScrollVertically(-1)) {
            binding.rv.scrollToPosition(0)
            if(!binding.layoutSrl.isRefreshing && refreshEnabled) {
                binding.layoutSrl.autoRefresh()
            }
            resetList(false)
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(event: UserRelationshipUpdateEvent) {
        FMLog.instance.debug("FollowersFansFragment", "onUpdateRemarkName")
        // Only the first matching item is updated before returning. If no item matches, the whole
        // list is reloaded instead.
        for(user in adapter.data.toList()) {
            if(user.uid == event.uid) {
                user.updateRelationship(event.newRelationship)
                return
            }
        }
        // 列表中不存在，刷新列表数据
        viewModel.refreshUserList(tabId)
    }
    //#endregion
}
