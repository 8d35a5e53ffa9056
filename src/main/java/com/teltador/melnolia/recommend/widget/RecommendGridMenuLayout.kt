/*
 * Fills a container with one tappable image per server menu entry and hides itself when the list
 * is empty. Each image is half the screen width less 32dp, and its height follows its picture. A
 * tap on a fast-call pair entry goes to mListener when the app config enables the new style and
 * the user is male; every other tap is routed through the entry's jump_url.
 */
package com.teltador.melnolia.recommend.widget

import app.account2.AccountModel
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.config2.AppConfigModel
import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.recommend.databinding.RecommendGridMenuLayoutBinding
import com.teltador.melnolia.recommend.home.RecommendTopListener
import app.glide.loadImage as loadUrl
import net.zalrelor.gm.srv.commonapi.ERecommendMenu
import net.zalrelor.gm.srv.commonapi.RecommendTopMenu
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp
import app.router2.AppRouter
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible

class RecommendGridMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = RecommendGridMenuLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun setMenus(resp: RecommendTopMenuRsp) {
        // Clears earlier images so repeated calls do not stack rows.
        binding.layoutMenu.removeAllViews()
        if (resp.menus.isEmpty()) {
            setGone()
        } else {
            setVisible()
            // Example: a 1080px screen at density 3 gives dp(32) = 96px, so each image is (1080 -
            // 96) / 2 = 492px wide.
            val imgWith = (ScreenUtil.screenWidth() - DimenUtil.dp(32)) / 2
            // One LayoutParams object is shared by every image in the row.
            val layoutParams = LinearLayout.LayoutParams(imgWith, LinearLayout.LayoutParams.WRAP_CONTENT)
            resp.menus.forEach { menu ->
                val l = View.OnClickListener {
                    this@RecommendGridMenuLayout.onMenuClick(menu)
                }
                val iv = JBImageView(context)
                iv.setOnClickListener(l)
                // With wrap_content height, this lets the height follow the image's aspect ratio.
                iv.adjustViewBounds = true
                iv.loadUrl(menu.icon)
                binding.layoutMenu.addView(iv, layoutParams)
            }
        }
    }

    private fun onMenuClick(menu: RecommendTopMenu) {
        // All three conditions must hold. If mListener is null in this branch, the tap does
        // nothing.
        if (menu.type == ERecommendMenu.FAST_CALL_PAIR.value && AppConfigModel.getAppConfigure().recommendTabFastCallNewStyle == 1 && AccountModel.isMale()) {
            mListener?.onTopMenuClick(menu)
        } else {
            // Requires the view's context to be an Activity, because of the cast.
            AppRouter.route(context as Activity, menu.jump_url)
        }
    }

    var mListener: RecommendTopListener? = null

    companion object {}
}
