/*
 * Declares the loader that the full-screen preview calls: it loads a path into an optional
 * ImageView, reports the outcome through a PreviewSimpleTarget, and can pause requests or clear
 * memory.
 */
package app.preview

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** Loads the pictures of the full-screen image preview. */
interface ImagePreviewLoaderApi {
    fun clearMemory(context: Context)
    fun pauseRequests(context: Fragment)
    fun loadImageWithErrorLog(context: Fragment, path: String, view: ImageView?, simpleTarget: PreviewSimpleTarget)
    fun loadImageWithCallback(context: Fragment, path: String, view: ImageView?, simpleTarget: PreviewSimpleTarget)
}
