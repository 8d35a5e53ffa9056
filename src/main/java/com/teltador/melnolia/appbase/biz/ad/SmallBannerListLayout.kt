/*
 * A vertical, centered LinearLayout that hosts a smaller auto-looping banner pager and a row of
 * thin indicator bars. Callers set tracking values through setTrackingParams, then supply data
 * with setBannerList, which rebuilds the bars, fills the pager and stores the list that gates the
 * loop controls. Page changes resize the bars in place through setCurrIndex. Taps go to
 * mClickCallback first; if it does not return true, the target URL is routed through AppRouter
 * with the tracking values appended.
 */
package com.teltador.melnolia.appbase.biz.ad

import zf.SmallBannerAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.SmallBannerListLayoutBinding
import com.youth.banner.listener.OnPageChangeListener
import app.display.dp
import app.banner.BannerEntity
import app.router2.AppRouter
import app.viewutil.setGone
import app.viewutil.setVisible

class SmallBannerListLayout : LinearLayout {

    private var banners: List<BannerEntity>? = null
    private var from: String? = null
    private var targetImid: String? = null //目标IM
    private var cname: String? = null

    var mClickCallback: ((BannerEntity) -> Boolean)? = null //true - ignore router

    private val binding: SmallBannerListLayoutBinding

    /**
     * 前页参数，用于后续参数传递
     */
    fun setTrackingParams(from: String, targetImid: String? = null, cname: String? = null) {
        // These values reach the route URL only on taps made after this call. An omitted
        // targetImid or cname is stored as null and encoded as empty.
        this.from = from
        this.targetImid = targetImid
        this.cname = cname
    }

    /**
     * A true return from mClickCallback skips routing, and a banner without a targetUrl is
     * ignored. Otherwise the query is started with ? or continued with &, depending on whether the
     * URL already has one.
     */
    private val bannerAdapter: SmallBannerAdapter = SmallBannerAdapter(object : (Int, BannerEntity, View) -> Unit {
        override fun invoke(index: Int, banner: BannerEntity, v: View) {

            if (mClickCallback?.invoke(banner) == true) return

            val adUrl = banner.targetUrl() ?: return
            val routeUrl = adUrl + (if (adUrl.contains("?")) "&" else "?") + "from=${Uri.encode(from.orEmpty())}&target_imid=${Uri.encode(targetImid.orEmpty())}&cname=${Uri.encode(cname.orEmpty())}"
            // The cast requires this view to be built with an Activity context; any other context
            // throws here.
            AppRouter.route(context as Activity, routeUrl)
        }

    })

    constructor(context: Context) : super(context) {
        binding = SmallBannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Set after inflation so the bound children stack vertically and centered. The listener
        // declared below is already initialized, since property initializers run before a
        // secondary constructor body.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.vBanner.addOnPageChangeListener(onPageChangedListener)
        binding.vBanner.setAdapter(bannerAdapter, true)

    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding = SmallBannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.vBanner.addOnPageChangeListener(onPageChangedListener)
        binding.vBanner.setAdapter(bannerAdapter, true)
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        binding = SmallBannerListLayoutBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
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
     * Edits each bar's own layout params instead of building new ones, so the 2dp margins set in
     * populateIndicators are kept. The selected bar becomes 8dp by 2dp and the others 4dp by 2dp;
     * for example, i = 2 out of four bars widens only the third.
     */
    private fun setCurrIndex(i:Int) {

        for (j in 0 until binding.layoutIndex.childCount) {
            val v = binding.layoutIndex.getChildAt(j)
            val a = v.layoutParams
            if (j == i) {
                a.width = dp(8f)
                a.height = dp(2f)
                v.setBackgroundResource(R.drawable.shape_banner_list_index_s)
            } else {
                a.width = dp(4f)
                a.height = dp(2f)
                v.setBackgroundResource(R.drawable.shape_banner_list_index_n)
            }
            // Reassigning the params makes the view request a new layout; changing the fields
            // alone would not apply the new size.
            v.layoutParams = a
        }
    }

    /**
     * Each bar gets its own params object, so the in-place edits in setCurrIndex change one bar
     * only. Fewer than two banners leave no bars.
     */
    fun populateIndicators(list: List<BannerEntity>) {
        binding.layoutIndex.removeAllViews()
        if (list.size > 1) {

            for (i in 0 until list.size) {
                val v = View(context)
                val a:LayoutParams
                if (i == 0) {
                    a = LayoutParams(dp(8f), dp(2f))
                    v.setBackgroundResource(R.drawable.shape_banner_list_index_s)
                } else {
                    a = LayoutParams(dp(4f), dp(2f))
                    v.setBackgroundResource(R.drawable.shape_banner_list_index_n)
                }
                a.marginStart = dp(2f)
                a.marginEnd = dp(2f)
                binding.layoutIndex.addView(v, a)
            }
        }

    }

    /**
     * No-op until setBannerList has stored a non-empty list.
     */
    fun pauseAutoLoop() {
        if (banners.isNullOrEmpty()) return
        binding.vBanner.isAutoLoop(false)
        binding.vBanner.stop()
    }

    /**
     * Gated the same way, so it has no effect before non-empty data is set.
     */
    fun startAutoLoop() {
        if (banners.isNullOrEmpty()) return
        binding.vBanner.isAutoLoop(true)
        binding.vBanner.start()
    }

    fun setBannerList(list: List<BannerEntity>) {

        // Called before the empty check, so an empty list also clears the old bars, while the old
        // pager data and stored list remain.
        populateIndicators(list)

        if (list.isEmpty()) {
            this.setGone()
            return
        }

        this.setVisible()
        binding.vBanner.setDatas(list)
        // Stored only after the pager has its data, which enables the loop controls.
        banners = list
    }

}
