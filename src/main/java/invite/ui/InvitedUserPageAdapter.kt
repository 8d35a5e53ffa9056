/*
 * Supplies one InvitedUserFragment per tab entry to a ViewPager2, passing the tab's tabId as the
 * "type" argument, and gives each tab's title through PageTitleProvider. The count and the titles
 * both read mTabList, so fragment positions and titles line up.
 */
package invite.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PageTitleProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.me.invite.user.InvitedUserFragment
import zg.AppTabEntity

class InvitedUserPageAdapter(act: FragmentActivity, private val mTabList: List<AppTabEntity>) :
    FragmentStateAdapter(act), PageTitleProvider {

    override fun createFragment(position: Int): Fragment {
        FMLog.debug("InvitedUserPageAdapter", "getItem $position");
        // FragmentStateAdapter requests fragments as pages are needed, and a position outside
        // mTabList throws here.
        val tabBean = mTabList[position];
        val fragment: Fragment = InvitedUserFragment();
        val bundle = Bundle();
        bundle.putInt("type", tabBean.tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    override fun getItemCount(): Int {
        return mTabList.size;
    }

    // 标签标题
    override fun getPageTitle(position: Int): CharSequence {
        return mTabList[position].tabTitle;
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val MAX_TAB_COUNT: Int = 8;
    }
}
