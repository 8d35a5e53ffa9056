/*
 * Extension functions that let an ImageView start its own load by passing itself and the arguments
 * to the matching ImageLoader method.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

fun ImageView.loadImage(
    url: String?,
    placeholderRes: Int = 0,
) {
    // No caller listener is passed, and ImageLoader.load attaches no error logger, so failures
    // here are not logged.
    ImageLoader.load(this, url, placeholderRes,null)
}

fun ImageView.loadTransformed(
    url: String?,
    placeholderRes: Int = 0,
    listener: RequestListener<Drawable>? = null
) {
    ImageLoader.loadTransformed(this, url, placeholderRes, listener)
}

fun ImageView.loadUri(
    uri: Uri?,
    placeholderRes: Int = 0,
    listener: RequestListener<Drawable>? = null
) {
    ImageLoader.loadUri(this, uri, placeholderRes, listener)
}

fun ImageView.loadImageWithListener(
    url: String?,
    placeholderRes: Int = 0,
    listener: RequestListener<Drawable>? = null
) {
    ImageLoader.loadWithListener(this, url, placeholderRes, listener)
}
