/*
 * Shows one selected tag as a centered, horizontal chip with the tag's label. A tap anywhere on
 * the chip reports the chip and its bound item through mBtnDeleteClickCallback. All three
 * constructors inflate the same binding into this layout and set the same gravity, background and
 * click handler. Taps do nothing until setData has bound an item and a callback is set.
 */
package com.teltador.melnolia.user.tag.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserTagSelectedItemBinding

class UserTagSelectedItemLayout : LinearLayout {

    private val binding: LayoutUserTagSelectedItemBinding
    var mData: UserTagItem? = null

    var mBtnDeleteClickCallback: ((UserTagSelectedItemLayout, UserTagItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Passing this as the parent attaches the inflated views directly as children of this
        // layout.
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_user_tag_selected_item)
        // The whole chip is the click target; when mData or the callback is null the tap is
        // ignored.
        setOnClickListener {
            mData?.apply {
                mBtnDeleteClickCallback?.invoke(this@UserTagSelectedItemLayout, this)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_user_tag_selected_item)
        setOnClickListener {
            mData?.apply {
                mBtnDeleteClickCallback?.invoke(this@UserTagSelectedItemLayout, this)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutUserTagSelectedItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.shape_user_tag_selected_item)
        setOnClickListener {
            mData?.apply {
                mBtnDeleteClickCallback?.invoke(this@UserTagSelectedItemLayout, this)
            }
        }
    }

    /**
     * Stores the item so later taps report it, and shows its label.
     */
    fun setData(data: UserTagItem) {
        this.mData = data
        binding.label.text = data.label
    }
}
