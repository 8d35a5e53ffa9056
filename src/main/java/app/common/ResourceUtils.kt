/*
 * Thin static wrappers over the resources of the application context, which is read from
 * AppEnvironment on every call. Most methods are aliases: five formatted-string names all call
 * getString(id, args), two return the float dimension and four return the rounded pixel size.
 */
package app.common

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.config4.AppEnvironment

/** Reads app resources through the application context. */
object ResourceUtils {
    private val context get() = AppEnvironment.applicationContext

    @JvmStatic fun getString(id: Int): String = context.getString(id)
    @JvmStatic fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun getFormattedString(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun getStringFormat(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun formatString(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun getAppString(id: Int, vararg args: Any?): String = context.getString(id, *args)
    @JvmStatic fun getResString(id: Int): String = context.getString(id)
    @JvmStatic fun getStringArray(id: Int): Array<String> = context.resources.getStringArray(id)
    /**
     * ContextCompat resolves the colour and the drawable against the application context's theme,
     * not an activity's.
     */
    @JvmStatic fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
    @JvmStatic fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    /**
     * Returns the unrounded pixel value: 10dp at density 2.75 gives 27.5.
     */
    @JvmStatic fun getDimension(id: Int): Float = context.resources.getDimension(id)
    @JvmStatic fun getDimen(id: Int): Float = context.resources.getDimension(id)
    /**
     * Rounds to whole pixels: the same 27.5 becomes 28, and a non-zero size is at least one pixel.
     */
    @JvmStatic fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimensionPx(id: Int): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun getDimenPx(id: Int): Int = context.resources.getDimensionPixelSize(id)
    @JvmStatic fun dimenPx(id: Int): Int = context.resources.getDimensionPixelSize(id)
}
