/*
 * ImageView loaders. One loads a blurred image through Glide. The others convert the URL with
 * ImageUrlUtil to a 400 or 200 variant and delegate to ImageLoader, one of them with an optional
 * request listener.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader
import app.utils.ImageUrlUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.loadBlurImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    radius: Int = 25,
    sampling: Int = 3
) {
    (Glide.with(context).load(url).placeholder(placeholder) as RequestBuilder<Drawable>)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
    val imgUrl = ImageUrlUtil.toImageUrl400(url)
    ImageLoader.load(this, imgUrl, placeholder)
}

fun ImageView.loadImageWithCallback(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    callback: RequestListener<Drawable>? = null
) {
    // Uses the 200 variant, while loadImageWithPlaceholder uses 400.
    val imgUrl = ImageUrlUtil.toImageUrl200(url)
    ImageLoader.load(this, imgUrl, placeholder, callback)
}

/**
 * The extension also compiles to a static method taking the ImageView first, so this wrapper would
 * clash on the JVM without its own name.
 */
@JvmName("loadImageWithCallbackInto")
fun loadImageWithCallback(view: ImageView, url: String?, @DrawableRes placeholder: Int, callback: RequestListener<Drawable>?) =
    view.loadImageWithCallback(url, placeholder, callback)
