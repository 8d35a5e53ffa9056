/*
 * A vertical LinearLayout that centers its children and inflates the
 * UserActiveInfoParamLayoutBinding views into itself. Callers fill the value and label texts
 * together through setValueAndLabel.
 */
package com.teltador.melnolia.user.activeinfo.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.user.databinding.UserActiveInfoParamLayoutBinding
import app.display.DimenUtil

class UserActiveInfoListParamLayout : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * This property initializer runs before the init block and under every constructor, so the
     * children are already attached when gravity, orientation and padding are applied.
     */
    private val binding = UserActiveInfoParamLayoutBinding.inflate(LayoutInflater.from(context),this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // The 10dp top and bottom padding is converted to pixels for the current screen density;
        // left and right stay at 0.
        setPadding(0,DimenUtil.dpToPx(10f),0,DimenUtil.dpToPx(10f))
    }

    fun setValueAndLabel(value: String, label: String) {
        binding.valueText.setText(value)
        binding.labelText.setText(label)
    }
}
