/*
 * Gives a ViewPager2 one MomentListFragment per entry in mTabList, passing that tab's id and
 * nearby code as fragment arguments. It takes page titles from the same list, so page order and
 * tab order always match. getPositionByTabId maps a tab id back to a page index.
 */
package com.teltador.melnolia.moment.home

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentTabInfo
import com.teltador.melnolia.moment.list.MomentListFragment

class MomentPagerAdapter(frag: Fragment, val mTabList: List<MomentTabInfo>) :
    FragmentStateAdapter(frag),
    PageTitleProvider {

    companion object {
        private const val TAG = "MessagePageAdapter"
    }

    override fun getItemCount(): Int {
        return mTabList.size
    }

    override fun createFragment(i: Int): Fragment {
        FMLog.debug(TAG, "getItem $i")
        val tabInfo = mTabList[i]

        val momentList: Fragment = MomentListFragment()
        //传递参数
        val bundle = Bundle()
        bundle.putInt("tab_id", tabInfo.tabId)
        bundle.putString("nearby_code", tabInfo.nearbyCode)
        momentList.arguments = bundle
        return momentList
    }

    /**
     * Returns the index of the last tab whose tabId matches, or 0 (the first page) when none
     * matches. For example, ids [3, 5, 5] with id 5 give 2, and id 9 gives 0.
     */
    fun getPositionByTabId(id: Int): Int {
        var ret = 0
        mTabList.forEachIndexed { index, momentTabInfo ->
            if (momentTabInfo.tabId == id) {
                ret = index
            }
        }

        return ret
    }

    // Tab title shown by the SlidingTabLayout
    override fun getPageTitle(i: Int): CharSequence {
        return mTabList[i].tabTitle
    }
}
