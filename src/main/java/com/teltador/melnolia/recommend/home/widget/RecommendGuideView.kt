/*
 * Shows an image-only guide banner from a guide response: it hides itself unless the info has
 * positive icon dimensions and the has flag is set, then loads the icon, routes the jump link on
 * tap and scales its height to the screen width.
 */
package com.teltador.melnolia.recommend.home.widget

import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBImageView
import app.glide.loadImage
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import app.router2.AppRouter
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible

/**
 * @desc: 推荐页引导组件
 */
class RecommendGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JBImageView(context, attrs) {

    fun setGuideInfo(resp: GetGuideInfoRsp) {
        // An unusable icon size would make the height division below fail
        if (resp.info == null || (resp.info!!.icon_width <= 0 || resp.info!!.icon_height <= 0)) {
            setGone(this)
            return
        }
        if (resp.has) {
            setVisible(this)
            loadImage(resp.info!!.icon)
            setOnClickListener {
                AppRouter.routeUrl(resp.info?.jump)
            }
            // Keeps the icon's aspect ratio at full screen width, e.g. width 1080 with a 750x300
            // icon gives 1080*300/750 = 432.
            layoutParams.height =
                ((ScreenUtil.screenWidth() * resp.info!!.icon_height) / resp.info!!.icon_width).toInt()
        } else {
            setGone(this)
        }
    }
}
