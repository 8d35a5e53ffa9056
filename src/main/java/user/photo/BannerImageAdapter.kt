/*
 * Supplies a banner with image URL strings, starting from an empty list. Each page is a rounded
 * image view that fills the banner. Binding a page hands its URL to the holder, which loads it.
 */
package user.photo

import android.view.ViewGroup
import app.display.DimenUtil
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter : BannerAdapter<String, BannerImageHolder>(mutableListOf()) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        holder.loadUrl(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val view = RoundedImageView(parent.context)
        // The 25 dp radius is converted to pixels, then to a float as the corner setter takes one;
        // every page gets the same corners.
        view.setCornerRadius(DimenUtil.dp(25).toFloat())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerImageHolder(view)
    }
}
