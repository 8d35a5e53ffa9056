/*
 * Supplies ViewPager2 with one UserListFragment per recommend tab, held in a mutable tabs list
 * that setTabs replaces wholesale. Pages are identified by the hash of each tab id. Each new
 * fragment receives its tab's info, id, view type and banner position in its arguments bundle.
 */
package app.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.recommend.list.UserListFragment

/**
 * 推荐列表适配器
 */
class RecommendPageAdapter(frag: Fragment) : FragmentStateAdapter(frag),
    PageTitleProvider {

    val tabs = mutableListOf<HomeTabInfo>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Returns null rather than throwing when pos is out of range.
     */
    fun getTab(pos: Int): HomeTabInfo? {
        return tabs.getOrNull(pos)
    }

    /** Index of the last tab marked as default, or 0 if none is. */
    fun findDefaultTabIndex(): Int {
        var defaultIndex = 0
        for ((index, t) in tabs.withIndex()) {
            if (t.isDefault()) {
                defaultIndex = index
            }
        }
        return defaultIndex
    }

    // Pages are keyed by tab id, so each tab keeps its own page when the list changes.
    override fun getItemId(position: Int): Long = tabs[position].tabId.hashCode().toLong()

    /**
     * Must use the same hash as getItemId, because FragmentStateAdapter uses it to decide which
     * existing fragments to keep after the list changes.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.tabId.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val info = tabs[position]
        FMLog.instance.debug(
            TAG,
            "createFragment pos=${position}, name=${info.tabName}"
        )
        return UserListFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable("tab_info", info)
                putString("tab_id", info.tabId)
                putInt("tab_view_type", info.viewType)
                putInt("banner_position", info.bannerPosition)
                putString("main_tab_id", "recommend")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTabs(list: List<HomeTabInfo>) {
        tabs.clear()
        tabs.addAll(list)
        // The whole list is replaced, so every page is refreshed rather than only the individual
        // changes.
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].tabName
    }

    companion object {
        private const val TAG = "RecommendPageAdapter"
    }
}
