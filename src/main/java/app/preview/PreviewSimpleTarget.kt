package app.preview

import android.graphics.drawable.Drawable

/** Told when a preview picture has loaded or failed. */
interface PreviewSimpleTarget {
    fun onSuccess()
    fun onFailed(errorDrawable: Drawable?)
}
