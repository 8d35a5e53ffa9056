/*
 * Hosts the recommend home screen: a pager of per-tab child fragments kept in step with a tab
 * strip, plus a top area, filter, search and discount-tips buttons. Tabs come from RecommendCache
 * on first build or from RecommendVM's tab LiveData. Later lists either rename the existing tabs
 * in place or rebuild them. EventBus subscribers switch tabs, refresh the current child on
 * reselect or filter change, and refetch tabs on location permission changes. onCreateView must
 * run initView before initListeners, and initAdapter must run before setupTabs, whose adapter
 * calls are null-safe and silently do nothing without it.
 */
package com.teltador.melnolia.recommend.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.event.LocationPermissionChangedEvent
import app.event.MainSwitchTabEvent
import app.event.TabBadgeEvent
import app.event.TabReselectEvent
import app.common.ResourceUtils
import app.home.RecommendCache
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import app.recommend.RecommendPageAdapter
import app.router2.AppRouter
import app.router2.ApiUrls as RouterConfig
import app.ui.findChildFragment
import app.ui.showDialog
import app.ui.showError
import app.url.UrlConstant
import app.utils.BuildConfigUtil
import app.viewutil.setVisibleIf
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.R.color
import com.teltador.melnolia.appbase.biz.mix.location.UserLocationModel
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastInfo
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.recommend.R.drawable
import com.teltador.melnolia.recommend.databinding.RecommendFragmentBinding
import com.teltador.melnolia.recommend.registerreward.RegisterRewardDialog
import com.teltador.melnolia.recommend.widget.RecommendAgeFilterDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.display.ScreenUtil.getStatusBarHeight
import net.zalrelor.gm.srv.commonapi.RecommendTopMenu
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import util.ext.isNotBlank
import util.ext.showToast
import app.pager.PageChangeListener
import app.tabs.getTabView
import app.tabs.setViewPager
import app.tabs.updateTabs

class RecommendFragment : BaseFragment() {
    companion object {
        private const val TAG = "RecommendFragment"
    }

    /**
     * Inflated once with the activity's inflater and no parent, then reused for the fragment's
     * whole life; createConfigure hands its root to the base class as the content view.
     */
    private val binding by lazy { RecommendFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }
    /**
     * Null until initAdapter runs; each use goes through ?. or an early return, so calls made
     * before that are no-ops.
     */
    private var adapter: RecommendPageAdapter? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[RecommendVM::class.java]
    }

    /**
     * Runs on user swipes and on selectTab's setCurrentItem, so discount tips and the badge follow
     * every page change.
     */
    private val pageChangeListener = object : PageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FMLog.debug(TAG, "onPageSelected $position")
            updateDiscountTips(position)
            updateTopIconStatus()
        }
    }
    /**
     * Registered only in debug builds (see onCreate). When getImNotification yields null the
     * notification is dropped; otherwise it is shown at once and appended to the view model's
     * broadcast list.
     */
    private val imNotificationListener = object : ImCustomNotificationObserver { override fun onImNotificationReceive(ntf: ImCustomNotification) {
        FMLog.debug(TAG, "onImNotificationReceive ${ntf.content}")
        val item = ntf.getImNotification(TvWallBroadcastInfo::class.java) ?: return
        binding.layoutTop.onBroadcastInfo(item)
        viewModel.addToBroadcastList(item)
    } }

    /**
     * Makes onResume skip the badge update on the first resume only; later resumes re-post it.
     */
    private var firstResume = true

    /**
     * Posts the current child's isTabVisible result as the "recommend" badge state. Returns
     * without posting if there is no adapter, no tab at the current index, or the child fragment
     * is not created yet.
     */
    private fun updateTopIconStatus() {
        // A page is tagged by its item id, the hash of its tab id.
        val tab = adapter?.getTab(binding.vp.currentItem) ?: return
        val child = findChildFragment(tab.tabId.hashCode()) ?: return
        val isVisible = child.isTabVisible()
        FMLog.info(TAG, "checkIsNeedShowTopIcon $isVisible")
        EventBus.getDefault().post(TabBadgeEvent("recommend", isVisible))
    }

    /**
     * Tips show only when the tab id is exactly "discount" and that tab's own flag allows them;
     * every other tab hides them.
     */
    private fun updateDiscountTips(position: Int) {
        val tab = adapter?.getTab(position) ?: return
        binding.tvDiscountTips.setVisibleIf(tab.isJoinDiscountTipsVisible() && tab.tabId == "discount")
    }

    /**
     * Renames in place only when the new list has the same tab ids in the same order. For example,
     * adapter [a,b] with new [a,b] updates names and nearby codes and returns true; new [b,a] or
     * [a,b,c] returns false so the caller rebuilds. A mismatch found mid-loop still leaves the
     * earlier tabs renamed.
     */
    private fun updateTabNames(list: List<HomeTabInfo>): Boolean {
        val adapterList = adapter?.tabs ?: emptyList<HomeTabInfo>()
        if (adapterList.size != list.size) return false
        list.forEachIndexed { i, homeTabInfo ->
            val adapterTab = adapterList.getOrNull(i) ?: return false
            if (adapterTab.tabId != homeTabInfo.tabId) return false
            adapterTab.tabName = homeTabInfo.tabName
            adapterTab.nearbyCode = homeTabInfo.nearbyCode
            binding.tabLayout.getTabView(i)?.text = homeTabInfo.tabName
        }
        return true
    }

    /**
     * Resets the view model, then builds tabs from the cache when it has any, and otherwise shows
     * loading and fetches.
     */
    private fun initView() {
        viewModel.reset()
        val root = binding.layoutFrame
        val statusBarHeight = getStatusBarHeight(requireContext())
        // Pads the content below the status bar, which createConfigure makes transparent.
        root.setPadding(0, statusBarHeight, 0, 0)
        initAdapter()
        val cacheTabList = RecommendCache.getCacheTabList()
        if (cacheTabList.isEmpty()) {
            showLoading()
            // The result arrives through the tabs observer set up in initListeners.
            viewModel.fetchRecommendTabs()
        } else {
            val defaultTabId = RecommendCache.getTabId()
            // With cached tabs [a,b,c] and saved id "c", the index is 2. setupTabs then applies
            // isDefault selection, and selectTab(2) overrides it. For saved id "a" (index 0), or
            // an id not found (-1), neither selection runs.
            val defaultTabIndex =
                if (defaultTabId.isNotEmpty()) cacheTabList.indexOfLast { it.tabId == defaultTabId } else -1
            setupTabs(cacheTabList, defaultTabIndex > 0)
            if (defaultTabIndex > 0) {
                selectTab(defaultTabIndex)
            }
        }
        // In this path, top menus are fetched only in debug builds.
        if (BuildConfigUtil.isDebugBuild()) {
            viewModel.fetchTopMenus()
        }
        viewModel.fetchRewardList()
        viewModel.fetchTvWallBroadcastList()
        UserLocationModel.maybeShowRecommendDialog()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view.
     */
    private fun initListeners() {
        binding.ivFilter.setOnClickListener {
            showTabDialog()
        }
        binding.ivSearch.setOnClickListener {
            AppRouter.routeUrl("/user/search")
        }
        binding.tvDiscountTips.setOnClickListener {
            AppRouter.routeUrl(RouterConfig.baseUrl() + "/web/internet?url=" + UrlConstant.oddsVideoUrl)
        }
        binding.layoutTop.setListener(object : RecommendTopListener {
            override fun onTopMenuClick(menu: RecommendTopMenu) {
                // Loading stays up until the fast-call result observer hides it.
                showLoading()
                viewModel.fetchFastCallPairUser()
            }
        })

        viewModel.getRecommendTabsLiveData().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isNullOrEmpty()) {
                //验证是否已经加载过列表，避免重复加载
                if ((adapter?.itemCount ?: 0) <= 0) {
                    // The retry clears the error status, shows loading and refetches.
                    showError {
                        hideStatus()
                        showLoading()
                        viewModel.fetchRecommendTabs()
                    }
                }
            } else if (!updateTabNames(it)) {
                // A differing list replaces all tabs and reapplies the default selection.
                setupTabs(it, true)
            }
        }

        viewModel.getUserGuideLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.layoutTop.setGuideInfo(it)
            }
        }
        viewModel.getTopMenusLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.layoutTop.setTopMenu(it)
            }
        }
        viewModel.getRewardListLiveData().observe(viewLifecycleOwner) {
            // Each emission opens a new dialog whose close callback does nothing.
            RegisterRewardDialog(requireActivity()) {}.apply {
                updateRewards(it)
            }.showDialog()
        }
        viewModel.getTvWallBroadcastLiveData().observe(viewLifecycleOwner) {
            binding.layoutTop.onBroadcastListResp(it)
        }
        viewModel.getFastCallPairUserLiveData().observe(viewLifecycleOwner) {
            // Loading is hidden whatever the outcome. An error toasts its message, and a success
            // with null data does nothing further.
            hideLoading()
            when (it) {
                is ApiResult.ApiError<*> -> {
                    it.error.message.showToast()
                }
                is ApiResult.ApiSuccess<JBResponse<GetFastCallPairUserResp>> -> {
                    val data = it.data.data ?: return@observe
                    Axis.getService(IMixApiService::class.java).toFastCallPairVideoShow(data)
                }
            }
        }
    }

    /**
     * Creates the adapter once per fragment instance; the page callback and tab-strip link are
     * attached only together with that creation.
     */
    private fun initAdapter() {
        if (adapter == null) {
            adapter = RecommendPageAdapter(this).also {
                binding.vp.adapter = it
            }
            binding.vp.registerOnPageChangeCallback(pageChangeListener)
            binding.tabLayout.setViewPager(binding.vp)
        }
    }

    /**
     * Passes the default tab's id, found by the adapter's default index in the view model's tab
     * list, to the current child's onTabReselect and returns its answer. False when the adapter,
     * tab, child or view model tab list is missing.
     */
    private fun isCurrentTabRefreshable(): Boolean {
        val adapter = adapter ?: return false
        val current = adapter.getTab(binding.vp.currentItem) ?: return false
        val newAdapter =
            findChildFragment(current.tabId.hashCode()) ?: return false
        val tabs = viewModel.getRecommendTabsLiveData().value ?: return false
        val tabId = tabs.getOrNull(adapter.findDefaultTabIndex())?.tabId ?: ""
        return newAdapter.onTabReselect(tabId)
    }

    /**
     * Sets both the strip and the pager; a changed position fires onPageSelected.
     */
    private fun selectTab(index: Int) {
        binding.tabLayout.currentTab = index
        binding.vp.setCurrentItem(index)
    }

    private fun setupTabs(tabs: List<HomeTabInfo>, resetSelect: Boolean = true) {
        // Keeps every page alive; callers pass non-empty lists, and ViewPager2 rejects a limit of
        // 0.
        binding.vp.offscreenPageLimit = tabs.size
        adapter?.setTabs(tabs)
        binding.tabLayout.updateTabs()
        if (resetSelect) {
            // A default at index 0, or none (-1), leaves the current page as it is.
            val defaultTabIndex = tabs.indexOfLast { it.isDefault() }
            //setCurrentTab 会触发OnPageSelect故无需再次调用updateDiscountTips
            if (defaultTabIndex > 0) {
                selectTab(defaultTabIndex)
            }
        }
        // With a single tab, the selected color equals the unselected one and the indicator is
        // hidden, so the lone tab looks unselected.
        if (tabs.size > 1) {
            binding.tabLayout.textSelectColor = ResourceUtils.getColor(color.tab_select_text_color)
            binding.tabLayout.indicatorColor = ResourceUtils.getColor(color.tab_indicator_color)
        } else {
            binding.tabLayout.textSelectColor =
                ResourceUtils.getColor(color.tab_unselect_text_color)
            binding.tabLayout.indicatorHeight = 0f
        }
        binding.tabLayout.textUnselectColor = ResourceUtils.getColor(color.tab_unselect_text_color)
    }

    /**
     * Opens the age filter for the current tab; does nothing when no tab is at the current index.
     */
    private fun showTabDialog() {
        val tabId = adapter?.getTab(binding.vp.currentItem)?.tabId ?: return
        RecommendAgeFilterDialog(requireActivity(), tabId).show()
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(
            contentView = binding.root
        )
        config.statusBarColor = 0
        return config
    }

    /**
     * EventBus stays registered from here until onDestroy, across view recreation; the IM observer
     * uses the same key in both places.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (BuildConfigUtil.isDebugBuild()) {
            ImClient.addObserver(12, imNotificationListener)
        }
    }

    /**
     * RecommendCache registers for events before initView reads its cached tabs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        RecommendCache.registerEventBus()
        initView()
        initListeners()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (BuildConfigUtil.isDebugBuild()) {
            ImClient.removeObserver(12, imNotificationListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FMLog.info(TAG, "onDestroyView")
        // Detaches the callback attached in initAdapter.
        binding.vp.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with layoutTop.refresh in onResume.
        binding.layoutTop.clear()
    }

    /**
     * The filter icon is highlighted whenever HomeLayoutConfig reports a custom configuration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendListFilterChangeEvent(event: HomeTabKey) {
        FMLog.debug(TAG, "onRecommendListFilterChangeEvent ${event.getTabId()}")
        if (HomeLayoutConfig.hasCustomConfig()) {
            binding.ivFilter.setImageResource(drawable.recommend_icon_filter_highlight)
        } else {
            binding.ivFilter.setImageResource(drawable.recommend_icon_filter)
        }
        // The filtered tab's list reloads with the new range, as its pull-to-refresh does.
        findChildFragment(event.getTabId().hashCode())?.onTabReselect(event.getTabId())
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            updateTopIconStatus()
        }
        firstResume = false
        // The guide is reloaded on every resume, including the first.
        viewModel.reloadUserGuide()
        binding.layoutTop.refresh()
        FMLog.info(TAG, "onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current tab list (possibly null) and page index for initView's cache branch
        // on the next creation.
        RecommendCache.cacheTabList(viewModel.getRecommendTabsLiveData().value, binding.vp.currentItem)
    }

    override fun onStop() {
        super.onStop()
        FMLog.info(TAG, "onStop")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MainSwitchTabEvent) {
        FMLog.debug(TAG, "onSwitchTab=" + event.tab)
        if (event.tab == "recommend" && event.subTab.isNotBlank()) {
            adapter?.tabs?.forEachIndexed { i, homeTabInfo ->
                if (homeTabInfo.tabId == event.subTab) {
                    selectTab(i)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(event: TabReselectEvent) {
        if (event.tabId != "recommend") return
        val adapter = adapter ?: return
        if (!isCurrentTabRefreshable()) {
            val defaultTabIndex = adapter.findDefaultTabIndex().takeIf { it != binding.vp.currentItem }
            if (defaultTabIndex != null) {
                selectTab(defaultTabIndex)
            }
        } else {
            binding.appBarLayout.setExpanded(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: LocationPermissionChangedEvent) {
        viewModel.fetchRecommendTabs()
    }

}
