/*
 * Connects ImagePreviewLoaderApi to Glide. Clearing memory and pausing requests call Glide
 * directly. Both load methods hand the path, a black default drawable resource and a listener to
 * loadImageWithListener on the ImageView. The two listeners differ only on failure, where
 * LoggingLoadListener logs an error first. Both return false, so Glide still updates the target
 * after notifying simpleTarget.
 */
package app.imagepreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.glide.loadImageWithListener
import app.preview.ImagePreviewLoaderApi
import app.preview.PreviewSimpleTarget
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImagePreviewLoader : ImagePreviewLoaderApi {
    override fun clearMemory(context: Context) {
        // This clears Glide's memory cache for the whole process, not just this screen, and Glide
        // requires the call on the main thread.
        Glide.get(context).clearMemory()
    }

    override fun pauseRequests(context: Fragment) {
        // Requests stay paused until a caller resumes them, because nothing in this class does.
        Glide.with(context).pauseRequests()
    }

    override fun loadImageWithErrorLog(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: PreviewSimpleTarget
    ) {
        // With a null view nothing loads and simpleTarget is never called back.
        view?.loadImageWithListener(
            path,
            R.drawable.shape_image_default_bg_black,
            LoggingLoadListener(simpleTarget)
        )
    }

    override fun loadImageWithCallback(
        context: Fragment,
        path: String,
        view: ImageView?,
        simpleTarget: PreviewSimpleTarget
    ) {
        view?.loadImageWithListener(
            path,
            R.drawable.shape_image_default_bg_black,
            SimpleLoadListener(simpleTarget)
        )
    }

    companion object

    /**
     * Returning false from both callbacks leaves the event unconsumed, so Glide still delivers the
     * resource or error drawable to the target.
     */
    class LoggingLoadListener(
        private val simpleTarget: PreviewSimpleTarget
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: kotlin.Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            FMLog.debug("ImagePreviewLoader", "onResourceReady model=$model")
            simpleTarget.onSuccess()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: kotlin.Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // GlideException may be null, in which case a new Exception is logged so the throwable
            // argument always has a value.
            FMLog.error(
                "ImagePreviewLoader",
                "onLoadFailed model=$model, target=$target, isFirst=$isFirstResource",
                e ?: Exception("custom exception")
            )
            // The cause is not forwarded; the target only learns that loading failed.
            simpleTarget.onFailed(null)
            return false
        }
    }

    /**
     * This shares the success path with LoggingLoadListener, but failures reach simpleTarget with
     * nothing logged.
     */
    class SimpleLoadListener(
        private val simpleTarget: PreviewSimpleTarget
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: kotlin.Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            FMLog.debug("ImagePreviewLoader", "onResourceReady model=$model")
            simpleTarget.onSuccess()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: kotlin.Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            simpleTarget.onFailed(null)
            return false
        }
    }
}
