/*
 * Adapts PictureSelector's ImageEngine interface to ImageLoader.load, so album covers, grid cells
 * and full images in the picker all load through the same call using only the ImageView and URL.
 */
package com.teltador.melnolia.appbase.image.pictureselector

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import app.glide.ImageLoader

class GlideImageEngine : ImageEngine {

    companion object {
        /**
         * Built on first access and then shared; Kotlin's default lazy mode is synchronized.
         */
        val instance: GlideImageEngine by lazy { GlideImageEngine() }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.load(imageView, url)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        ImageLoader.load(imageView, url)
    }

    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {

    }
}
