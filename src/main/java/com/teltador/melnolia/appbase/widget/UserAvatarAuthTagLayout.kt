/*
 * Builds a horizontal, vertically centred tag whose inflated layout holds an icon and a label, and
 * styles it for an authenticated or unauthenticated state. Both shorter constructors delegate to
 * the three-argument one, which inflates first and only then applies attributes, because the
 * styling step uses the bound icon and label. Padding and icon visibility come from the JBTagView
 * attributes. The tag starts in the authenticated state until setAuthStatus is called again.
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
import com.teltador.melnolia.appbase.databinding.UserTagAvatarAuthLayoutBinding

class UserAvatarAuthTagLayout : LinearLayout {

    private val binding: UserTagAvatarAuthLayoutBinding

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
        // Inflates the layout into this view, so its children belong to this layout. binding must
        // be assigned here, before applyStyleAttributes runs, because setAuthStatus reads it.
        binding = UserTagAvatarAuthLayoutBinding.inflate(inflater, this)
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
        // Falls back to the shared tag padding only when the attribute is absent from XML and from
        // the default style.
        val hPaddingFromAttr =
            typedArray.getDimensionPixelSize(R.styleable.JBTagView_jb_tag_view_horizontal_padding, hPadding)
        // Unlike the ID tag, the icon shows by default. recycle must come after the last read from
        // the typed array.
        val showIcon = typedArray.getBoolean(R.styleable.JBTagView_jb_tag_view_show_icon, true)
        typedArray.recycle()

        setPadding(hPaddingFromAttr, 0, hPaddingFromAttr, 0)
        binding.ivIcon.setVisibleIf(visible = showIcon)

        setAuthStatus(true)
    }

    /**
     * Background, icon and label colour are switched together. The background replaces any
     * background given in XML. Each colour literal is past Int range, so Kotlin types it as Long,
     * and toInt keeps its 32 ARGB bits.
     */
    fun setAuthStatus(isAuth: Boolean) {
        if (isAuth) {
            setBackgroundResource(R.drawable.shape_user_avatar_auth_bg)
            binding.ivIcon.setImageResource(R.drawable.user_avatar_auth_tag_icon)
            binding.tvLabel.setTextColor(0xFF479C13.toInt())
        } else {
            binding.ivIcon.setImageResource(R.drawable.user_avatar_unauth_tag_icon)
            binding.tvLabel.setTextColor(0xFFA1A4AC.toInt())
            setBackgroundResource(R.drawable.shape_user_unauth_bg)
        }
    }
}
