/*
 * Shows an empty state as a vertically centered icon above a tip text. The owner can resize the
 * icon and show or hide the whole view through the EmptyStatusView methods.
 */
package com.teltador.framework.widget.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding
import com.teltador.framework.widget.status.EmptyStatusView

class CommonEmptyLayout : LinearLayout, EmptyStatusView {

    private val binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(context),this)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Only positive values override the inflated size, so 0 keeps that dimension; for example (48,
     * 0) changes only the width.
     */
    override fun setIconSize(width: Int, height: Int){
        if (width > 0) {
            binding.ivEmptyIcon.layoutParams.width = width
        }
        if (height > 0) {
            binding.ivEmptyIcon.layoutParams.height = height
        }
    }

    override fun showEmpty(iconRes: Int, text: String?) {
        this.setVisible()
        // A resource id of 0 means no icon, so the image is hidden instead of loaded.
        if (iconRes == 0) {
            binding.ivEmptyIcon.setGone()
        } else {
            binding.ivEmptyIcon.setVisible()
            binding.ivEmptyIcon.setImageResource(iconRes)
        }
        // Only null or empty text hides the tip; whitespace such as " " is still shown.
        if (text.isNullOrEmpty()) {
            binding.tvEmptyTips.setGone()
        } else {
            binding.tvEmptyTips.setVisible()
            binding.tvEmptyTips.text = text
        }
    }

    override fun hide() {
        this.setGone()
    }

    override fun getView(): View {
        return this
    }
}
