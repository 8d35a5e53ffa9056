/*
 * Decides on each touch whether its direct parent may intercept by comparing horizontal and
 * vertical travel since the down event. While intercept is true this handling is skipped, and
 * events go straight to the inherited dispatch.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import kotlin.math.abs

class RecyclerViewAtViewPager2 : JBRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    var downX = 0
    var downY = 0

    var intercept = false

    /**
     * When false, the down event leaves the parent's intercept state as it was, although later
     * moves still set it.
     */
    var downRequestDisallowInterceptTouchEvent = true

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {

        if (!intercept) {
            when (e?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x.toInt()
                    downY = e.y.toInt()
                    if (downRequestDisallowInterceptTouchEvent)
                        viewPager2?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Travel is measured from a down point truncated to whole pixels. Example:
                    // diffX = 30 and diffY = 10 release the parent, while diffX = 10 and diffY =
                    // 30 hold it. Equal travel counts as vertical.
                    val diffX = e.x - downX
                    val diffY = e.y - downY

                    // If the scroll is more horizontal than vertical, allow the parent to intercept
                    if (abs(diffX) > abs(diffY)) {
                        viewPager2?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        viewPager2?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> {

                    // Up, cancel and every other action release the parent.
                    viewPager2?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.dispatchTouchEvent(e)
    }

    /**
     * Returns the direct parent whatever its type, so the name does not guarantee a ViewPager2.
     */
    val viewPager2: ViewParent?
        get() = parent

}
