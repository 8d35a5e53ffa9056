package com.teltador.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * An icon button (the first child) with its word under it (the other children), as one touch area: a touch anywhere on
 * it goes to the icon, and the word is shown only while the icon is.
 */
class IconLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = getChildAt(0)?.takeIf { it.isShown } ?: return false
        val atIcon = MotionEvent.obtain(event).apply { setLocation(icon.width / 2f, icon.height / 2f) }
        return icon.dispatchTouchEvent(atIcon).also { atIcon.recycle() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        getChildAt(0)?.let { icon ->
            for (i in 1 until childCount) getChildAt(i).takeIf { it.visibility != icon.visibility }?.visibility = icon.visibility
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
