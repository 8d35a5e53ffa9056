/*
 * A horizontal settings row, made of an icon, a label, a value text, an arrow and a left red dot,
 * inflated from a layout and set up through styled XML attributes. All constructors lead to init,
 * which binds the child views, reads each attribute with its default, recycles the array and then
 * passes every value through the public setters. The same setters serve callers at runtime. Image
 * setters hide their view for resource id 0, and text setters hide theirs for null or empty text,
 * so unused parts take no space.
 */
package com.teltador.baseui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseui.R
import app.display.DimenUtil

/**
 * These are bound in init, which the constructor runs, so they are set before any outside call can
 * reach them.
 */
class FMSettingItemView : LinearLayout {
    lateinit var mIvIcon: JBImageView
    lateinit var mTvLabel: JBTextView
    lateinit var mTvValue: JBTextView
    lateinit var mIvArrow: JBImageView
    lateinit var mIvLeftRedPoint: JBImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Replaces the label's whole typeface with the default family in bold or normal style, so any
     * other font set on the label is lost.
     */
    private fun setLabelBold(bold: Boolean) {
        if (bold) {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.fm_setting_item_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mIvIcon = findViewById(R.id.iv_icon)
        mTvLabel = findViewById(R.id.tv_label)
        mTvValue = findViewById(R.id.tv_value)
        mIvArrow = findViewById(R.id.iv_arrow)
        mIvLeftRedPoint = findViewById(R.id.ivLeftRedPoint)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FMSettingItemView, defStyleAttr, 0
        )
        // getLayoutDimension also accepts the match_parent and wrap_content constants. The padding
        // default of 10 dp is converted to pixels here.
        val padding_start_end = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_padding_start_end,
            DimenUtil.dpToPx(10f)
        )
        val icon_width =
            typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val icon_height =
            typedArray.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Unlike the sizes around it, the margin is read with getDimensionPixelSize, so it must be
        // a real dimension and is rounded to whole pixels.
        val icon_label_margin = typedArray.getDimensionPixelSize(
            R.styleable.FMSettingItemView_fmsiv_icon_label_margin, DimenUtil.dpToPx(10f)
        )
        // A default of 0 means no icon, and setIconSrc then hides the icon view.
        val icon_src = typedArray.getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src, 0)
        // Defaults to the library arrow, so the arrow shows unless the attribute resolves to
        // resource id 0.
        val arrow_src = typedArray.getResourceId(
            R.styleable.FMSettingItemView_fmsiv_arrow_src,
            R.drawable.fm_setting_item_icon_arrow
        )
        // Both color defaults are fixed ARGB ints. getDimension returns float pixels, which
        // matches the pixel unit the text size setters use.
        val label_textColor =
            typedArray.getColor(R.styleable.FMSettingItemView_fmsiv_label_textColor, -0xe5e5e6)
        val label_textSize = typedArray.getDimension(
            R.styleable.FMSettingItemView_fmsiv_label_textSize,
            DimenUtil.spToPx(14f)
        )
        // A missing attribute gives null, which setLabelText turns into a hidden label.
        val label_text = typedArray.getString(R.styleable.FMSettingItemView_fmsiv_label_text)
        val label_width = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_label_width, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val label_height = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_label_height, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val label_bold = typedArray.getBoolean(R.styleable.FMSettingItemView_fmsiv_label_bold, false)
        val value_textColor =
            typedArray.getColor(R.styleable.FMSettingItemView_fmsiv_value_textColor, -0x4d4d4e)
        val value_textSize = typedArray.getDimension(
            R.styleable.FMSettingItemView_fmsiv_value_textSize,
            DimenUtil.spToPx(12f)
        )
        val value_text = typedArray.getString(R.styleable.FMSettingItemView_fmsiv_value_text)
        val value_width = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_value_width, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val value_maxWidth = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_value_maxWidth,
            DimenUtil.dpToPx(120f)
        )
        val value_height = typedArray.getLayoutDimension(
            R.styleable.FMSettingItemView_fmsiv_value_height, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The array is recycled only after every value has been copied into locals, because it
        // must not be read after recycle.
        typedArray.recycle()
        // Left and right get the same value, while top and bottom are set to 0, which replaces any
        // vertical padding from XML.
        setPadding(padding_start_end, 0, padding_start_end, 0)
        setArrowSrc(arrow_src)
        setIconSrc(icon_src)
        setIconSize(icon_width, icon_height)
        setIconLabelMargin(icon_label_margin)
        setLabelSize(label_width, label_height)
        setLabelTextColor(label_textColor)
        setLabelTextSize(label_textSize)
        setLabelText(label_text)
        setLabelBold(label_bold)
        setValueSize(value_width, value_height)
        setValueTextColor(value_textColor)
        setValueTextSize(value_textSize)
        setValueText(value_text)
        setValueMaxWidth(value_maxWidth)
    }

    fun setIconSize(width: Int, height: Int) {
        // Edits the icon's existing params in place. The cast requires the icon's parent to be a
        // LinearLayout, and each size may be exact pixels or a layout constant.
        val iconLayoutParams = mIvIcon.layoutParams as LayoutParams
        iconLayoutParams.width = width
        iconLayoutParams.height = height
    }

    fun setLabelSize(width: Int, height: Int) {
        val labelLayoutParams = mTvLabel.layoutParams as LayoutParams
        labelLayoutParams.width = width
        labelLayoutParams.height = height
    }

    fun setValueSize(width: Int, height: Int) {
        val valueLayoutParams = mTvValue.layoutParams as LayoutParams
        valueLayoutParams.width = width
        valueLayoutParams.height = height
    }

    fun setArrowSrc(resId: Int) {
        // Resource id 0 removes the arrow from layout with setGone. Any other id shows it and
        // loads the drawable.
        if (resId == 0) {
            mIvArrow.setGone()
        } else {
            mIvArrow.setVisible()
            mIvArrow.setImageResource(resId)
        }
    }

    fun setIconLabelMargin(margin: Int) {
        val params = mIvIcon.layoutParams as LayoutParams
        params.marginEnd = margin
    }

    fun setIconSrc(resId: Int) {
        if (resId == 0) {
            mIvIcon.setGone()
        } else {
            mIvIcon.setVisible()
            mIvIcon.setImageResource(resId)
        }
    }

    fun setLabelText(s: String?) {
        mTvLabel.text = s
        // The text is assigned before the check, so an empty string still clears the old text
        // while the view is hidden.
        if (s == null || s.isEmpty()) {
            mTvLabel.setGone()
        } else {
            mTvLabel.setVisible()
        }
    }

    fun setLabelTextColor(color: Int) {
        mTvLabel.setTextColor(color)
    }

    fun setLabelTextSize(size: Float) {
        // Size is taken in pixels, not sp, so a caller with an sp value must convert it first.
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setLeftRedPointVisible(visible: Boolean) {
        mIvLeftRedPoint.setVisibleIf(visible)
    }

    fun setValueText(s: String?) {
        mTvValue.text = s
        if (s == null || s.isEmpty()) {
            mTvValue.setGone()
        } else {
            mTvValue.setVisible()
        }
    }

    fun setValueText(textRes: Int) {
        setValueText(resources.getString(textRes))
    }

    private fun setValueMaxWidth(maxWidth: Int) {
        mTvValue.maxWidth = maxWidth
    }

    fun setValueTextColor(color: Int) {
        mTvValue.setTextColor(color)
    }

    fun setValueTextSize(size: Float) {
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
