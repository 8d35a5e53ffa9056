/*
 * A centered, vertical LinearLayout that inflates a binding holding a value view and a label view
 * straight into itself. Each of the three constructors does the same inflate and styling, so
 * inflation from XML and creation in code give the same layout, and bindValues later fills the two
 * texts.
 */
package com.teltador.melnolia.me.invite.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.me.databinding.InvitedUserListParamLayoutBinding
import app.display.DimenUtil

class InvitedUserListParamLayout : LinearLayout {

    /**
     * Assigned in every constructor. Inflating with this as the parent puts the inflated views
     * inside this layout rather than in a separate root.
     */
    val binding: InvitedUserListParamLayoutBinding

    constructor(context: Context) : super(context) {
        binding = InvitedUserListParamLayoutBinding.inflate(LayoutInflater.from(context), this)
        // 布局样式
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // Padding is DimenUtil.dp(10f) on top and bottom and zero on the sides.
        setPadding(0, DimenUtil.dp(10f), 0, DimenUtil.dp(10f))
    }

    /**
     * Overwrites both texts on every call, so a recycled view can be rebound freely.
     */
    fun bindValues(value: String, label: String) {
        binding.tvValue.text = value
        binding.tvLabel.text = label
    }

    /**
     * This is the constructor used when inflating from XML; it repeats the setup because each
     * constructor must assign binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = InvitedUserListParamLayoutBinding.inflate(LayoutInflater.from(context), this)
        // 布局样式
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setPadding(0, DimenUtil.dp(10f), 0, DimenUtil.dp(10f))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = InvitedUserListParamLayoutBinding.inflate(LayoutInflater.from(context), this)
        // 布局样式
        gravity = Gravity.CENTER
        orientation = VERTICAL
        setPadding(0, DimenUtil.dp(10f), 0, DimenUtil.dp(10f))
    }

}
