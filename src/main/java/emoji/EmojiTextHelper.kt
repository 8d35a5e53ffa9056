// Emoji in text: emoji are Unicode characters here, so they show as typed and need no image spans
package emoji

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

object EmojiTextHelper {
    const val DELETE_KEY = "/DEL"

    @JvmStatic
    fun buildEmojiText(context: Context, text: String?, size: Int): CharSequence = text.orEmpty()

    @JvmStatic
    fun setEmojiText(context: Context, textView: TextView, text: String?) {
        textView.text = buildEmojiText(context, text, 0)
    }

    @JvmStatic
    fun replaceEmoticons(context: Context, editable: Editable?, start: Int, count: Int, size: Int) {
    }

    @JvmStatic
    fun processEmojiChange(context: Context, editable: Editable?, start: Int, count: Int, size: Int) =
        replaceEmoticons(context, editable, start, count, size)

    @JvmStatic
    fun applyEmojiSpans(context: Context, editable: Editable?, start: Int, count: Int, size: Int) =
        replaceEmoticons(context, editable, start, count, size)

    /** Puts the key in place of the selection; "/DEL" deletes as the delete key does. */
    @JvmStatic
    fun insertEmoji(editText: EditText, key: String) {
        if (key == DELETE_KEY) {
            editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            return
        }
        val editable = editText.text ?: return
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(start)
        editable.replace(start, end, key)
    }
}
