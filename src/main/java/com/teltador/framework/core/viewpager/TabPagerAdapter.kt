/*
 * Page adapter whose items are identified by the hash of tabId, so replacing the list keeps the
 * fragments of tabs that are still present. Fragments are built by FragmentFactory from
 * fragmentName and cached per tabId. getFragment checks that cache first, then falls back to the
 * FragmentManager tag "f" plus the item id, which FragmentStateAdapter uses for the fragments it
 * adds.
 */
package com.teltador.framework.core.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.framework.widget.tab.TabItemData
import app.core.FragmentFactory

internal class TabPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    private val tabs: MutableList<TabItemData> = mutableListOf()
    private val fragmentCache = mutableMapOf<String, BaseFragment>()
    private val fragmentManager = fragmentActivity.supportFragmentManager

    companion object {}

    override fun getItemCount(): Int = tabs.size

    /**
     * The item id is the String hashCode of tabId widened to Long, so it always lies within Int
     * range.
     */
    override fun getItemId(position: Int): Long = tabs[position].tabId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        tabs.any { it.tabId.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        var fragment = fragmentCache[tab.tabId]
        FMLog.debug("TabPagerAdapter", "createFragment id=${tab.tabId}, $fragment")
        if (fragment == null) {
            // The cast throws ClassCastException if the factory returns a fragment that is not a
            // BaseFragment.
            fragment = FragmentFactory.create(tab.fragmentName) as BaseFragment
            fragmentCache[tab.tabId] = fragment
        }
        return fragment
    }

    fun updateTabs(list: List<TabItemData>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): BaseFragment? {
        // Throws for an out-of-range position, unlike getTabItem, which returns null.
        val tab = tabs[position]
        return fragmentCache[tab.tabId]
            ?: (fragmentManager.findFragmentByTag("f${getItemId(position)}") as? BaseFragment)
    }

    fun getTabItem(position: Int): TabItemData? {
        return tabs.getOrNull(position)
    }
}
