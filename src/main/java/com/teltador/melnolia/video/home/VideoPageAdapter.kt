/*
 * Feeds a ViewPager2 with one page per home tab, from an internal list that updateTabs replaces
 * whole. Item ids come from each tab id's hash, and containsItem checks them against the current
 * list, so the state adapter can match kept pages to their tabs across updates. createFragment
 * picks the page class from the tab's view type and passes the tab in the arguments. getPageTitle
 * gives the tab name to the tab strip.
 */
package com.teltador.melnolia.video.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.recommend.list.UserListFragment
import com.teltador.melnolia.video.userlist.VideoUserListFragment

class VideoPageAdapter(frag: Fragment) : FragmentStateAdapter(frag), PageTitleProvider {
    private val tabList = mutableListOf<HomeTabInfo>()
    /**
     * Returns the index of the last tab marked default, or 0 when none is marked or the list is
     * empty; for example, defaults at 1 and 3 give 3.
     */
    fun getDefaultTabPosition(): Int {
        var retPos = 0
        tabList.forEachIndexed { index, homeTabInfo ->
            if (homeTabInfo.isDefault())
                retPos = index
        }

        return retPos
    }

    fun updateTabs(data: List<HomeTabInfo>) {
        tabList.clear()
        tabList.addAll(data)

        // Pages are keyed by tab id, so each tab keeps its own page and pages of tabs no longer
        // listed are dropped.
        notifyDataSetChanged()
    }

    /**
     * The Int hash is widened to Long, so containsItem must derive ids the same way for pages to
     * be kept.
     */
    override fun getItemId(position: Int): Long = tabList[position].tabId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabList.any { it.tabId.hashCode().toLong() == itemId }

    /**
     * Returns the live internal list, so its contents change on the next updateTabs.
     */
    fun getTabList(): List<HomeTabInfo> {
        return tabList
    }

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        val tabInfo = tabList[position]
        FMLog.instance.debug("VideoPageAdapter", "createFragment pos=$position, name=${tabInfo.tabName}")
        // View type 5 gets the video user list page; any other value gets the plain user list
        // page.
        return (if (tabInfo.viewType == 5) VideoUserListFragment() else UserListFragment()).apply {
            arguments = Bundle().apply {
                putSerializable("tab_info", tabInfo)
                putString("tab_id", tabInfo.tabId)
                putInt("tab_view_type", tabInfo.viewType)
                putInt("banner_position", tabInfo.bannerPosition)
                putString("main_tab_id", "video")
            }
        }
    }

    companion object {
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabList[position].tabName
    }
}
