/*
 * Colour helpers: parse a colour string with a fallback, and set a colour's alpha from a fraction
 * clamped to 0..1 (0.5 gives alpha 127).
 */
package app.ui.util

import android.graphics.Color

object ColorUtil {

    fun parseColorOrDefault(
        color: String?,
        defaultColor: String,
    ): Int {
        val colorString = color ?: defaultColor
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            // Only the first parse is guarded, so an unparsable defaultColor throws from here.
            Color.parseColor(defaultColor)
        }
    }

    /** The colour with its alpha set to the fraction (0..1). */
    fun applyAlpha(fraction: Float, color: Int): Int =
        Color.argb((fraction.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
