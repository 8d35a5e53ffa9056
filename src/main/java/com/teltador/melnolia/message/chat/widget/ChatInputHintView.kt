/*
 * A text view that shows the input hint over the chat box and hides itself once the user types.
 */
package com.teltador.melnolia.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBTextView

class ChatInputHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JBTextView(context, attrs) {
    private var hint = ""
    private var inputEmpty = true
    private var inputFocused = false

    fun setInputHint(hint: String?) {
        this.hint = hint ?: ""
        text = this.hint
        update()
    }

    fun onInputTextChanged(text: String) {
        inputEmpty = text.isEmpty()
        update()
    }

    fun setInputFocused(focused: Boolean) {
        inputFocused = focused
        update()
    }

    private fun update() {
        // Example: a non-empty hint with empty input is shown, while typing one character, or a
        // null hint that was stored as empty, hides it.
        visibility = if (hint.isNotEmpty() && inputEmpty) VISIBLE else GONE
    }
}
