/*
 * A frame holding one ImageView that fills it, loaded from a URL through ImageLoader.
 */
package com.teltador.melnolia.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.glide.ImageLoader

class ChatUserAvatarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val avatar = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setAvatar(url: String?) {
        // The shared default background drawable goes to ImageLoader together with the URL.
        ImageLoader.load(avatar, url, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
    }
}
