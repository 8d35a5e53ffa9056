/*
 * Builds a horizontal, vertically centred tag with a fixed background and configurable horizontal
 * padding. Both shorter constructors delegate to the three-argument one, which inflates the layout
 * and then applies the JBTagView padding attribute. It has no state to switch after construction.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagOnlineLayoutBinding
import app.display.DimenUtil

class UserOnlineTagLayout : LinearLayout {

    private val binding: UserTagOnlineLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagOnlineLayoutBinding.inflate(inflater, this)
        applyStyleAttributes(context, attrs, defStyleAttr)
    }

    private fun applyStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The fallback is 6 dp converted to pixels, not the shared tag dimension. It is used only
        // when the attribute is missing; a padding given in XML wins.
        val hPadding = DimenUtil.dp2px(6)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.JBTagView,
            defStyleAttr,
            0
        )
        val hPaddingFromAttr =
            typedArray.getDimensionPixelSize(R.styleable.JBTagView_jb_tag_view_horizontal_padding, hPadding)
        typedArray.recycle()

        // Vertical padding is forced to zero, whatever XML sets.
        setPadding(hPaddingFromAttr, 0, hPaddingFromAttr, 0)
        // Set after the superclass constructor, so any XML background is replaced.
        setBackgroundResource(R.drawable.shape_user_online_tag_bg)
    }

}
