package app.glide

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.config4.AppEnvironment
import callback.TimerCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.teltador.baseutil.log.FMLog
import drawable.DecodedDrawable
import drawable.DecodedDrawableTransformation
import effect.ImageEffectTransformation
import com.teltador.melnolia.call.calling.engine.CallTimerManager
import transform.ImageTransformation

/**
 *  Glide
 */
object ImageLoader {
    /**
     * Single shared instance, attached by loadWithListener, loadTransformed and loadUri alongside
     * any caller listener.
     */
    val errorListener = ImageLoadListener()

    class ImageLoadListener : CallTimerManager<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: TimerCallback<Drawable>,
            isFirst: Boolean
        ): Boolean {
            // A null exception is replaced so the log call always receives a Throwable.
            val validateException = if (e == null) {
                Exception("custom exception")
            } else {
                e
            }
            // Failures are logged only when isInBackground() returns true.
            if (AppEnvironment.instance.isInBackground()) {
                FMLog.instance.error(
                    "ImageLoader",
                    "onLoadFailed model=${model}, target=${target}, isFirst=${isFirst}",
                    validateException
                )
            }
            // Both callbacks return false on every path.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: TimerCallback<Drawable>?,
            dataSource: DataSource,
            isFirst: Boolean
        ): Boolean {
            return false
        }
    }

    fun load(
        target: ImageView,
        url: String?,
        placeholderRes: Int = 0,
        listener: CallTimerManager<Drawable>? = null
    ) {
        val context = target.context
        // Skips the load when the view belongs to an Activity that is finishing or destroyed;
        // views with non-Activity contexts always proceed.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // One instance is passed directly and also wrapped for DecodedDrawable, so both paths
        // share it.
        val fadeTransition = ImageTransformation()
        c_2.t(context)
            .v(url)
            .Y(fadeTransition)
            .X(DecodedDrawable::class.java, DecodedDrawableTransformation(fadeTransition))
            .s0(listener)
            .a0(placeholderRes)
            .G0(target)
    }

    /**
     * Unlike load, this attaches errorListener and applies no transformation.
     */
    fun loadWithListener(
        target: ImageView,
        url: String?,
        placeholderRes: Int = 0,
        listener: CallTimerManager<Drawable>? = null
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        c_2.t(context)
            .v(url)
            .I0(errorListener)
            .s0(listener)
            .a0(placeholderRes)
            .G0(target)
    }

    fun loadTransformed(
        target: ImageView,
        url: String?,
        placeholderRes: Int,
        listener: CallTimerManager<Drawable>?
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // The two transformations are passed together in this order.
        c_2.t(context)
            .v(url)
            .q0(ImageTransformation(), ImageEffectTransformation())
            .a0(placeholderRes)
            .I0(errorListener)
            .s0(listener)
            .G0(target)
    }

    /**
     * Same chain as loadWithListener, but takes a Uri instead of a String.
     */
    fun loadUri(
        target: ImageView,
        uri: Uri?,
        placeholderRes: Int,
        listener: CallTimerManager<Drawable>?
    ) {
        val context = target.context
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        c_2.t(context)
            .t(uri)
            .a0(placeholderRes)
            .I0(errorListener)
            .s0(listener)
            .G0(target)
    }
}
