/*
 * Resource-colour counterpart of appendStyledTextHex: the colour comes from a resource id, and
 * bold can be added.
 */
package app.span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import app.common.ResourceUtils

/** Appends text in the colour resource color (bold when asked); with clickListener it is also tappable (the TextView needs LinkMovementMethod). */
fun SpannableStringBuilder.appendStyledTextRes(
    text: String,
    @ColorRes color: Int,
    bold: Boolean = false,
    clickListener: (() -> Unit)? = null
): SpannableStringBuilder {
    // The start is taken before the append so the colour, bold and click spans cover only the new
    // text; appending "ab" to "xyz" spans 3 to 5.
    val start = length
    append(text)
    val value = ResourceUtils.getColor(color)
    setSpan(ForegroundColorSpan(value), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on these styles.
    if (bold) setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (clickListener != null) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = clickListener()

            // Reapplies the resource colour and drops the underline that ClickableSpan draws by
            // default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = value
                ds.isUnderlineText = false
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
