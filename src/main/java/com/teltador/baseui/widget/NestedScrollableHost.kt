/*
 * Keeps touch gestures inside its first child from being taken by the nearest ViewPager2 ancestor
 * while that child can still scroll along the pager's axis. Every event passes through
 * dispatchTouchEvent, which runs handleTouchEvent before normal dispatch. On down it records the
 * touch point and asks both the direct parent and mCallback not to intercept. On each move it
 * compares the scaled travel with touchSlop and then keeps or releases that request. downX and
 * downY are the only state carried from the down event to later moves.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.teltador.baseutil.log.FMLog
import com.teltador.baseui.widget.OnInterceptTouchListener
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view tree from the direct parent; it yields null when no ViewPager2
            // ancestor exists, and then handleTouchEvent does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * delta is a finger movement, so the content scroll direction has the opposite sign: a drag of
     * +1f (right or down) checks direction -1. Orientation 0 maps to horizontal and 1 to vertical,
     * and any other value throws. Without a child the answer is false.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(ev: MotionEvent) {
        val parentViewPager = this.parentViewPager ?: return

        val orientation = parentViewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        // Claims the gesture up front, so the pager cannot take it before the move direction is
        // known.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            mCallback?.requestDisallowInterceptTouchEvent(true)
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // The pager's own axis is halved, so a gesture must be clearly along that axis to
            // count as parallel. Example with a horizontal pager: dx = 20 and dy = 15 give
            // scaledDx = 10 and scaledDy = 15. With touchSlop 8 the slop test passes, and since
            // scaledDy > scaledDx the move is treated as perpendicular.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            FMLog.debugWhenEnabled(
                "NestedScrollableHost",
                "isVpHorizontal=${isVpHorizontal}, scaledDx=$scaledDx, scaledDy=$scaledDy, touchSlop=$touchSlop"
            )
            // While both scaled values stay at or below the slop, the request made on down stays
            // in place.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    if (!hasRecyclerView) {
                        // With hasRecyclerView at its default of true, this branch is skipped, so
                        // a perpendicular gesture still keeps the parents from intercepting.
                        parent.requestDisallowInterceptTouchEvent(false)
                        mCallback?.requestDisallowInterceptTouchEvent(false)
                    }
                    FMLog.debugWhenEnabled(
                        "NestedScrollableHost",
                        "set false1"
                    )
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    val movementDir = if (isVpHorizontal) dx else dy
                    // movementDir keeps its sign, so canChildScroll checks the direction the
                    // finger actually moved.
                    if (canChildScroll(orientation, movementDir)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                        mCallback?.requestDisallowInterceptTouchEvent(true)
                        FMLog.debugWhenEnabled(
                            "NestedScrollableHost",
                            "set true"
                        )
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                        mCallback?.requestDisallowInterceptTouchEvent(false)
                        FMLog.debugWhenEnabled(
                            "NestedScrollableHost",
                            "set false2"
                        )
                    }
                }
            }
        }
    }

    /**
     * handleTouchEvent only issues intercept requests, and the result returned here comes from the
     * normal FrameLayout dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When false, a perpendicular gesture lets the parents intercept again.
     */
    var hasRecyclerView: Boolean = true

    /**
     * Receives the same disallow-intercept value as the parent at every point where one is sent,
     * and it may be null.
     */
    var mCallback: OnInterceptTouchListener? = null

    companion object
}
