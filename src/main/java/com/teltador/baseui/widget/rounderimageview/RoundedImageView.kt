/*
 * Rounds an image view's corners by clipping to an outline built from the current radius and size.
 */
package com.teltador.baseui.widget.rounderimageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.teltador.baseui.widget.JBImageView

/** A JBImageView clipped to rounded corners (radius in pixels). */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JBImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Int = 0
        set(value) {
            field = value
            // A radius of 0 or less turns clipping off; invalidateOutline makes the provider run
            // again with the new radius.
            clipToOutline = value > 0
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            // Reads the size at query time, so the rounding follows layout changes.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
            }
        }
    }

    fun setCornerRadius(radius: Float) {
        // Truncates toward zero: 7.9f becomes 7 pixels.
        cornerRadius = radius.toInt()
    }

    fun setCornerRadiusDimen(resId: Int) {
        cornerRadius = resources.getDimensionPixelSize(resId)
    }
}
