/*
 * Shows one tappable image banner taken from the head of a list, and routes to its target URL when
 * tapped. The view listens on EventBus only while it is attached to a window, and a recharge
 * success event clears the banner if its type() is 1. A tap goes to mClickCallback first. Only
 * when that does not return true is the target URL extended with tracking query parameters and
 * passed to AppRouter.
 */
package com.teltador.melnolia.appbase.biz.ad

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.teltador.baseui.widget.JBImageView
import app.display.dp
import app.event.RechargeSuccessEvent
import app.glide.loadTransformed
import app.banner.BannerEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.AppRouter

class ADBannerLayout: FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)
    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i)

    private var banner: BannerEntity? = null
    private var from: String? = null
    private var targetImid: String? = null //目标IM
    private var cname: String? = null

    var mClickCallback: ((BannerEntity) -> Boolean)? = null //true - ignore router

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the bus holds this view only
        // while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeSuccessEvent) {

        // This runs on the main thread, so removing the child image here is allowed. A banner of
        // any other type, or no banner, is left in place.
        banner?.let {
            if (it.type() == 1) {
                banner = null //reset
                removeAllViews() // remove
            }
        }

    }

    fun setBannerList(list: List<BannerEntity>) {
        // Only the first entry is shown. An empty list returns early and keeps whatever banner was
        // already displayed.
        val ad = list.firstOrNull() ?: return
        banner = ad
        removeAllViews()
        val adImg = JBImageView(context)
        addView(adImg, dp(ad.width()), dp(ad.height()))
        adImg.loadTransformed(ad.imageUrl())
        adImg.setOnClickListener {
            onBannerClick(ad, it)
        }
    }

    private fun onBannerClick(ad: BannerEntity, v: View) {

        if (mClickCallback?.invoke(ad) == true) return

        val adUrl = ad.targetUrl() ?: return
        val routeUrl = adUrl + (if (adUrl.contains("?")) "&" else "?") + "from=${Uri.encode(from.orEmpty())}&target_imid=${Uri.encode(targetImid.orEmpty())}&cname=${Uri.encode(cname.orEmpty())}"
        AppRouter.routeUrl(routeUrl)
    }

}
