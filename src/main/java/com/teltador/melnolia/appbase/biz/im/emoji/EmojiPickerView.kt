/*
 * Builds a fixed eight-column grid of emoji text cells followed by one delete cell. Each tap
 * passes that cell's key to the current EmojiCallback. show, setEmojiCallback and setEmojiListener
 * all replace that callback. The cells are built once in init, so the emoji set cannot change
 * after construction.
 */
package com.teltador.melnolia.appbase.biz.im.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import emoji.EmojiCallback
import emoji.EmojiTextHelper

/** A grid of Unicode emoji and a delete key; a tap hands the key to the callback. */
class EmojiPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {
    private var callback: EmojiCallback? = null
    private var withSticker = true

    init {
        // Each cell gets width 0 and column weight 1, so the cells share the row width equally.
        // The 17 cells fill two rows of eight and one cell of a third row.
        columnCount = 8
        (EMOJIS + EmojiTextHelper.DELETE_KEY).forEach { key ->
            addView(TextView(context).apply {
                // The delete cell shows a backspace glyph but reports DELETE_KEY to the callback.
                text = if (key == EmojiTextHelper.DELETE_KEY) "⌫" else key
                textSize = 24f
                gravity = Gravity.CENTER
                setPadding(0, 12, 0, 12)
                // The callback is read at tap time, so a later setEmojiCallback also applies to
                // existing cells.
                setOnClickListener { callback?.onEmojiSelected(key) }
            }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
    }

    fun setEmojiCallback(callback: EmojiCallback?) {
        this.callback = callback
    }

    fun setEmojiListener(callback: EmojiCallback?) = setEmojiCallback(callback)

    fun setWithSticker(withSticker: Boolean) {
        this.withSticker = withSticker
    }

    fun show(callback: EmojiCallback?) {
        setEmojiCallback(callback)
        visibility = VISIBLE
    }

    companion object {
        private val EMOJIS = listOf("😀", "😂", "😊", "😍", "😘", "😎", "😢", "😡", "👍", "👏", "🙏", "🌹", "❤️", "🎉", "🔥", "😴")
    }
}
