package com.teltador.melnolia.moment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentTabInfo
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.FragmentMomentHomeBinding
import com.teltador.melnolia.moment.notification.MomentNotificationListActivity
import com.teltador.melnolia.moment.post.MomentPostActivity
import app.event.LocationPermissionChangedEvent
import app.event.MainSwitchTabEvent
import app.event.MomentLikeEvent
import app.event.TabBadgeEvent
import app.event.TabReselectEvent
import guide.GuideManager
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import app.user.menu.UserMenuConfigManager
import net.zalrelor.base.api.taskcenter.ETaskStatus
import net.zalrelor.base.api.taskcenter.ETaskType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pager.PageChangeListener
import app.moment.MomentPostSuccessEvent
import app.redpoint.MainRedPointManager
import app.display.ScreenUtil
import app.statusbar.StatusBarConfig
import util.ext.isNotBlank
import com.teltador.baseutil.time.TimeUtils.isToday
import app.ui.findChildFragment
import app.ui.showError
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.tabs.getTabView
import app.tabs.setViewPager

class MomentHomeFragment : BaseFragment() {
    private var tabAdapter: MomentPagerAdapter? = null

    private val tabHelper = KvoBinder(this)

    companion object {
        private const val TAG = "MomentHomeFragment"
        private const val MOMENT_TAB_ID = 2
        private const val MY_MOMENT_TAB_ID = 1
        private const val MAX_REWARD_GUIDE = 0
    }

    private val binding: FragmentMomentHomeBinding by lazy {
        FragmentMomentHomeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel: MomentHomeVM by lazy {
        ViewModelProvider(this)[MomentHomeVM::class.java]
    }

    /**
     * Returns true only when the new list has the same size and the same tabIds in the same order.
     * It then patches title and nearbyCode on the existing tab objects and tab views, keeping the
     * adapter and its pages. False tells the caller to rebuild. An id mismatch can come after
     * earlier titles were already overwritten. Two empty lists return true, so no adapter is
     * created.
     */
    private fun updateTabs(tabs: List<MomentTabInfo>): Boolean {
        val oldTabs = tabAdapter?.mTabList.orEmpty()
        // 检查数目
        if (oldTabs.size != tabs.size) {
            return false
        }
        for (i in tabs.indices) {
            val tab = tabs[i]
            val oldTab = oldTabs.getOrNull(i) ?: return false
            // 检查 id
            if (oldTab.tabId != tab.tabId) {
                return false
            }
            oldTab.tabTitle = tab.tabTitle
            oldTab.nearbyCode = tab.nearbyCode
            // update UI
            val view = binding.tabLayout.getTabView(i)
            view?.text = tab.tabTitle
        }

        return true
    }

    private val pageChangeCallback = object : PageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FMLog.debug(TAG, "onPageSelected $position")
            refreshTopIcon()
        }
    }

    /**
     * The guide task list loads only on the first resume of this fragment instance. This flag is
     * not reset when the view is rebuilt. Later resumes refresh the badge instead.
     */
    private var firstResume = true

    private fun refreshTopIcon() {
        val fragment = findChildFragment(binding.viewPager.currentItem)
        if (fragment == null) {
            return
        }
        val isShow = fragment.isTabVisible()
        FMLog.info(TAG, "checkIsNeedShowTopIcon $isShow")
        // Nothing is posted when the current child fragment cannot be found.
        EventBus.getDefault().post(TabBadgeEvent("moment", isShow))
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        val statusBarHeight = ScreenUtil.getStatusBarHeight(requireContext())
        binding.header.setPadding(0, statusBarHeight, 0, 0)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        showLoading()
        viewModel.loadTabs()
    }

    private fun initGuide(){
        FMLog.debug(TAG, "initGuide")
        // A null menu state counts as not shown.
        val isMenuShow = UserMenuConfigManager.isMenuShown(12) ?: false
        if (isMenuShow && GuideManager.isGuideEnabled()) {
            viewModel.loadTaskList()
        }
    }

    private fun initListeners() {
        tabHelper.bind(MainRedPointManager.redPointData)
        binding.notificationEntry.setOnClickListener {
            MomentNotificationListActivity.start(requireActivity())
        }
        binding.postEntry.setOnClickListener {
            MomentPostActivity.start(requireActivity())
            // Recording the tap time suppresses the post reward tip until the next day.
            CommonDBCache.put(R.string.db_last_post_moment_reward_guide_time, System.currentTimeMillis())
            binding.tvMomentPostReward.setGone()
        }

        // Observed with viewLifecycleOwner, so a recreated view gets the last value again. With
        // unchanged tabs, updateTabs succeeds and the adapter is kept.
        viewModel.getTabs().observe(viewLifecycleOwner) { tabs ->
            hideLoading()
            // Null means the load failed. The error page appears only when no tabs are shown yet;
            // otherwise the old tabs stay.
            if (tabs == null) {
                //tab加载失败，如果没有已加载成功的，显示加载失败界面
                if ((tabAdapter?.itemCount ?: 0) <= 0) {
                    showError {
                        showLoading()
                        viewModel.loadTabs()
                    }
                }
            } else {
                updateTabs(tabs).let {
                    if (!it) {
                        tabAdapter = MomentPagerAdapter(this, tabs)
                        binding.viewPager.adapter = tabAdapter
                        binding.tabLayout.setViewPager(binding.viewPager)
                        selectDefaultTabOnLoad()
                    }
                }
            }
        }

        viewModel.getTaskList().observe(viewLifecycleOwner){ rsp->
            rsp.daily.forEach {
                if (it.tp == ETaskType.TT_POST_MOMENT.value && it.status != ETaskStatus.TS_DONE.value){
                    FMLog.debug(TAG,"post moment tips ${it.tips}")
                    // With no stored time the default is 0, which is never today, so the tip
                    // shows. Once the user taps post, the stored time hides it for the rest of the
                    // day.
                    if (!isToday(CommonDBCache.getLong(R.string.db_last_post_moment_reward_guide_time,MAX_REWARD_GUIDE.toLong()))){
                        binding.tvMomentPostReward.text = it.tips
                        binding.tvMomentPostReward.setVisible()
                    }
                }
                if (it.tp == ETaskType.TT_LIKE_MOMENT.value && it.status != ETaskStatus.TS_DONE.value){
                    FMLog.debug(TAG,"like moment tips ${it.tips}")
                    if (!isToday(CommonDBCache.getLong(R.string.db_last_like_moment_reward_guide_time,MAX_REWARD_GUIDE.toLong()))){
                        binding.tvMomentLikeRewardGuide.text = it.tips
                        binding.tvMomentLikeRewardGuide.setVisible()
                    }
                }
            }
        }
    }

    /**
     * 是否已经置顶了
     */
    private fun isCurrentPageAtTop(): Boolean {
        val fragment = findChildFragment(binding.viewPager.currentItem)
        if (fragment == null) {
            return false
        }
        return (fragment.onTabReselect("moment"))
    }

    private fun selectTab(tab: Int) {
        binding.tabLayout.currentTab = tab
        binding.viewPager.currentItem = tab
    }

    private fun selectDefaultTab() {
        binding.viewPager.currentItem = tabAdapter?.getPositionByTabId(MOMENT_TAB_ID) ?: 1
    }

    private fun selectDefaultTabOnLoad() {
        //延迟选中默认tab
        binding.viewPager.postDelayed({
            selectDefaultTab()
        }, 100)
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setStyle(0)
        return config
    }

    @KvoMethodAnnotation(name = "kvo_moment_tab", sourceClass = MainRedPointData::class)
    fun momentTabRedPoint(kvo: KvoEvent) {
        val count = MainRedPointManager.redPointData.getMomentTabRedPoint()
        // The text is set even while hidden at zero.
        binding.tvUnread.setVisibleIf(count > 0)
        binding.tvUnread.text = count.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Paired with unregister in onDestroyView, so each view cycle registers exactly once.
        // EventBus throws on a second registration.
        EventBus.getDefault().register(this)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initViews()
        initListeners()
        return view
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            refreshTopIcon()
        } else {
            initGuide()
        }
        firstResume = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The lazy binding outlives the view. Without this, the same ViewPager would collect one
        // more callback per view cycle.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabHelper.unbind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabReselect(tabEvent: TabReselectEvent) {
        if (tabEvent.tabId == "moment") {
            // The child's onTabReselect result decides. The pager moves only when it returns false
            // or no child is found.
            if (!isCurrentPageAtTop()) {
                val momentPosition = tabAdapter?.getPositionByTabId(MOMENT_TAB_ID) ?: 1
                if (binding.viewPager.currentItem != momentPosition) {
                    binding.viewPager.currentItem = momentPosition
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MainSwitchTabEvent) {
        FMLog.debug(TAG, "onSwitchTab=" + event.tab)
        if (event.tab == "moment" && event.subTab.isNotBlank()) {
            tabAdapter?.mTabList?.forEachIndexed { index, postTabInfo ->
                if (postTabInfo.tabId.toString() == event.subTab) {
                    selectTab(index)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: LocationPermissionChangedEvent) {
        // If ids are unchanged, updateTabs only refreshes titles and nearbyCode in place.
        viewModel.loadTabs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikeEvent) {
        FMLog.debug(TAG,"onMomentLikeEvent $event")
        binding.tvMomentLikeRewardGuide.setGone()
        // Recording the time suppresses the like reward tip until the next day.
        CommonDBCache.put(R.string.db_last_like_moment_reward_guide_time, System.currentTimeMillis())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentPostSuccessEvent(event: MomentPostSuccessEvent) {
        FMLog.debug(TAG,"onMomentLikeEvent $event")
        binding.viewPager.currentItem = tabAdapter?.getPositionByTabId(MY_MOMENT_TAB_ID) ?: 2
    }
}
