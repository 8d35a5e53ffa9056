/*
 * Hosts a ViewPager2 of tab fragments together with a row of TabItemLayout views. setTabs must run
 * before any paging: the first call creates the adapter, and each call copies the list into
 * tabItems and the adapter, rebuilds the tab row and picks the initial page. A tab click goes
 * through onTabSelected to selectTab, which moves the pager; the page-change callback registered
 * in initListener then marks the matching tab as selected. Swiping is turned off in initArguments,
 * so pages change only from code or from the tab row.
 */
package com.teltador.framework.core.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.framework.ui.databinding.BaseViewpagerActivityBinding
import com.teltador.framework.widget.tab.TabItemData
import com.teltador.framework.widget.tab.TabItemLayout
import app.statusbar.StatusBarConfig

abstract class BaseViewPagerActivity : BaseNativeActivity(),
    TabItemLayout.OnTabSelectedListener {
    private var adapter: TabPagerAdapter? = null
    private val tabItems = mutableListOf<TabItemData>()

    private val bindingDelegate = lazy {
        BaseViewpagerActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    val binding: BaseViewpagerActivityBinding by bindingDelegate

    /**
     * Null until setTabs has created the adapter.
     */
    val currentFragment: BaseFragment?
        get() = adapter?.getFragment(binding.viewPager.currentItem)

    /**
     * Empty string when there is no adapter or the current index has no tab.
     */
    val currentTabId: String
        get() = adapter?.getTabItem(binding.viewPager.currentItem)?.tabId ?: ""

    fun findTabById(id: String): TabItemData? {
        return tabItems.find { it.tabId == id }
    }

    /**
     * Moves to the first tab with a matching id and returns from selectTab; an unknown id changes
     * nothing.
     */
    fun selectTab(tabId: String) {
        tabItems.forEachIndexed { index, item ->
            if (item.tabId == tabId) {
                binding.viewPager.setCurrentItem(index, isSmoothScroll())
                return
            }
        }
    }


    fun setTabs(list: List<TabItemData>) {
        if (adapter == null) {
            adapter = TabPagerAdapter(this)
            binding.viewPager.adapter = adapter
        }
        tabItems.clear()
        tabItems.addAll(list)
        adapter?.updateTabs(list)
        binding.tabLayout.removeAllViews()
        // Keeps every page alive; the value is at least 1 because ViewPager2 rejects 0. Example: 4
        // tabs give 4, and an empty list gives 1.
        binding.viewPager.offscreenPageLimit = list.size.coerceAtLeast(1)
        // One params object is shared by all tab views, and its weight of 1 splits the row equally
        // among them.
        val lp = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        lp.weight = 1f
        list.forEachIndexed { index, tab ->
            val tabItemLayout = TabItemLayout(this)
            tabItemLayout.mOnTabSelectedListener = this
            tabItemLayout.setTabItemData(tab)
            binding.tabLayout.addView(tabItemLayout, lp)
            // If several tabs are flagged selected, the last one wins; if none is, the pager stays
            // on its current item.
            if (tab.isSelected) {
                binding.viewPager.setCurrentItem(index, isSmoothScroll())
            }
        }
    }

    open fun isSmoothScroll(): Boolean = false


    /**
     * Marks the tab with [targetTabId] as selected.
     */
    open fun updateSelectedTab(targetTabId: String) {
        // An unknown id is logged and ignored; otherwise every tab is set selected exactly when
        // its id matches, so tabs sharing that id all become selected.
        val targetTab = tabItems.find { it.tabId == targetTabId }
        if (targetTab == null) {
            FMLog.debug("BaseViewPagerActivity", "targetTab not exist")
            return
        }
        tabItems.forEach { tab ->
            tab.setTabSelected(tab.tabId == targetTabId)
        }
    }

    override fun onTabSelected(tabLayout: TabItemLayout, tabId: String) {
        selectTab(tabId)
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) {
    }

    override fun onTabDoubleClicked(tabLayout: TabItemLayout, tabId: String) {
    }

    open fun onConfigure(configure: StatusBarConfig) {
    }

    /**
     * onConfigure runs before setStatusBarLight(false), so that setting always overrides whatever
     * a subclass chooses for it.
     */
    override fun createConfig(): StatusBarConfig {
        val configure = StatusBarConfig(root = binding.root)
        onConfigure(configure)
        configure.setStatusBarLight(false)
        return configure
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        binding.viewPager.isUserInputEnabled = false
        binding.root.setBackgroundColor(config.backgroundColor)
    }

    override fun initListener() {
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position indexes tabItems directly, which works because setTabs fills tabItems
                // and the adapter from the same list.
                val tabItemData = tabItems[position]
                updateSelectedTab(tabItemData.tabId)
                FMLog.debug("BaseViewPagerActivity", "position=$position")
            }
        })
    }

    companion object
}
