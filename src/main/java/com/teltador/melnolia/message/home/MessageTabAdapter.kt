package com.teltador.melnolia.message.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.message.addressbook.AddressBookFragment
import com.teltador.melnolia.message.callhistory.CallHistoryListFragment
import com.teltador.melnolia.message.conversation.MessageFragment
import com.teltador.melnolia.message.recentchat.RecentChatFragment

import app.message.MessageTabInfo

/**
 * mTabList order defines page positions; fragment creation and titles both index it by position.
 */
class MessageTabAdapter(frag: Fragment, private val mTabList: List<MessageTabInfo>):
    FragmentStateAdapter(frag), PageTitleProvider {
    companion object {
        private const val TAG = "MessagePageAdapter"
    }

    override fun getItemCount(): Int {
        return mTabList.size
    }

    override fun createFragment(position: Int): Fragment {
        val tabInfo = mTabList[position]
        FMLog.instance.debug(TAG, "getItem pos=$position, name=${tabInfo.tabTitle}")
        // Any id other than 1, 2 or 3, including 0, falls through to MessageFragment.
        return when(tabInfo.tabId) {
            1 -> {
                RecentChatFragment()
            }
            2 -> {
                AddressBookFragment()
            }
            3 -> {
                CallHistoryListFragment()
            }
            else -> {
                MessageFragment()
            }
        }
    }

    /**
     * Returns the title of the tab at position, read from the same list as the pages.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return mTabList[position].tabTitle
    }

    fun getTabList(): List<MessageTabInfo> {
        return mTabList
    }
}
