/*
 * Shows a centered horizontal row of an icon and a label. The label text decides whether the whole
 * layout is visible, while the icon's visibility is set separately.
 */
package com.teltador.melnolia.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.melnolia.user.databinding.RewardIconLabelLayoutBinding

class RewardIconLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated during property initialization, which runs before the init block sets orientation.
     */
    private val binding: RewardIconLabelLayoutBinding =
        RewardIconLabelLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Empty text hides this entire view, not just the label: setLabel("") makes it gone, and any
     * non-empty text shows it again.
     */
    fun setLabel(label: String) {
        binding.label.text = label
        if (label.isNotEmpty()) {
            setVisible()
        } else {
            setGone()
        }
    }

    fun setIconVisible(visible: Boolean) {
        binding.ivIcon.setVisibleIf(visible)
    }
}
