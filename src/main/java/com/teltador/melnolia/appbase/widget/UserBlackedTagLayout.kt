/*
 * Shows a tag with one fixed look: a horizontal, vertically centred row from its inflated layout,
 * the shared tag padding on left and right, and one background drawable. Each of its three
 * constructors calls the matching superclass constructor and repeats the same setup, so a change
 * to the look must be made in all three. It reads no custom attributes, and it has no method to
 * change its state after construction.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagBlackedLayoutBinding

class UserBlackedTagLayout : LinearLayout {

    private val binding: UserTagBlackedLayoutBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagBlackedLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        // Only horizontal padding is set. Top and bottom are zero, so height comes from the
        // children.
        setPadding(hPadding, 0, hPadding, 0)

        // Runs after the superclass constructor, so this drawable replaces any background set in
        // XML.
        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagBlackedLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        setPadding(hPadding, 0, hPadding, 0)

        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagBlackedLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val hPadding = ResourceUtils.getDimensionPx(R.dimen.tag_horizontal_padding)
        setPadding(hPadding, 0, hPadding, 0)

        setBackgroundResource(R.drawable.shape_user_blacked_tag_bg)
    }
}
