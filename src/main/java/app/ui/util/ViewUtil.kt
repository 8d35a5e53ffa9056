/*
 * Draws a view into a new ARGB_8888 bitmap of its measured size, returning null when allocation or
 * drawing fails.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.teltador.baseutil.log.FMLog

object ViewUtil {

    fun createBitmapFromView(v: View): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The view must already be measured; a measured width or height of zero makes
            // createBitmap throw, which is caught and yields null.
            v.layout(v.left, v.top, v.right, v.bottom)
            v.draw(canvas)
            return bitmap
        } catch (e: OutOfMemoryError) {
            FMLog.error("ViewUtil", e.toString())
        } catch (e: Exception) {
            FMLog.error("ViewUtil", e.toString())
        }
        return null
    }
}
