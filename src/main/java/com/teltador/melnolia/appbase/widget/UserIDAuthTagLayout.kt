/*
 * Builds a horizontal, vertically centred tag with an icon and a label that switches between
 * authenticated and unauthenticated styling. Both shorter constructors delegate to the
 * three-argument one, which inflates the layout before it applies the JBTagView padding and
 * icon-visibility attributes. The tag starts in the authenticated state until setAuthStatus is
 * called.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import app.viewutil.setVisibleIf
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagIdAuthLayoutBinding

class UserIDAuthTagLayout : LinearLayout {

    private val binding: UserTagIdAuthLayoutBinding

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
        binding = UserTagIdAuthLayoutBinding.inflate(inflater, this)
        // Must follow inflation, because applyStyleAttributes ends in setAuthStatus, which uses
        // binding.
        applyStyleAttributes(context, attrs, defStyleAttr)
    }

    private fun applyStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.JBTagView,
            defStyleAttr,
            0
        )
        val hPaddingFromAttr =
            typedArray.getDimensionPixelSize(R.styleable.JBTagView_jb_tag_view_horizontal_padding, hPadding)
        // The icon is hidden unless the attribute turns it on; the avatar tag uses the opposite
        // default.
        val showIcon = typedArray.getBoolean(R.styleable.JBTagView_jb_tag_view_show_icon, false)
        typedArray.recycle()

        // Padding set from XML is overridden: the horizontal value comes from the attribute or the
        // dimension, and vertical padding is always zero.
        setPadding(hPaddingFromAttr, 0, hPaddingFromAttr, 0)
        binding.ivIcon.setVisibleIf(visible = showIcon)

        setAuthStatus(true)
    }

    /**
     * Icon, background and label colour change as one unit. The background replaces any background
     * from XML. The unauthenticated branch uses the same background drawable and label colour as
     * the other unauthenticated tags.
     */
    fun setAuthStatus(isAuth: Boolean) {
        if (isAuth) {
            binding.ivIcon.setImageResource(R.drawable.user_id_auth_tag_icon)
            setBackgroundResource(R.drawable.shape_user_id_auth_bg)
            binding.tvLabel.setTextColor(0xFFBD7200.toInt())
        } else {
            binding.ivIcon.setImageResource(R.drawable.user_id_unauth_tag_icon)
            setBackgroundResource(R.drawable.shape_user_unauth_bg)
            binding.tvLabel.setTextColor(0xFFA1A4AC.toInt())
        }
    }
}
