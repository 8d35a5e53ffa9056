/*
 * Builds a horizontal, vertically centred tag with an icon and a label that switches between
 * authenticated and unauthenticated styling. Each of its three constructors repeats the same setup
 * and then shows the authenticated state. Unlike the avatar and ID tags, it ignores the JBTagView
 * attributes, so its padding always comes from the shared tag dimension.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagPhoneAuthLayoutBinding

class UserPhoneAuthTagLayout : LinearLayout {

    private val binding: UserTagPhoneAuthLayoutBinding

    /**
     * binding is assigned first in every constructor, because the setAuthStatus call at the end
     * reads it.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagPhoneAuthLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Only left and right padding are set; top and bottom are zero.
        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        setPadding(hPadding, 0, hPadding, 0)

        setAuthStatus(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagPhoneAuthLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        setPadding(hPadding, 0, hPadding, 0)

        setAuthStatus(true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagPhoneAuthLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        setPadding(hPadding, 0, hPadding, 0)

        setAuthStatus(true)
    }

    /**
     * Icon, label colour and background switch together. The background replaces any background
     * from XML. Each colour literal is a Long in Kotlin, and toInt keeps its ARGB bits.
     */
    fun setAuthStatus(isAuth: Boolean) {
        if (isAuth) {
            binding.ivIcon.setImageResource(R.drawable.user_phone_auth_tag_icon)
            binding.tvLabel.setTextColor(0xFF1B6FFF.toInt())
            setBackgroundResource(R.drawable.shape_user_phone_auth_bg)
        } else {
            binding.ivIcon.setImageResource(R.drawable.user_phone_unauth_tag_icon)
            binding.tvLabel.setTextColor(0xFFA1A4AC.toInt())
            setBackgroundResource(R.drawable.shape_user_unauth_bg)
        }
    }
}
