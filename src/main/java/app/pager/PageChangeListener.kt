package app.pager

import androidx.viewpager2.widget.ViewPager2

/** A ViewPager2 page callback whose members all do nothing, so users override only what they need. */
open class PageChangeListener : ViewPager2.OnPageChangeCallback()
