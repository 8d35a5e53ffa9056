/*
 * Supplies a ViewPager2 with one FollowersFansFragment per entry in tabIds, and supplies the tab
 * strip with titles by position. Each constructor fills tabTitles with the same two resource
 * strings, followers then fans. The page count follows tabIds.size, so every position asked for
 * must be valid in both lists.
 */
package com.teltador.melnolia.user.relationship

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.user.R
import app.common.ResourceUtils

class FollowersFansPageAdapter :
    FragmentStateAdapter, PageTitleProvider {
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Page ids in display order; createFragment indexes this list by position.
     */
    private val tabIds: List<Int>

    constructor(fragmentActivity: FragmentActivity, tabIds: List<Int>) : super(fragmentActivity) {
        this.tabIds = tabIds
        tabTitles.add(ResourceUtils.getString(R.string.relationship_tab_title_followers))
        tabTitles.add(ResourceUtils.getString(R.string.relationship_tab_title_fans))
    }

    constructor(fragment: Fragment, tabIds: List<Int>) : super(fragment) {
        this.tabIds = tabIds
        tabTitles.add(ResourceUtils.getString(R.string.relationship_tab_title_followers))
        tabTitles.add(ResourceUtils.getString(R.string.relationship_tab_title_fans))
    }

    /**
     * Returns a new array copy, so callers cannot change tabTitles through it.
     */
    fun getTabTitles(): Array<String> {
        return tabTitles.toTypedArray<String>()
    }

    /**
     * Builds a fresh fragment carrying the id at position i; for example, with tabIds [3, 4],
     * position 1 gets tab_id 4.
     */
    override fun createFragment(i: Int): Fragment {
        FMLog.instance.debug(TAG, "getItem $i")
        val id = tabIds[i]
        val bundle = Bundle()
        // Passing the id through arguments keeps it across fragment recreation.
        bundle.putInt("tab_id", id)
        val frag = FollowersFansFragment()
        frag.setArguments(bundle)
        return frag
    }

    // Tab title shown by SlidingTabLayout for the given position
    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles.get(position)
    }

    override fun getItemCount(): Int {
        return tabIds.size
    }

    companion object {
        private const val TAG: String = "FollowersFansPageAdapter"
    }
}
