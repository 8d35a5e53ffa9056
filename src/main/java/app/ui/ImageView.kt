package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader
import app.utils.ImageUrlUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import da.f_2
import da.g_2

/**
 * placeholder 0, radius 25 and sampling 3 are passed unchanged to the request.
 */
fun ImageView.loadBlurImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    radius: Int = 25,
    sampling: Int = 3
) {
    (Glide.with(context).load(url).a0(placeholder) as RequestBuilder<Drawable>)
        .apply(g_2.s0(nn.b_2(radius, sampling)))
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
    // The URL goes through the 400 variant here, but loadImageWithCallback uses the 200 variant.
    val imgUrl = ImageUrlUtil.toImageUrl400(url)
    ImageLoader.load(this, imgUrl, placeholder)
}

fun ImageView.loadImageWithCallback(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    callback: f_2<Drawable>? = null
) {
    val imgUrl = ImageUrlUtil.toImageUrl200(url)
    ImageLoader.load(this, imgUrl, placeholder, callback)
}
