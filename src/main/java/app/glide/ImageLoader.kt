/*
 * Starts Glide image loads into an ImageView through four entry points that share one guard but
 * build different requests. Each method skips the load when the view's context is an Activity that
 * is finishing or destroyed. It then chains Glide options and ends with into(target). The shared
 * errorListener logs failures, and a caller's listener is appended after it with addListener. load
 * is the one entry point that never attaches errorListener.
 */
package app.glide

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.config4.AppEnvironment
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.teltador.baseutil.log.FMLog

/**
 *  Glide
 */
object ImageLoader {
    /**
     * ImageLoadListener holds no fields, so this one instance serves every request that attaches
     * it.
     */
    val errorListener = ImageLoadListener()

    class ImageLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirst: Boolean
        ): Boolean {
            // Glide may pass a null exception, so a placeholder Exception gives the logger a
            // non-null throwable.
            val validateException = if (e == null) {
                Exception("custom exception")
            } else {
                e
            }
            // Failures are written to the log only while AppEnvironment reports the app as being
            // in the background.
            if (AppEnvironment.instance.isInBackground) {
                FMLog.instance.error(
                    "ImageLoader",
                    "onLoadFailed model=${model}, target=${target}, isFirst=${isFirst}",
                    validateException
                )
            }
            // Returning false lets Glide carry on with its usual failure handling on the target
            // instead of treating the event as consumed.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirst: Boolean
        ): Boolean {
            // False leaves Glide to set the resource on the target as usual.
            return false
        }
    }

    fun load(
        target: ImageView,
        url: String?,
        placeholderRes: Int = 0,
        listener: RequestListener<Drawable>? = null
    ) {
        val context = target.context
        // Glide refuses to start a load for a destroyed Activity, so the method returns early and
        // nothing is loaded.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // One CenterCrop covers both static images and animated WebP, which needs the WebP
        // wrapper. Optional transforms are skipped for resource types they do not apply to.
        val centerCrop = CenterCrop()
        Glide.with(context)
            .load(url)
            .optionalTransform(centerCrop)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(centerCrop))
            .addListener(listener)
            .placeholder(placeholderRes)
            .into(target)
    }

    fun loadWithListener(
        target: ImageView,
        url: String?,
        placeholderRes: Int = 0,
        listener: RequestListener<Drawable>? = null
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // listener replaces any earlier listeners, so errorListener is set first and addListener
        // after it keeps both.
        Glide.with(context)
            .load(url)
            .listener(errorListener)
            .addListener(listener)
            .placeholder(placeholderRes)
            .into(target)
    }

    fun loadTransformed(
        target: ImageView,
        url: String?,
        placeholderRes: Int,
        listener: RequestListener<Drawable>?
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // CenterCrop runs before the blur because transform applies its transformations in the
        // order given.
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), BlurTransformation())
            .placeholder(placeholderRes)
            .listener(errorListener)
            .addListener(listener)
            .into(target)
    }

    fun loadUri(
        target: ImageView,
        uri: Uri?,
        placeholderRes: Int,
        listener: RequestListener<Drawable>?
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        Glide.with(context)
            .load(uri)
            .placeholder(placeholderRes)
            .listener(errorListener)
            .addListener(listener)
            .into(target)
    }
}
