/*
 * Supplies the ViewPager2 pages for the backpack screen. Each position maps to a tab label, used
 * for the title, and to a tab-type int. That int is handed to a new UserBackpackListFragment
 * through its arguments.
 */
package com.teltador.melnolia.user.backpack

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.melnolia.user.backpack.BackpackListViewHolder.Companion.TAB_TYPE_EXPIRED
import com.teltador.melnolia.user.backpack.BackpackListViewHolder.Companion.TAB_TYPE_ING
import com.teltador.melnolia.user.backpack.BackpackListViewHolder.Companion.TAB_TYPE_USED
import com.teltador.baseutil.log.FMLog

class UserBackpackPageAdapter(act: FragmentActivity) : FragmentStateAdapter(act),
        PageTitleProvider {

    companion object {
        private const val TAG = "UserBackpackPageAdapter"
    }

    // 顶部背包切换，tab项
    private val TAB_TYPES = listOf(TAB_TYPE_ING, TAB_TYPE_USED, TAB_TYPE_EXPIRED)


    /**
     * Must keep the same length and order as TAB_TYPES. getItemCount counts this list, so an extra
     * label would make createFragment index past TAB_TYPES.
     */
    private val TAB_LABELS = listOf("未使用", "已使用", "已失效")

    override fun getItemCount(): Int {
        return TAB_LABELS.size
    }

    override fun getPageTitle(position: Int):CharSequence {
        return TAB_LABELS[position]
    }

    override fun createFragment(position: Int): Fragment {
        FMLog.debug(TAG, "createFragment pos=$position")
        val bundle = Bundle()
        // Passing the tab type in arguments lets FragmentStateAdapter recreate the fragment with
        // it; for example, position 2 yields TAB_TYPE_EXPIRED.
        bundle.putInt(UserBackpackListFragment.BRG_TAB_TYPE, TAB_TYPES[position])
        return UserBackpackListFragment().apply {
            arguments = bundle
        }
    }

}
