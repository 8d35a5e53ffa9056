/*
 * An empty-state view that inflates a shared empty layout into itself and centers it vertically.
 * It shows or hides itself, with an optional icon and tip text.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding
import com.teltador.melnolia.appbase.R
import app.common.getString
import app.viewutil.setGone
import app.viewutil.setVisible

/**
 *  description     空数据状态布局
 */
class MelnoLiaEmptyView : LinearLayout {

    private val binding: LayoutFmStatusCommonEmptyBinding


    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(this.context), this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * show the no data page
     */
    fun showEmptyState(
        icon: Int = R.drawable.app_empty_icon,
        tips: String?  = getString(R.string.app_status_empty_tips)
    ) {
        // Makes the whole view visible before configuring its children; it stays visible until
        // hide() is called.
        this.setVisible()

        // An icon of 0 hides the image, and a null or empty tips string hides the text. Calling
        // with no arguments shows the default icon and the default tip string.
        if (icon == 0) {
            binding.ivEmptyIcon.setGone()
        } else {
            binding.ivEmptyIcon.setVisible()
            binding.ivEmptyIcon.setImageResource(icon)
        }

        if (tips == null || tips.isEmpty()) {
            binding.tvEmptyTips.setGone()
        } else {
            binding.tvEmptyTips.setVisible()
            binding.tvEmptyTips.text = tips
        }
    }

    fun hide() {
        this.setGone()
    }
}
