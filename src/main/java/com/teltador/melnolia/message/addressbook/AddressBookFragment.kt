/*
 * Hosts a three-page address book: a ViewPager2 fed by AddressBookPagerAdapter and kept in step
 * with a tab bar. The selected page is stored in AddressBookViewModel and restored when the view
 * is built again. Page changes and touch-intercept requests from child views become SwitchState
 * events on EventBus. The fans tab badge follows kvo_new_fans_num on
 * MainRedPointManager.redPointData. Reselect, hide, show and visibility calls from the tab host
 * are passed to the child fragment of the current page.
 */
package com.teltador.melnolia.message.addressbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.kvo.KvoBinder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.message.databinding.FragmentAddressBookBinding
import com.teltador.melnolia.message.home.SwitchState
import app.event.TabBadgeEvent
import app.ui.findChildFragment
import app.kvo.KvoEvent
import org.greenrobot.eventbus.EventBus
import app.pager.PageChangeListener
import app.redpoint.MainRedPointManager
import app.tabs.OnTabEventListener
import com.teltador.baseui.widget.OnInterceptTouchListener
import app.statusbar.StatusBarConfig

/**
 * 通讯录入口
 */
class AddressBookFragment : BaseFragment(), OnTabEventListener {
    companion object {
        private const val TAG = "AddressBookFragment"
    }

    /**
     * Lazy and held for the fragment's whole life rather than per view, so the same ViewPager is
     * reused when the view is created again; this is why onDestroyView unregisters the page
     * callback.
     */
    private val binding by lazy {
        FragmentAddressBookBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to this fragment, so currentIndex outlives view recreation and initViews can reopen
     * the last selected page.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddressBookViewModel::class.java)
    }

    private var pagerAdapter: AddressBookPagerAdapter? = null

    private var pageChangeCallback: PageChangeListener? = null

    class TabEntity(private val title: String) : CustomTabEntity {

        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = 0
        override fun getTabUnselectedIcon() = 0
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setStatusBarMode(0)
        return config
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            initViews()
            bindRedPointData()
        }
    }

    private fun initViews() {
        // One id per page; id 2 is the fans page checked in onPageSelected, and the list size sets
        // the adapter's item count.
        val tabIds = listOf(0, 1, 2)
        val adapter = AddressBookPagerAdapter(this, tabIds)
        pagerAdapter = adapter
        binding.layoutHost.mCallback = (object : OnInterceptTouchListener {
            override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Only on the first or last page (0 or 2 with three items) does a child's request
                // reach the outer switch: a disallow of true posts SwitchState(false), and false
                // posts SwitchState(true).
                if (binding.viewPager.currentItem == 0 || (binding.viewPager.currentItem == adapter.itemCount - 1)) {
                    EventBus.getDefault().post(SwitchState(disallowIntercept.not()))
                }
            }

        })
        binding.viewPager.adapter = adapter
        val pageCallback = object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                FMLog.debug(
                    TAG,
                    "onPageSelected $position, new fans num ${MainRedPointManager.redPointData.newFansNum}"
                )
                viewModel.onPageSelected(position)
                binding.tabLayout.currentTab = position
                // Selecting the fans page while new fans are pending asks that page to refresh
                // through showTab.
                if (tabIds[position] == 2 && MainRedPointManager.redPointData.newFansNum > 0) {
                    refreshCurrentPage()
                }
                // The edge pages post SwitchState(true), while the middle page (position 1 of 3)
                // posts false.
                EventBus.getDefault().post(SwitchState(position == 0 || position == adapter.itemCount - 1))
                checkIsNeedShowTopIcon(position)
            }
        }
        pageChangeCallback = pageCallback
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        val titles = adapter.getTitles().map { TabEntity(it) }
        binding.tabLayout.setTabData(ArrayList(titles))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) = Unit
            override fun onTabSelect(position: Int) {
                selectTab(position)
            }
        })
        bindRedPointData()
        // Falls back to 0 if the stored value is null; for example, after leaving on the fans
        // page, the rebuilt view reopens at 2.
        val index = viewModel.currentIndex.value ?: 0
        FMLog.debug(TAG, "index $index")
        binding.viewPager.currentItem = index
    }

    /**
     * 加载指定页面
     */
    private fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
        binding.tabLayout.currentTab = index
    }

    override fun onTabReselect(defaultTabId: String): Boolean {
        return findChildFragment(binding.viewPager.currentItem)?.onTabReselect(defaultTabId)
            ?: false
    }

    override fun hideTab() {
        findChildFragment(binding.viewPager.currentItem)?.hideTab()
    }

    override fun showTab() = refreshCurrentPage()

    private var isFirstResume = true


    /**
     * The first resume is skipped; later resumes republish the badge state for the page that is
     * showing.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume.not()) {
            checkIsNeedShowTopIcon(binding.viewPager.currentItem)
        }
        isFirstResume = false
    }

    /**
     * 监听红点数据
     */
    private val fansObserver = KvoBinder(this)

    /**
     * 绑定红点数据
     */
    private fun bindRedPointData() {
        fansObserver.bind(MainRedPointManager.redPointData)
    }

    @KvoMethodAnnotation(
        name = "kvo_new_fans_num",
        sourceClass = MainRedPointData::class
    )
    /**
     * Receives kvo_new_fans_num changes on MainRedPointData. A null value counts as 0 and hides
     * the badge on tab index 2, and any positive count is shown on that tab.
     */
    private fun updateNewFansNum(event: KvoEvent) {
        val newFansNum: Int = event.newValue() as Int? ?: 0
        if (newFansNum > 0) {
            binding.tabLayout.showMsg(2, newFansNum)
        } else {
            binding.tabLayout.hideMsg(2)
        }
    }

    /**
     * Clears the red point binding and unregisters the page callback, because the lazily kept
     * binding and its ViewPager survive into the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fansObserver.clear()
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    private fun refreshCurrentPage() {
        val fragment =
            findChildFragment(binding.viewPager.currentItem) ?: return
        fragment.showTab()
    }

    /**
     * Posts whether the current page's child reports its tab as visible, as a TabBadgeEvent tagged
     * message; nothing is posted when no child is found.
     */
    private fun checkIsNeedShowTopIcon(index: Int) {
        val fragment =
            findChildFragment(binding.viewPager.currentItem) ?: return
        val isVisible = fragment.isTabVisible()
        FMLog.info(TAG, "checkIsNeedShowTopIcon $isVisible")
        EventBus.getDefault().post(TabBadgeEvent("message", isVisible))
    }

    /**
     * With no child fragment for the current page, this reports true.
     */
    override fun isTabVisible(): Boolean {
        val fragment =
            findChildFragment(binding.viewPager.currentItem) ?: return true
        return fragment.isTabVisible()
    }
}
