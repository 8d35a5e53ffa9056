/*
 * Wraps a looping goods banner with a row of page indicator views, switching the highlighted
 * indicator as pages are selected. It also reports to an optional callback whether the user is
 * touching the layout. Each of the three constructors inflates the same binding, registers the
 * page listener, attaches the adapter and sets the loop time, so a change to setup must be made in
 * all of them.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.pay.adapter.GoodsBannerAdapter
import app.viewutil.isGone
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.CoinRechargeBannerLayoutBinding
import com.youth.banner.listener.OnPageChangeListener

class CoinRechargeBannerLayout : ConstraintLayout {
    private val binding: CoinRechargeBannerLayoutBinding

    private val adapter = GoodsBannerAdapter()
    /**
     * Set by the owner; it is invoked from dispatchTouchEvent for each event, so it may fire many
     * times in one gesture.
     */
    var mTouchCallback: ((isTouch: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = CoinRechargeBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Only onPageSelected matters here; it keeps the indicator row in step with the banner.
        binding.vBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setCurrIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The adapter is passed with true as its second argument, and pages advance every 4000 ms.
        binding.vBanner.setAdapter(adapter, true)
        binding.vBanner.setLoopTime(4000)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CoinRechargeBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.vBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setCurrIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.vBanner.setAdapter(adapter, true)
        binding.vBanner.setLoopTime(4000)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CoinRechargeBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.vBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setCurrIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.vBanner.setAdapter(adapter, true)
        binding.vBanner.setLoopTime(4000)
    }

    /**
     * Gives the child at index the selected drawable and every other child the normal one; e.g.
     * index 1 of three children marks only the second. An index at or past childCount leaves every
     * child normal.
     */
    private fun setCurrIndex(index: Int) {
        // Skipped while the indicator row is gone.
        if (isGone(binding.layoutIndex)) {
            return
        }
        for (i in 0 until binding.layoutIndex.childCount) {
            val childView = binding.layoutIndex.getChildAt(i)
            if (i == index) {
                childView.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_s)
            } else {
                childView.setBackgroundResource(R.drawable.shape_diamond_purchase_banner_index_n)
            }
        }
    }

    // Reports true while the finger is down or moving, false otherwise.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event takes the else branch and reports false, as do up and cancel.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mTouchCallback?.invoke(true)
            else -> mTouchCallback?.invoke(false)
        }
        // Always passes the event on, so the callback observes touches without consuming them.
        return super.dispatchTouchEvent(ev)
    }
}
