/*
 * Shows a paged list of recommended users in a two-column grid with pull-to-refresh, load-more and
 * an optional banner row. User pages arrive through userListVm.recommendPageData and go to
 * handleRecommendResult, which replaces or appends adapter data and picks the empty or error
 * state. Banners arrive separately through viewModel.bannerListLiveData and are spliced into the
 * current list or kept for the next first page. onLazyLoad wires the adapter, layout manager and
 * listeners, then restores from RecommendCache or loads page one. onSaveInstanceState writes the
 * list, page and first visible position back to that cache.
 */
package com.teltador.melnolia.recommend.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.AccountModel
import app.banner.BannerEntity
import app.home.RecommendCache
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.BaseUserListFragment
import com.teltador.melnolia.appbase.R.string
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.UserListFragmentBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.common.ResourceUtils
import app.event.MainSwitchTabEvent
import app.event.MainTabEvent
import app.event.TabBadgeEvent
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import recommend.RecommendResult
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.ui.showEmpty
import app.ui.showError
import app.ui.showHttpError
import app.userconfig.UserConfigModel
import recommend.ui.UserListAdapter
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.isVisible
import app.viewutil.setGone
import app.viewutil.setVisible

/**
 * 推荐用户列表
 */
class UserListFragment : BaseUserListFragment() {

    companion object {
        private const val TAG = "UserListFragment"
    }

    /**
     * Inflated from the activity's inflater with no parent; its root becomes the content view in
     * createConfigure, so first access needs an attached activity.
     */
    private val binding by lazy { UserListFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }
    /**
     * Fragment-scoped model for banners and the main tab id; user paging goes through the
     * inherited userListVm instead.
     */
    private val viewModel by lazy { ViewModelProvider(this)[RecommendUserListVM::class.java] }
    private val adapter by lazy {
        val itemListener = object : UserListAdapter.Listener {
            override fun onTouchChanged(intercept: Boolean) {
                binding.recyclerView.intercept = intercept
            }
        }
        // Read on the adapter's first access: tabViewType 1 gives banners no margin, any other
        // value gives 10dp.
        val bannerMargin = if (tabViewType == 1) 0 else DimenUtil.dp(10)
        UserListAdapter(itemListener, bannerMargin)
    }

    /**
     * Last banner list received; null means none has arrived, which is what loadBanners checks
     * before fetching.
     */
    private var banners: List<BannerEntity>? = null

    /**
     * Summed dy from onScrolled in pixels, set back to 0 by resetScrollState.
     */
    private var scrollY = 0


    private fun initListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy

                // 滑动距离不超过半屏高度减 143dp 时，视为处于顶部
                val state = scrollY <= DimenUtil.dp(-143) + ScreenUtil.screenHeight() / 2
                if (enabled != state) {
                    enabled = state
                    EventBus.getDefault().post(TabBadgeEvent(mainTabId, state))
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
        // The callback value picks the action: 2 reloads and turns personalized recommendation on
        // locally and in user config, 3 saves a config switch and reloads only if saving succeeds,
        // 4 asks for a tab switch.
        binding.emptyStatusLayout.mEmptyLayoutOpenButtonClickCallback = {
            when (it) {
                2 -> userListVm.loadFirstPage().also {
                    onPersonalizedChanged(true)
                    UserConfigModel.setUserConfigSwitch("PERSONALIZED_RECOMMEND", true)
                }
                3 -> {
                    binding.emptyStatusLayout.hide()
                    UserConfigModel.setUserConfigSwitch("LOCATION_PERMISSION", true) { success, _, rsp ->
                        if (!isAdded || activity == null) return@setUserConfigSwitch
                        if (success) {
                            userListVm.loadFirstPage()
                        } else {
                            showHttpError(rsp)
                        }
                    }
                }
                4 -> EventBus.getDefault().post(MainSwitchTabEvent(mainTabId, "recommend", null))
            }
        }

        // 刷新
        binding.refreshLayout.setRefreshHeader(CommonRefreshHeader(requireContext()).header, -1, DimenUtil.dp(60))
        // Banners are refetched only if none were ever received; the first page always reloads.
        binding.refreshLayout.setOnRefreshListener {
            loadBanners()
            userListVm.loadFirstPage()
        }

        // 列表点击
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position) ?: return@setOnItemClickListener
            val userInfo = data.userInfo ?: return@setOnItemClickListener
            // In the video tab userInfo.action is ignored: the discount tab or a male user opens
            // the video list, anyone else opens the profile.
            if (mainTabId == "video") {
                if (tabId == "discount" || AccountModel.getUserInfo()?.isMale() == true) {
                    // Collects only items with userInfo, so banner rows are left out of the list
                    // handed to the video screen.
                    val itemList: MutableList<RecommendUserInfo>? = mutableListOf()
                    for (itemData in adapter.data) {
                        itemData.userInfo?.let { itemList?.add(it) }
                    }
                    val users = ArrayList<RecommendUserInfo>()
                    users.addAll(itemList!!)
                    // 视频流实现
                    Axis.getService(IMixApiService::class.java).toVideoShowList(
                        mainTabId,
                        tabId,
                        users,
                        userListVm.page,
                        position
                    )
                } else {
                    // 用户详情
                    Axis.getService(IUserApiService::class.java).toUserInfoActivity(
                        requireContext(),
                        userInfo.uid,
                        data.getUserInfo(),
                        false
                    )
                }
                return@setOnItemClickListener
            }

            // Action 1 opens chat, 2 the profile, 3 a call, 0 a toast with the server text or a
            // default; other values do nothing.
            when (userInfo.action) {
                1 -> Axis.getService(IMessageApiService::class.java).toChat(
                    requireActivity(),
                    userInfo.uid,
                    userInfo.imAccId,
                    data.getUserInfo()
                )

                3 -> startCallFromRecommend(data)

                2 -> Axis.getService(IUserApiService::class.java).toUserInfoActivity(
                    requireContext(),
                    userInfo.uid,
                    data.getUserInfo(),
                    false
                )

                0 -> if (userInfo.noActionToast.isNullOrEmpty()) {
                    ToastUtil.showResource(string.recommend_list_no_action_toast)
                } else {
                    ToastUtil.showMessage(userInfo.noActionToast)
                }
            }

        }
        // Greeting buttons start a call in the video tab and send a greeting elsewhere; the video
        // call tag always starts a call.
        adapter.setOnItemChildClickListener { _, view, pos ->
            val data = adapter.getItem(pos) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.vBtnSayHi, R.id.ivBtnGreeting -> {
                    if (mainTabId == "video") {
                        startCallFromRecommend(data)
                    } else {
                        userListVm.sayHiFromRecommend(this, data)
                    }
                }
                R.id.ivVideoCallTag -> startCallFromRecommend(data)
            }
        }
        // Next page is requested when 5 items remain before the end.
        adapter.setPreLoadNumber(5)
        adapter.setOnLoadMoreListener(
            { userListVm.loadNextPage() },
            binding.recyclerView
        )

        // Banner 列表
        viewModel.bannerListLiveData.observe(this) {
            // Stored even when not inserted, so handleRecommendResult can add it to the next first
            // page.
            banners = it
            val data = adapter.data
            FMLog.debug(TAG, "BannerList banner size=${it?.size}, pos=$bannerPosition, curr size=${data.size}")
            val n = it?.size ?: 0
            if (n > 0 && bannerPosition >= 0 && data.isNotEmpty()) {
                // Example: bannerPosition 6 with 4 loaded items gives index 4, placing the banner
                // last.
                val index = min(bannerPosition, data.size)
                FMLog.debug(TAG, "BannerList index=$index")
                adapter.bannerPosition = index
                adapter.addData(index, RecommendData(bannerList = it, viewType = 100))
            }
        }
        userListVm.freeVideoTicketNumLiveData.observe(this) {
            // 是否可视频
            val enabled = it != null && it > 0
            // Iterates a snapshot; only items already loaded get the free-call flag, later pages
            // do not.
            for (data in adapter.data.toList()) {
                data.userInfo?.updateVideoCallFree(enabled)
            }
        }
        userListVm.recommendPageData.observe(this) {
            handleRecommendResult(it)
        }
    }

    override fun onPersonalizedChanged(enabled: Boolean) {
        // Only the recommend tab reacts; disabling hides the list and shows empty view variant (1,
        // 2).
        if (tabId != "recommend") {
            return
        }
        if (enabled) {
            binding.refreshLayout.setVisible()
            binding.emptyStatusLayout.hide()
        } else {
            binding.refreshLayout.setGone()
            binding.emptyStatusLayout.updateEmptyView(1, 2)
        }
    }

    private fun updateLoadMoreState(result: RecommendResult) {
        // An empty page stops load-more; otherwise the adapter may request further pages.
        if (result.isEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * 加载 Banner
     */
    private fun loadBanners() {
        // A negative bannerPosition turns banners off; otherwise they are fetched until one list
        // has arrived.
        if (banners == null && bannerPosition >= 0) {
            viewModel.getBannerList()
        }
    }

    private fun setupLayoutManager() {
        val layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers and items whose spanSize() is null take both columns; a span-1 item
                // shares a row with the next one.
                override fun getSpanSize(position: Int): Int {
                    if (position < adapter.headerLayoutCount) {
                        return 2
                    }
                    val data = adapter.getItem(position - adapter.headerLayoutCount)
                    return data?.spanSize() ?: 2
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Returns true when handled: if the list can scroll up it jumps to the top, refreshes unless
     * already refreshing and resets badge state without scrolling again; at the top it refreshes
     * only when defaultTabId is this tab.
     */
    override fun onTabReselect(defaultTabId: String): Boolean {
        if (binding.recyclerView.canScrollVertically(-1)) {
            binding.recyclerView.scrollToPosition(0)
            if (!binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.autoRefresh()
            }
            resetScrollState(false)
            return true
        } else if (defaultTabId == tabId) {
            binding.refreshLayout.autoRefresh()
            return true
        }
        return false
    }

    /**
     * Always posts a true badge event, even if enabled was already true.
     */
    private fun resetScrollState(scrollToTop: Boolean = true) {
        scrollY = 0
        enabled = true
        if (scrollToTop) {
            binding.recyclerView.scrollToPosition(0)
        }
        EventBus.getDefault().post(TabBadgeEvent(mainTabId, true))
    }

    /**
     * A null list means the request failed; a non-null list, even empty, is a success.
     */
    private fun handleRecommendResult(result: RecommendResult) {
        binding.refreshLayout.finishRefresh()
        hideLoading()
        hideStatus()
        val list = result.list?.toMutableList()
        if (list == null) {
            if (result.isFirstPage()) {
                // A failed refresh keeps the existing list, except in the nearby tab where it is
                // cleared.
                if (adapter.data.isNotEmpty() && tabId != "nearby") return
                adapter.setNewData(arrayListOf())
                // Code 10014 shows empty view variant (1, 3); any other failure shows a retry
                // error shifted 50dp up.
                if (result.error?.code == 10014) {
                    binding.emptyStatusLayout.updateEmptyView(1, 3)
                } else {
                    showError(DimenUtil.dp(-50)) {
                        userListVm.loadFirstPage()
                    }
                }
            } else {
                // A failed later page marks load-more failed so it can be retried.
                adapter.loadMoreFail()
            }
        } else {
            if (result.isFirstPage()) {
                // 空布局
                if (binding.refreshLayout.isVisible()) {
                    binding.emptyStatusLayout.hide()
                }
                FMLog.debug(TAG, "BannerList sizes=${banners?.size}")
                // An empty first page still reaches setNewData below, clearing old items behind
                // the empty view.
                if (list.isEmpty()) {
                    if (tabId == "nearby") {
                        binding.emptyStatusLayout.updateEmptyView(1, 4)
                    } else {
                        showEmpty()
                    }
                } else {
                    banners?.let {
                        if (it.isNotEmpty()) {
                            // Example: bannerPosition 4 with 10 users makes the banner the fifth
                            // row.
                            val index = min(bannerPosition, list.size)
                            FMLog.debug(TAG, "BannerList index2=$index")
                            adapter.bannerPosition = index
                            list.add(index, RecommendData(bannerList = it, viewType = 100))
                        }
                    }
                }
                adapter.setNewData(list)
                resetScrollState()
            } else {
                // A later page with nothing shown is treated like a fresh list and resets the
                // scroll state.
                if (adapter.itemCount > 0) {
                    adapter.addData(list)
                } else {
                    adapter.setNewData(list)
                    resetScrollState()
                }
            }
            updateLoadMoreState(result)
        }
    }

    /**
     * Uses the binding root as content view with status bar mode 0.
     */
    override fun createConfigure(): StatusBarConfig {
        val view = binding.root
        return StatusBarConfig(contentView = view).apply {
            setStatusBarMode(0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Tab ids reach the model and adapter once the base view exists; a missing tabInfo gives
        // isBigPicture 0.
        viewModel.setMainTabId(mainTabId)
        adapter.setTabInfo(mainTabId, tabId, tabInfo?.isBigPicture ?: 0)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Reports the enabled flag, i.e. whether the list is near the top, as tab visibility.
        EventBus.getDefault().post(MainTabEvent(false, mainTabId, isTabVisible()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val list = adapter.data
        if (tabId.isNotEmpty() && list.isNotEmpty()) {
            // GridLayoutManager extends LinearLayoutManager, so the cast succeeds once set up; the
            // position counts banner rows too.
            val indexBase = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            RecommendCache.cacheUserList(listKey, list, userListVm.page, indexBase)
        }
    }

    /**
     * True while scrolled within the threshold in onScrolled, not whether the fragment is shown.
     */
    override fun isTabVisible() = enabled

    @Suppress("RestrictedApi")
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Attached before initListeners, whose load-more listener binds to this recycler view.
        binding.recyclerView.adapter = adapter
        if (mainTabId == "video") {
            val layoutParams = binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // In the video tab the container is pushed below the status bar plus the video tab
            // height.
            layoutParams.topMargin = ScreenUtil.getStatusBarHeight(requireContext()) + ResourceUtils.getDimen(R.dimen.video_tab_height).toInt()
        }
        setupLayoutManager()
        initListeners()

        // 缓存命中
        var list = RecommendCache.getCacheUserList(listKey)
        // A cache miss loads page one and banners; a hit restores list, page and scroll position
        // without a request and without banners until a refresh.
        if (list.isEmpty()) {
            userListVm.loadFirstPage()
            loadBanners()
        } else {
            userListVm.replaceRecommendList(list)
            adapter.setNewData(list)
            userListVm.page = RecommendCache.getCachePage(listKey)
            binding.recyclerView.scrollToPosition(RecommendCache.getCacheIndex(listKey))
        }
        // Applied last, so a disabled setting hides the list even when it was restored from cache.
        onPersonalizedChanged(UserConfigModel.isPersonalizedRecommend())
    }

}
