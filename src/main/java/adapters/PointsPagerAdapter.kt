/*
 * ViewPager2 asks createFragment for a new fragment per position, and the tabs read titles through
 * getPageTitle. Both map position 0 to the exchange page and any other position to the withdraw
 * page.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.ResourceUtils
import app.tabs.PageTitleProvider
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.pointsexchange.Points2CoinsFragment
import com.teltador.melnolia.pay.pointsexchange.PointsWithdrawFragment

/** The two pages of the points screen: points to coins, points to cash. */
class PointsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity), PageTitleProvider {

    /**
     * Fixed count; the other methods treat every position but 0 as the second page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) Points2CoinsFragment() else PointsWithdrawFragment()

    override fun getPageTitle(position: Int): CharSequence = ResourceUtils.getString(
        if (position == 0) R.string.pay_tab_title_exchange_diamond else R.string.pay_tab_title_exchange_cash
    )
}
