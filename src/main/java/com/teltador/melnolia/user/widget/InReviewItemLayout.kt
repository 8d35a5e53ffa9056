/*
 * Shows a horizontal row with a label, a value, an in-review marker and a reward tip, all inflated
 * into this layout. The three-argument constructor inflates the binding first and then reads the
 * label and value text from XML attributes, so the binding exists before any setter touches it.
 * The label and value setters hide their TextView for null or empty text and show it otherwise.
 * Reward tips are passed on to the nested reward layout, which manages its own visibility.
 */
package com.teltador.melnolia.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutInReviewItemBinding

class InReviewItemLayout : LinearLayout {

    private val binding: LayoutInReviewItemBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as the parent attaches the inflated children directly to this row.
        binding = LayoutInReviewItemBinding.inflate(LayoutInflater.from(context), this)
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.InReviewItemLayout,
            defStyleAttr, 0
        )
        val label = typedArray.getString(R.styleable.InReviewItemLayout_iril_label_text)
        val value = typedArray.getString(R.styleable.InReviewItemLayout_iril_value_text)
        // The typed array is recycled once both strings are read and before the setters run, since
        // it must not be used after recycling.
        typedArray.recycle()
        // An attribute missing from XML yields null, which hides that TextView.
        setLabelText(label)
        setValueText(value)
    }

    fun setLabelText(label: String?) {
        binding.tvLabel.text = label
        if (label.isNullOrEmpty()) {
            binding.tvLabel.setGone()
        } else {
            binding.tvLabel.setVisible()
        }
    }

    /**
     * An empty tip makes the reward layout hide itself entirely.
     */
    fun setRewardTips(tips: String) {
        binding.rewardLayout.setLabel(tips)
    }

    /**
     * The resource is resolved first, so the same empty-or-null visibility rule applies.
     */
    fun setValueText(@StringRes textRes: Int) {
        setValueText(resources.getString(textRes))
    }

    fun setValueText(value: String?) {
        binding.tvValue.text = value
        if (value.isNullOrEmpty()) {
            binding.tvValue.setGone()
        } else {
            binding.tvValue.setVisible()
        }
    }

    fun setInReviewVisible(visible: Boolean) {
        binding.tvInReview.setVisibleIf(visible)
    }

    fun setValueTextColor(@ColorInt color: Int) {
        binding.tvValue.setTextColor(color)
    }
}
