/*
 * Holds one rounded banner image view and loads a URL string into it, passing a default background
 * drawable along.
 */
package banner

import app.glide.loadImageWithListener
import com.chad.library.adapter.base.BaseViewHolder
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.teltador.melnolia.appbase.R

class BannerViewHolder(riv: RoundedImageView) : BaseViewHolder(riv) {
    val imageView = riv
    fun bindImage(item: String) {
        imageView.loadImageWithListener(item, R.drawable.shape_image_default_bg)
    }
}
