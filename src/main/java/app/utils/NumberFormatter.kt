/*
 * Formats floats by truncating decimals and dropping trailing zeros.
 */
package app.utils

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

object NumberFormatter {

    /**
     * Going through the float's text avoids binary noise: 12.345f gives 12.34, and 50f gives 50.
     */
    @JvmStatic
    fun formatNumber(value: Float): String =
        BigDecimal(value.toString()).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun format(value: Float): String = formatNumber(value)

    /**
     * Animating output rounds and keeps one decimal, so 1.96f shows 2.0; otherwise it shows 1.9.
     */
    @JvmStatic
    @JvmOverloads
    fun formatFloat(value: Float, animating: Boolean = false): String =
        if (animating) String.format("%.1f", value)
        else BigDecimal(value.toString()).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    /**
     * A difference of 12 gives 1200 ms, clamped to 500–3000.
     */
    @JvmStatic
    fun getDelayMillis(from: Float, to: Float): Long = (abs(to - from) * 100).toLong().coerceIn(500L, 3000L)
}
