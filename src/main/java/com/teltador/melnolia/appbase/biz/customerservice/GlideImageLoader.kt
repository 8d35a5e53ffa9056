/*
 * Adapts Glide to the Qiyu SDK's UnicornImageLoader: loadImage starts an asynchronous bitmap load
 * whose target reports the result to the SDK listener, and loadImageSync blocks the calling thread
 * on a Glide future, returning null when the load fails or is interrupted.
 */
package com.teltador.melnolia.appbase.biz.customerservice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader

import java.util.concurrent.ExecutionException

class GlideImageLoader(private val context: Context) : UnicornImageLoader {

    private class ImageLoadTarget(
        width: Int,
        height: Int,
        private val listener: ImageLoaderListener?
    ) : CustomTarget<Bitmap>(width, height) {

        /**
         * Success and failure both reach the listener.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener?.onLoadComplete(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // The failure is reported with null in place of any error detail.
            listener?.onLoadFailed(null)
        }

        override fun onLoadCleared(drawable: Drawable?) {
            // no-op
        }
    }

    override fun loadImage(
        uri: String?,
        width: Int,
        height: Int,
        callback: ImageLoaderListener?
    ) {
        // A non-positive size becomes -Int.MIN_VALUE, which overflows back to Int.MIN_VALUE
        // (-2147483648), the value of Glide's Target.SIZE_ORIGINAL, so the bitmap loads at full
        // size; e.g. width 0 gives -2147483648.
        val w = if (width <= 0) -Int.MIN_VALUE else width
        val h = if (height <= 0) -Int.MIN_VALUE else height
        Glide.with(context).asBitmap()
            .load(uri)
            .into(ImageLoadTarget(w, h, callback))
    }

    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        return try {
            // get blocks until decoding finishes; only ExecutionException and InterruptedException
            // are turned into null, and other exceptions propagate.
            return Glide.with(context).asBitmap()
                .load(uri)
                .submit()
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        }
    }
}
