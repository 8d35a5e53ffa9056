/*
 * Shows a tabbed video home screen: a pager filled by VideoPageAdapter and bound to a tab layout.
 * The tab list comes first from VideoCache, then from the tabs LiveData of VideoVM. onCreateView
 * runs setupTabs before initListeners, so cached tabs appear at once and the observer later
 * replaces them with fetched ones. EventBus events from onCreate to onDestroy drive theme styling,
 * sub-tab switching, reselect handling and reloads. The tab list and current position are written
 * back to VideoCache when state is saved.
 */
package com.teltador.melnolia.video.home

import app.account2.AccountModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.home.VideoCache
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.mix.location.UserLocationModel
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.VideoHomeFragmentBinding
import app.config2.AppConfigModel
import app.event.LocationPermissionChangedEvent
import app.event.MainSwitchTabEvent
import app.event.MainTabEvent
import app.event.TabBadgeEvent
import app.event.TabReselectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pager.PageChangeListener
import app.tabs.setViewPager
import app.tabs.updateTabs
import app.common.ResourceUtils
import app.router2.AppRouter
import app.display.ScreenUtil
import app.statusbar.StatusBarConfig
import util.ext.isNotBlank
import app.ui.findChildFragment
import app.ui.showError
import app.utils.BuildConfigUtil
import app.viewutil.setGone
import app.viewutil.setVisible

class VideoFragment : BaseFragment() {

    /**
     * Stays null until initViewPager runs; callers use safe calls or return early, so nothing
     * happens before that point.
     */
    private var adapter: VideoPageAdapter? = null
    private var paused: Boolean = false
    /**
     * Inflated once, with no parent, from the activity's inflater; the same instance lives for the
     * whole fragment, not just one view lifecycle.
     */
    private val binding by lazy {
        VideoHomeFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }
    private val viewModel by lazy { ViewModelProvider(this)[VideoVM::class.java] }

    private val pageChangeListener = object : PageChangeListener() {

        // Refreshes the badge, then, for female accounts, swaps the header action: on a tab whose
        // id is "discount" the upload button replaces the search icon, and on any other tab the
        // search icon comes back.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FMLog.debug("VideoFragment", "onPageSelected $position")
            checkTopIcon()

            if (AccountModel.isFemale()) {
                // A position outside the current tab list leaves both views as they are.
                val tab = adapter?.getTabList()?.getOrNull(position) ?: return
                if (tab.tabId == "discount") {
                    binding.uploadVideoButton.setVisible()
                    binding.searchView.setGone()
                } else {
                    binding.uploadVideoButton.setGone()
                    binding.searchView.setVisible()
                }
            }

        }
    }

    /**
     * Asks the child fragment of the current page whether its tab is visible and posts that to the
     * "video" badge; it does nothing when the adapter, the tab or the child is missing.
     */
    private fun checkTopIcon() {
        // A page is tagged by its item id, the hash of its tab id.
        val tab = adapter?.getTabList()?.getOrNull(binding.videoHomePager.currentItem) ?: return
        val fragment = findChildFragment(tab.tabId.hashCode()) ?: return
        val isVisible = fragment.isTabVisible()
        FMLog.info("VideoFragment", "checkIsNeedShowTopIcon $isVisible")
        EventBus.getDefault().post(TabBadgeEvent("video", isVisible))
    }

    /**
     * initViewPager must run before any setTabs, because setTabs reaches the adapter through a
     * safe call and would drop the tabs while it is null.
     */
    private fun setupTabs() {
        val lp = binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = ScreenUtil.getStatusBarHeight(requireContext())
        initViewPager()

        val cacheTabs = VideoCache.getCacheTabList()

        if (cacheTabs.isEmpty()) {
            showLoading()
            viewModel.getVideoTabs()
        } else {
            // Example: with cached tabs [a, b, c] and cached id "c", selectTab becomes 2, setTabs
            // skips its own default choice, and page 2 is selected.
            var selectTab = -1
            val cacheTabId = VideoCache.getTabId()
            if (cacheTabId.isNotEmpty()) {
                // Has no break, so if tab ids repeat, the last match wins.
                cacheTabs.forEachIndexed { index, homeTabInfo ->
                    if (homeTabInfo.tabId == cacheTabId) {
                        selectTab = index
                    }
                }
            }
            // A cached id at index 0 or not found leaves selectTab at 0 or -1, so setTabs picks
            // the guide or default tab instead.
            setTabs(cacheTabs, selectTab > 0)
            if (selectTab > 0) {
                selectTab(selectTab)
            }
        }

        UserLocationModel.maybeShowRecommendDialog()

        // Top menus are requested only in release builds.
        if (BuildConfigUtil.isReleaseBuild()) {
            viewModel.getTopMenus()
        }
    }

    private fun initListeners() {
        binding.searchView.setNeedVisible(true)
        binding.searchView.setOnClickListener { openSearch() }
        binding.uploadVideoButton.setOnClickListener { openEditProfile() }

        // A null or empty result shows a retry error only when the adapter has no pages; if cached
        // tabs are already on screen, a failed refresh leaves them in place.
        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            hideLoading()
            if (tabs.isNullOrEmpty()) {
                // Only offer a retry when nothing is shown yet
                if ((adapter?.itemCount ?: 0) <= 0) {
                    showError {
                        hideStatus()
                        showLoading()
                        viewModel.getVideoTabs()
                    }
                }
            } else {
                setTabs(tabs)
            }

        }
    }

    private fun initViewPager() {
        // The null check keeps the adapter, callback and tab binding from being set up twice when
        // setupTabs runs again.
        if (adapter == null) {
            adapter = VideoPageAdapter(this)
            binding.videoHomePager.adapter = adapter
            binding.videoHomePager.registerOnPageChangeCallback(pageChangeListener)
            binding.tabLayout.setViewPager(binding.videoHomePager)
        }
    }

    /**
     * Lets the current child fragment consume a reselect, passing it the id of the default tab
     * looked up in the view model's list. That id is "" when the default position falls outside
     * that list. It returns false when any piece is missing, and onTabReselect then falls back to
     * jumping to the default tab.
     */
    private fun isCurrentTabHandled(): Boolean {
        val adapter = adapter ?: return false
        val current = adapter.getTabList().getOrNull(binding.videoHomePager.currentItem) ?: return false
        val fragment = findChildFragment(current.tabId.hashCode()) ?: return false
        val tabs = viewModel.tabs.value ?: return false
        val tabId = tabs.getOrNull(adapter.getDefaultTabPosition())?.tabId ?: ""
        return fragment.onTabReselect(tabId)
    }

    /**
     * Sets the tab strip and the pager together so the indicator and the page stay in step.
     */
    private fun selectTab(position: Int) {
        binding.tabLayout.currentTab = position
        binding.videoHomePager.currentItem = position
    }

    private fun setTabs(tabs: List<HomeTabInfo>, shouldSelectTab: Boolean = true) {
        // Uses the tab count as the limit, so pages up to that many away from the current one stay
        // loaded.
        binding.videoHomePager.offscreenPageLimit = tabs.size
        adapter?.updateTabs(tabs)
        binding.tabLayout.updateTabs()
        if (shouldSelectTab) {
            val shouldShowGuide = viewModel.shouldShowGuide()
            var selectTab = 0
            tabs.forEachIndexed { index, info ->
                if (if (shouldShowGuide) info.tabId == "discount" else info.isDefault()) {
                    selectTab = index
                }
            }
            // Index 0 is not set explicitly and is left to the pager's current item.
            if (selectTab > 0) {
                selectTab(selectTab)
            }
        }
        // With a single tab, the selected text uses the unselected color and the indicator height
        // is 0, so the lone tab does not look selectable.
        if (tabs.size > 1) {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.video_tab_select_text_color))
            binding.tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.video_tab_indicator_color))
        } else {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.video_tab_unselect_text_color))
            binding.tabLayout.setIndicatorHeight(0f)
        }
        binding.tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.video_tab_unselect_text_color))
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(rootView = binding.root).apply { setStatusBarMode(0) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, bundle)
        // Runs on every view creation, before the tabs are read from the cache.
        VideoCache.registerEventBus()

        setupTabs()
        initListeners()
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FMLog.info("VideoFragment", "onDestroyView")
        binding.videoHomePager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    private var firstResume = true

    override fun onResume() {
        super.onResume()

        // Skipped on the first resume, when tabs may not be loaded yet; later resumes refresh the
        // badge state.
        if (!firstResume) checkTopIcon()
        firstResume = false
        paused = false
        viewModel.loadData()

        // Both values are only logged here.
        val isExamine =
            Axis.getService(IMixApiService::class.java).isCurrentVersionIsExamine() ?: false
        val callButtonShow = AppConfigModel.getAppConfigure().videoTabFastCallButton == 1
        FMLog.info(
            "VideoFragment",
            "onResume isExamine=$isExamine, callButtonShow=$callButtonShow"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the latest fetched tabs with the current position; setupTabs reads them back to
        // restore the selection.
        VideoCache.cacheTabList(viewModel.tabs.value, binding.videoHomePager.currentItem)
    }

    override fun onStop() {
        super.onStop()
        FMLog.info("VideoFragment", "onStop")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchBlackTheme(event: MainTabEvent) {
        FMLog.debug("VideoFragment", "onSwitchBlackTheme ${event.force}")
        if (event.force) {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.video_tab_select_text_color_black_theme))
            binding.tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.video_tab_unselect_text_color_black_theme))
            binding.tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.video_tab_indicator_color_black_theme))
            binding.searchView.setImageResource(R.drawable.video_icon_search_black_theme)
            binding.tabLayout.setTabShadow(true)
        } else {
            binding.tabLayout.setTextSelectColor(ResourceUtils.getColor(R.color.video_tab_select_text_color))
            binding.tabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.video_tab_unselect_text_color))
            binding.tabLayout.setIndicatorColor(ResourceUtils.getColor(R.color.video_tab_indicator_color))
            binding.searchView.setImageResource(R.drawable.video_icon_search)
            binding.tabLayout.setTabShadow(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MainSwitchTabEvent) {
        FMLog.debug("VideoFragment", "onSwitchTab=${event.tab}")
        if (event.tab == "recommend" && event.subTab.isNotBlank()) {
            adapter?.getTabList()?.forEachIndexed { index, tabInfo ->
                if (tabInfo.tabId == event.subTab) {
                    selectTab(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(event: TabReselectEvent) {
        if (event.tabId == "video") {
            val adapter = adapter ?: return
            if (!isCurrentTabHandled()) {
                val defaultTabPosition = adapter.getDefaultTabPosition()
                if (binding.videoHomePager.currentItem != defaultTabPosition) {
                    selectTab(defaultTabPosition)
                }
            }
        }
    }

    /**
     * 定位权限变化之后需要重新加载视频列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: LocationPermissionChangedEvent) {
        // The result goes through the tabs observer into setTabs, which re-runs the guide or
        // default selection.
        viewModel.getVideoTabs()
    }

    companion object {
        /**
         * Extension functions keep the fixed route paths out of the fragment body; both just route
         * the URL.
         */
        private fun VideoFragment.openSearch() {
            AppRouter.routeUrl("/user/search")
        }

        private fun VideoFragment.openEditProfile() {
            AppRouter.routeUrl("/user/edit")
        }
    }
}
