/*
 * Supplies the address book pages to ViewPager2, together with their titles. Page 0 is an
 * IntimacyUserListFragment. Other positions are built by FragmentFactory from the fragment named
 * by IUserApiService, cast to LazyFragment, and given a tab_id argument that picks which list they
 * show.
 */
package com.teltador.melnolia.message.addressbook

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.intimacy.IntimacyUserListFragment
import com.teltador.melnolia.user.api.IUserApiService
import app.common.ResourceUtils
import app.core.FragmentFactory

/**
 * 根据 type 创建不同的 fragment
 */
class AddressBookPagerAdapter(
    fragment: Fragment, private val tabList: List<Int>
) : FragmentStateAdapter(fragment), PageTitleProvider {

    /**
     * Titles in page order. There are only three entries, so getPageTitle covers positions 0 to 2,
     * while the item count comes from tabList.
     */
    private val mTitle = listOf(
        ResourceUtils.getString(R.string.message_tab_intimacy),
        ResourceUtils.getString(R.string.message_tab_followers),
        ResourceUtils.getString(R.string.message_tab_fans)
    )

    fun getTitles(): Array<String> {
        return mTitle.toTypedArray()
    }

    override fun createFragment(position: Int): Fragment {
        FMLog.debug("FollowersFansPageAdapter", "getItem $position")
        val fragment: Fragment = if (position == 0) {
            IntimacyUserListFragment()
        } else {
            val userService: IUserApiService? = Axis.getService(IUserApiService::class.java)
            (FragmentFactory.create(userService?.followersFansFragment) as LazyFragment).apply {
                arguments = Bundle().apply {
                    // Position 1 gets tab_id 1, and every other non-zero position gets 2.
                    putInt("tab_id", if (position == 1) {
                        1
                    } else {
                        2
                    })
                }
            }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitle[position]
    }

    override fun getItemCount(): Int {
        return tabList.size
    }

    companion object

}
