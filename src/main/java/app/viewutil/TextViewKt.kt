/*
 * Adds TextView helpers that load a typeface from an asset path and render an HTML string.
 */
package app.viewutil

import android.graphics.Typeface
import android.text.Html
import android.widget.TextView

fun TextView.setFontFromAsset(path: String) {
    typeface = Typeface.createFromAsset(context.assets, path)
}

@Suppress("DEPRECATION")
fun TextView.setHtmlText(html: String) {
    text = Html.fromHtml(html)
}
