/*
 * Shows one user tag as a horizontal, centered LinearLayout whose child views come from
 * UserTagItemLayoutBinding. The binding field is initialized before any constructor body runs, so
 * each constructor only sets orientation, gravity and the background. bindItem fills the views
 * from a UserTagItem and keeps it in mItem. setItemSelected later writes a new selected state back
 * to that same item and to the views.
 */
package com.teltador.melnolia.appbase.biz.user

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.viewutil.setVisibleIf
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagItemLayoutBinding
import androidx.core.content.ContextCompat

class UserTagItemLayout : LinearLayout {

    val binding: UserTagItemLayoutBinding = UserTagItemLayoutBinding.inflate(
        LayoutInflater.from(context), this
    )

    var mItem: UserTagItem? = null

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.selector_user_tag_item_bg)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.selector_user_tag_item_bg)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.selector_user_tag_item_bg)
    }

    /**
     * Padding applies horizontally only. For example, paddingAll 12 gives 12 on the left and right
     * and 0 on the top and bottom. This method sets the label's selected state but never the
     * layout's own.
     */
    fun bindItem(
        item: UserTagItem,
        highlightIndex: Boolean,
        enableItemSelected: Boolean,
        showIndex: Boolean,
        paddingAll: Int
    ) {
        setPadding(paddingAll, 0, paddingAll, 0)
        this.mItem = item
        binding.ivIcon.setVisibleIf(showIndex)
        binding.tvLabel.text = item.label
        // When selection is disabled, the label shows as unselected even if item.selected is true.
        if (enableItemSelected) {
            // 可以根据外部 item 信息确定 选中状态
            binding.tvLabel.isSelected = item.selected
        } else {
            binding.tvLabel.isSelected = false
        }
        // The ITEM_ADD entry gets 19sp text, and every other entry gets 14sp.
        if (item.id == UserTagItem.ITEM_ADD) {
            binding.tvLabel.textSize = 19f
        } else {
            binding.tvLabel.textSize = 14f
        }
        // highlightIndex picks between two color state lists, which react to the label's selected
        // state.
        binding.tvLabel.setTextColor(
            ContextCompat.getColorStateList(
                context, if (highlightIndex) {
                    R.color.selector_user_tag_item_color_highlight
                } else {
                    R.color.selector_user_tag_item_color_light
                }
            )
        )
    }


    // 是否选择 有 外部可以直接主动告知
    fun setItemSelected(selected: Boolean) {
        // This does nothing before bindItem, but the views below are still updated.
        mItem?.let {
            mItem!!.selected = selected
        }
        binding.tvLabel.isSelected = selected
        setSelected(selected)
    }

}
