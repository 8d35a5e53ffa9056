/*
 * A horizontal, centered row with a rounded background that shows one text as "title: value". The
 * title and value can come from XML attributes, read once during construction, or be set in code.
 */
package com.teltador.melnolia.user.info.moreinfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.LayoutUserInfoItemBinding
import app.display.DimenUtil
import app.common.ResourceUtils

class UserInfoItemLayout : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Runs after the property initializers and the init block, so binding already exists when
        // setValueText is called here.
        applyAttributes(context, attrs, defStyleAttr);
    }

    val binding = LayoutUserInfoItemBinding.inflate(LayoutInflater.from(context), this)

    private var title = ""

    init {
        val padding = DimenUtil.dpToPx(4)
        setPadding(padding, 0, padding, 0)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_user_info_item_bg)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.UserInfoItemLayout, defStyleAttr, 0
        )
        // The title is read before the value so that the text built by setValueText includes it.
        val title = array.getString(R.styleable.UserInfoItemLayout_title)
        if (title != null) { // 获取属性
            setTitle(title)
        }
        val value = array.getString(R.styleable.UserInfoItemLayout_value)
        if (value != null) { // 获取属性
            setValueText(value)
        }
        array.recycle() // 回收类资源
    }

    /**
     * Only stores the title; the shown text changes at the next setValueText call.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * Example: title "Height" and text "180" give "Height: 180".
     */
    fun setValueText(text: String) {
        binding.value.text = "$title: $text"
    }

    fun setValueText(resId: Int) {
        binding.value.text = "$title: ${ResourceUtils.getString(resId)}"
    }

    fun setValueTextColor(color: Int) {
        binding.value.setTextColor(color)
    }
}
