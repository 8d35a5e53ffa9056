/*
 * Hosts a paged, auto-looping banner carousel with a row of dot indicators. Each constructor
 * inflates the binding and attaches the page listener and the adapter. setBannerList then fills
 * the indicators and the pager and stores the list that gates startAutoLoop and pauseAutoLoop.
 * Page selection restyles the dots through setCurrIndex. Taps go through the adapter callback to
 * mClickCallback and then AppRouter, and each touch event dispatched to this view is reported to
 * mTouchCallback before normal dispatch.
 */
package com.teltador.melnolia.appbase.biz.ad

import zf.BigBannerAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.BannerListLayoutBinding
import com.youth.banner.listener.OnPageChangeListener
import app.display.dp
import app.banner.BannerEntity
import app.router2.AppRouter
import app.viewutil.setGone
import app.viewutil.setVisible

class BannerListLayout : FrameLayout {

    private var banners: List<BannerEntity>? = null
    private var from: String? = null
    private var targetImid: String? = null //目标IM
    private var cname: String? = null

    var mClickCallback: ((BannerEntity) -> Boolean)? = null //true - ignore router
    var mTouchCallback: ((Boolean) -> Unit)? = null //true - down/move, false - other actions

    private val binding: BannerListLayoutBinding

    /**
     * Runs on a banner tap. A true result from mClickCallback stops here, and a null targetUrl is
     * ignored silently. Otherwise tracking parameters are appended, with & if the URL already has
     * a query and ? if not, and null fields are encoded as empty.
     */
    private val bannerAdapter: BigBannerAdapter = BigBannerAdapter(object : (Int, BannerEntity, View) -> Unit {
        override fun invoke(index: Int, banner: BannerEntity, v: View) {
            if (mClickCallback?.invoke(banner) == true) return

            val adUrl = banner.targetUrl() ?: return
            val routeUrl = adUrl + (if (adUrl.contains("?")) "&" else "?") + "from=${Uri.encode(from.orEmpty())}&target_imid=${Uri.encode(targetImid.orEmpty())}&cname=${Uri.encode(cname.orEmpty())}"
            // The cast requires this view to be created with an Activity context; any other
            // context throws here.
            AppRouter.route(context as Activity, routeUrl)
        }
    })

    constructor(context: Context) : super(context) {
        binding = BannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The listener declared further down is already set at this point, because Kotlin runs
        // property initializers before a secondary constructor body.
        binding.vBanner.addOnPageChangeListener(onPageChangedListener)
        binding.vBanner.setAdapter(bannerAdapter, true)

    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding = BannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.vBanner.addOnPageChangeListener(onPageChangedListener)
        binding.vBanner.setAdapter(bannerAdapter, true)
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        binding = BannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.vBanner.addOnPageChangeListener(onPageChangedListener)
        binding.vBanner.setAdapter(bannerAdapter, true)
    }

    private var onPageChangedListener = object : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            setCurrIndex(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Restyles every existing dot so that only index i uses the selected shape at 8dp by 4dp and
     * the rest are 4dp squares, each with 2dp margins. For example, with three dots and i = 1, dot
     * 1 widens and dots 0 and 2 stay small. An i past childCount leaves every dot unselected.
     */
    private fun setCurrIndex(i:Int) {
        val selectedWidth = dp(8f)
        val dotSize = dp(4f)
        val selectedParams = LinearLayout.LayoutParams(selectedWidth, dotSize)
        selectedParams.marginStart = dp(2f)
        selectedParams.marginEnd = dp(2f)
        val normalParams = LinearLayout.LayoutParams(dotSize, dotSize)
        normalParams.marginStart = dp(2f)
        normalParams.marginEnd = dp(2f)

        for (j in 0 until binding.layoutIndex.childCount) {
            val v = binding.layoutIndex.getChildAt(j)
            if (j == i) {
                v.setBackgroundResource(R.drawable.shape_banner_list_index_s)
                v.layoutParams = selectedParams
            } else {
                v.setBackgroundResource(R.drawable.shape_banner_list_index_n)
                v.layoutParams = normalParams
            }
        }
    }

    /**
     * The callback is told true for down and move, and false for every other action, including up,
     * cancel or a null event. The event is then always passed on to super, so the callback never
     * consumes it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchCallback?.invoke(true)
            }

            MotionEvent.ACTION_MOVE -> {
                mTouchCallback?.invoke(true)
            }

            else -> {
                mTouchCallback?.invoke(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Rebuilds the dot row from scratch with one dot per banner, drawing the first as selected to
     * match the pager's starting page. A list of one or zero entries leaves the row empty.
     */
    fun populateIndicators(list: List<BannerEntity>) {
        binding.layoutIndex.removeAllViews()
        if (list.size > 1) {

            val selectedWidth = dp(8f)
            val dotSize = dp(4f)
            val selectedParams = LinearLayout.LayoutParams(selectedWidth, dotSize)
            selectedParams.marginStart = dp(2f)
            selectedParams.marginEnd = dp(2f)
            val normalParams = LinearLayout.LayoutParams(dotSize, dotSize)
            normalParams.marginStart = dp(2f)
            normalParams.marginEnd = dp(2f)

            for (i in 0 until list.size) {
                val v = View(context)
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.shape_banner_list_index_s)
                    binding.layoutIndex.addView(v, selectedParams)
                } else {
                    v.setBackgroundResource(R.drawable.shape_banner_list_index_n)
                    binding.layoutIndex.addView(v, normalParams)
                }
            }
        }

    }


    /**
     * Does nothing until setBannerList has stored a non-empty list. Otherwise it turns off auto
     * looping and stops the pager.
     */
    fun pauseAutoLoop() {
        if (banners.isNullOrEmpty()) return
        binding.vBanner.isAutoLoop(false)
        binding.vBanner.stop()
    }

    /**
     * Also gated on a stored non-empty list, so it has no effect before data arrives.
     */
    fun startAutoLoop() {
        if (banners.isNullOrEmpty()) return
        binding.vBanner.isAutoLoop(true)
        binding.vBanner.start()
    }

    fun setBannerList(list: List<BannerEntity>) {

        // An empty list hides the whole view and returns before touching the pager, so the
        // previous banners, dots and stored list stay as they were.
        if (list.isEmpty()) {
            this.setGone()
            return
        }

        this.setVisible()
        populateIndicators(list)
        binding.vBanner.setDatas(list)
        // Stored last, after the pager has its data. Storing it is what lets startAutoLoop and
        // pauseAutoLoop act.
        banners = list
    }

}
