/*
 * Copies text to the system clipboard. The helper holds the application context, not the caller's.
 * The four companion factories are aliases, and each call builds a new helper.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies plain text to the system clipboard. */
class ClipboardHelper private constructor(private val context: Context) {
    fun copy(text: CharSequence?) {
        // Does nothing when the clipboard service is unavailable; null text is copied as an empty
        // string.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    companion object {
        @JvmStatic fun from(context: Context) = ClipboardHelper(context.applicationContext)
        @JvmStatic fun with(context: Context) = from(context)
        @JvmStatic fun get(context: Context) = from(context)
        @JvmStatic fun getInstance(context: Context) = from(context)
    }
}
