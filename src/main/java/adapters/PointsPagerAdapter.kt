package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.ResourceUtils
import app.tabs.PageTitleProvider
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.pointsexchange.Points2CoinsFragment

/** The pages of the points screen: points to coins. */
class PointsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity), PageTitleProvider {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = Points2CoinsFragment()

    override fun getPageTitle(position: Int): CharSequence = ResourceUtils.getString(R.string.pay_tab_title_exchange_diamond)
}
