/*
 * A ScrollView that reports every scroll position change to an optional listener, after the
 * default handling has run.
 */
package com.teltador.melnolia.me.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class MeScrollerView : ScrollView {
    companion object {
        const val STABLE = 8
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Null means scroll changes are not reported.
     */
    var mScrollerListener: ScrollListener? = null
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // l and t are the new horizontal and vertical offsets, and oldl and oldt the previous
        // ones, as given by View.onScrollChanged.
        mScrollerListener?.onScrolled(l, t, oldl, oldt)
    }

    interface ScrollListener {
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
