package app.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import java.util.WeakHashMap

/** Gives a ViewPager2 page its tab title (the served FlycoTabLayout reads titles from a ViewPager's PagerAdapter only). */
interface PageTitleProvider {
    fun getPageTitle(position: Int): CharSequence
}

/** A view-less ViewPager that mirrors a ViewPager2 for the tab strip: its titles come from the ViewPager2's adapter, its page follows both ways. */
private class PagerMirror(val pager: ViewPager2) : ViewPager(pager.context) {
    init {
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = pager.adapter?.itemCount ?: 0
            override fun getPageTitle(position: Int): CharSequence? = (pager.adapter as? PageTitleProvider)?.getPageTitle(position)
            override fun isViewFromObject(view: View, obj: Any): Boolean = false
            override fun instantiateItem(container: ViewGroup, position: Int): Any = position
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
        }
    }
}

private val mirrors = WeakHashMap<SlidingTabLayout, PagerMirror>()

/** Links the tab strip to a ViewPager2: tapping a tab turns the page, turning the page moves the tab. */
fun SlidingTabLayout.setViewPager(pager: ViewPager2) {
    val mirror = PagerMirror(pager)
    mirrors[this] = mirror
    setViewPager(mirror)
    mirror.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (pager.currentItem != position) pager.currentItem = position
        }
    })
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (currentTab != position) { currentTab = position; invalidate() }
        }
    })
}

/** Rebuilds the tabs after the ViewPager2's pages changed. */
fun SlidingTabLayout.updateTabs() {
    mirrors[this]?.adapter?.notifyDataSetChanged()
    notifyDataSetChanged()
}

fun SlidingTabLayout.getTabView(position: Int): TextView? = getTitleView(position)
