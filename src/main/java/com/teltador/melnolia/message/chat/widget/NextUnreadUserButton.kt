/*
 * A button view inflated into this frame; clicks on its text are forwarded to one callback.
 */
package com.teltador.melnolia.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teltador.melnolia.message.databinding.LayoutChatNextUnreadUserButtonBinding

class NextUnreadUserButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LayoutChatNextUnreadUserButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setMClickCallback(callback: () -> Unit) {
        // Only the text view is clickable, and each call replaces the earlier listener, so just
        // the latest callback runs.
        binding.nextUnreadUserText.setOnClickListener { callback() }
    }
}
