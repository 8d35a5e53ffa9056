/*
 * Coordinates touch handling among three nested ViewPager2s. The outer pager is found up the
 * parent chain, the middle pager is this layout's first child, and the inner pager (vpMediaList)
 * sits inside the middle pager's item at currentPosition. Every event goes through
 * handleInterceptTouchEvent before normal dispatch, which turns user input on or off for each
 * pager and sets the parent's interception by drag direction. Horizontal drags go to the inner
 * pager while it can still scroll that way, otherwise to the outer pager. Vertical drags go to the
 * middle pager, and any other action re-enables all three.
 */
package com.teltador.melnolia.video.userlist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import kotlin.math.absoluteValue
import kotlin.math.sign

class VideoUserListScrollableHost : FrameLayout {
    /**
     * Middle pager's selected page, updated by middlePageCallback. It picks which item's inner
     * pager getInnerVp looks up.
     */
    var currentPosition = 0

    private var innerViewPager: ViewPager2? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    var mOnTouchListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Half the platform slop, so a drag is classified sooner. For example, a scaled slop of 16
        // gives 8.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    private fun getChild(): View? {
        return if (this.childCount > 0) this.getChildAt(0) else null
    }

    /**
     * Looks up the inner pager again on every call and caches it in innerViewPager. It yields null
     * while the holder at currentPosition is not laid out.
     */
    private fun getInnerVp(): ViewPager2? {
        val vp2 = getMiddleVP()
        val recyclerView = vp2?.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition) as? VideoUserListViewHolder
        innerViewPager = viewHolder?.itemView?.findViewById<ViewPager2>(R.id.vpMediaList)
        FMLog.debugWhenEnabled(
            "VideoUserListScrollableHost",
            "getInnerVp pos=$currentPosition, recyclerView=${recyclerView != null}, vh=${viewHolder != null}, innerVP=${innerViewPager != null}"
        )
        return innerViewPager
    }

    private var callbackPager: ViewPager2? = null
    /**
     * Registered by getMiddleVP, so currentPosition only starts tracking once the middle pager has
     * been looked up.
     */
    private val middlePageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            FMLog.debugWhenEnabled("VideoUserListScrollableHost", "currentPosition=${currentPosition}")
        }
    }

    private fun getMiddleVP(): ViewPager2? {
        val viewPager2 = getChildAt(0) as? ViewPager2
        // Registers the callback only once per pager instance, and moves it over if the first
        // child is replaced by another pager.
        if (viewPager2 != null && viewPager2 !== callbackPager) {
            callbackPager?.unregisterOnPageChangeCallback(middlePageCallback)
            viewPager2.registerOnPageChangeCallback(middlePageCallback)
            callbackPager = viewPager2
        }
        return viewPager2
    }

    /**
     * Walks up the ancestors and returns the nearest ViewPager2, or null if there is none.
     */
    private fun getOuterVP(): ViewPager2? {
        var current: View? = parent as? View
        while (current != null && current !is ViewPager2) {
            current = current.parent as? View
        }
        return current as? ViewPager2
    }

    // 检查内层vp是否可以滚动
    fun canInnerScroll(vp: ViewPager2?, orientation: Int, delta: Float): Boolean {
        // Scrolling content follows the finger in the opposite direction. For example, deltaX = 30
        // gives sign 1 and direction -1, which asks whether the content can scroll back toward its
        // start.
        val direction = -delta.sign.toInt()
        val rv = vp?.getChildAt(0) as? RecyclerView
        return when (orientation) {
            // 0 and 1 match ViewPager2.ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL. Any other
            // value throws.
            0 -> rv?.canScrollHorizontally(direction) ?: false
            1 -> rv?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleInterceptTouchEvent(ev: MotionEvent) {
        // The message string is built before the call, so these lookups run on every event. This
        // registers the middle-page callback and refreshes innerViewPager.
        FMLog.debugWhenEnabled(
            "VideoUserListScrollableHost",
            "handleInterceptTouchEvent action=${ev.action}, outer=${getOuterVP() != null}, middle=${getMiddleVP() != null}, inner=${getInnerVp() != null}"
        )
        when (ev.action) {
            // On down, the outer pager and the parent's interception are blocked until the move
            // shows a direction.
            MotionEvent.ACTION_DOWN -> {
                mOnTouchListener?.invoke()
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
                getOuterVP()?.setUserInputEnabled(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, not from the previous move.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val scaledDx: Float = deltaX.absoluteValue * 1.0F
                val scaledDy: Float = deltaY.absoluteValue * 1.0F
                FMLog.debugWhenEnabled(
                    "VideoUserListScrollableHost",
                    "scaledDx=$scaledDx, scaledDy=$scaledDy, touchSlop=$touchSlop"
                )

                // With touchSlop 8, a move of dx = 10 and dy = 4 counts as horizontal. A move of
                // dx = 5 and dy = 5 changes nothing yet.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (scaledDx > scaledDy) {
                        // The middle pager is vertical here, so it stops taking input during a
                        // horizontal drag.
                        getMiddleVP()?.setUserInputEnabled(false)
                        val canScroll = canInnerScroll(getInnerVp(), ViewPager2.ORIENTATION_HORIZONTAL, deltaX)
                        FMLog.debugWhenEnabled("VideoUserListScrollableHost", "水平滚动 canInnerScroll=$canScroll")
                        if (canScroll) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            getOuterVP()?.setUserInputEnabled(false)
                            getInnerVp()?.setUserInputEnabled(true)
                        } else {
                            // When the inner pager is at its edge, the gesture passes to the outer
                            // pager.
                            parent.requestDisallowInterceptTouchEvent(false)
                            getOuterVP()?.setUserInputEnabled(true)
                            getInnerVp()?.setUserInputEnabled(false)
                        }
                    } else {
                        FMLog.debugWhenEnabled("VideoUserListScrollableHost", "垂直滚动 canInnerScroll")
                        parent.requestDisallowInterceptTouchEvent(true)
                        // Uses the inner pager cached by the most recent lookup.
                        innerViewPager?.setUserInputEnabled(false)
                        getOuterVP()?.setUserInputEnabled(false)
                        getMiddleVP()?.setUserInputEnabled(true)
                    }
                }
            }

            else -> {
                // Reached on up, cancel and any other action, and restores input on all pagers.
                parent.requestDisallowInterceptTouchEvent(false)
                getOuterVP()?.setUserInputEnabled(true)
                getMiddleVP()?.setUserInputEnabled(true)
                getInnerVp()?.setUserInputEnabled(true)
            }
        }
    }

    /**
     * Runs the handler before children see each event, then dispatches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // 关键：让事件继续传递给子View
        return super.dispatchTouchEvent(ev)
    }
}
