/*
 * Turns a list of image URL strings into banner pages. Each page is a full-size, center-cropped
 * rounded image view wrapped in a BannerViewHolder, and binding passes that page's string to the
 * holder to load.
 */
package banner

import android.view.ViewGroup
import android.widget.ImageView
import app.display.DimenUtil
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter : BannerAdapter<String, BannerViewHolder>(arrayListOf()) {
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        holder.bindImage(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RoundedImageView(parent.context)
        // The corner radius is set as 28dp and converted to pixels before use.
        imageView.setCornerRadius(DimenUtil.dp(28).toFloat())
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }
}
