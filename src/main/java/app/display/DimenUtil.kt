/*
 * Converts dp and sp to pixels with the system display metrics; every dp overload and alias ends
 * in dp(Float).
 */
package app.display

import android.content.res.Resources
import android.util.TypedValue

/** dp/sp to pixel conversions with the system display metrics. */
object DimenUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp(value: Float): Int = (value * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun dpToPxInt(value: Float): Int = dp(value)

    @JvmStatic
    fun spToPx(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics)
}
