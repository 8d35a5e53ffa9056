/*
 * Extends SpannableStringBuilder with one chained append whose spans cover only the appended
 * range.
 */
package app.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/** Appends source in the colour colorHex ("#AARRGGBB" or "#RRGGBB"); with onClick it is also tappable (the TextView needs LinkMovementMethod). */
fun SpannableStringBuilder.appendStyledTextHex(
    source: String,
    colorHex: String,
    onClick: (() -> Unit)? = null
): SpannableStringBuilder {
    val start = length
    append(source)
    // The colour is parsed after the append, so a bad colour string throws
    // IllegalArgumentException with the text already added but unstyled.
    val color = Color.parseColor(colorHex)
    setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (onClick != null) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            // Without this override, the click span would draw in the link colour with an
            // underline, replacing the chosen colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
