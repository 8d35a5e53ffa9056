/*
 * Wraps one image view for a banner page and loads a given URL into it.
 */
package user.photo

import app.glide.loadImage
import com.chad.library.adapter.base.BaseViewHolder
import com.teltador.baseui.widget.JBImageView

class BannerImageHolder(iv: JBImageView) : BaseViewHolder(iv) {

    private val imageView = iv

    fun loadUrl(url: String) {
        imageView.loadImage(url)
    }

}
