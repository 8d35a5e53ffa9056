/*
 * A horizontal row that shows a label, a subtitle and a switch image, inflated into itself through
 * view binding. In init, XML attributes set the label's color, pixel size, text and boldness and
 * the two drawables for the on and off states. Those values are applied through the same public
 * setters that callers use. setStatus is the only method that records the flag and swaps the
 * image. A tap on the image only reaches the listener given to setSwitchClickListener, so the
 * caller has to call setStatus itself to change the switch.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import app.viewutil.gone
import app.viewutil.visible
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.LabelSwitchLayoutBinding

class LabelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LabelSwitchLayoutBinding.inflate(LayoutInflater.from(context), this)

    var mCurrStatus = true
    /**
     * Resource ids that are read once in init; if one is changed later, it is used on the next
     * setStatus call.
     */
    var mSwitchOnDrawable: Int
    var mSwitchOffDrawable: Int

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.LabelSwitchLayout, defStyleAttr, 0
        )
        // 0xFF1D1E20 is larger than Int.MAX_VALUE, so Kotlin types it as a Long; toInt keeps the
        // same 32 bits as the negative Int ARGB value that getColor expects.
        val labelTextColor = typeArray.getColor(
            R.styleable.LabelSwitchLayout_ls_label_textColor, 0xFF1D1E20.toInt()
        )
        // getDimension returns pixels, and setLabelTextSize applies them with COMPLEX_UNIT_PX, so
        // the size is not scaled a second time.
        val labelTextSize = typeArray.getDimension(
            R.styleable.LabelSwitchLayout_ls_label_textSize,
            ResourceUtils.getDimensionPixelSize(R.dimen.label_switch_label_text_size).toFloat()
        )
        val labelText = typeArray.getString(R.styleable.LabelSwitchLayout_ls_label_text)
        val labelBold = typeArray.getBoolean(R.styleable.LabelSwitchLayout_ls_label_bold, false)
        mSwitchOnDrawable = typeArray.getResourceId(
            R.styleable.LabelSwitchLayout_ls_switch_on_drawable, R.drawable.app_icon_switch_on
        )
        mSwitchOffDrawable = typeArray.getResourceId(
            R.styleable.LabelSwitchLayout_ls_switch_off_drawable, R.drawable.app_icon_switch_off
        )

        // Every attribute is copied into a local or field before recycle, because the array must
        // not be read after it is recycled.
        typeArray.recycle()

        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setLabelText(labelText)
        setLabelBold(labelBold)
    }

    fun setLabelBold(bold: Boolean) {
        if (bold) {
            binding.tvLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.tvLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Null or empty text hides the label with gone, so it takes no space in the row.
     */
    fun setLabelText(text: String?) {
        binding.tvLabel.text = text
        if (text.isNullOrEmpty()) {
            binding.tvLabel.gone()
        } else {
            binding.tvLabel.visible()
        }
    }

    fun setStatus(status: Boolean) {
        this.mCurrStatus = status
        // Example: setStatus(false) stores false and shows mSwitchOffDrawable, which is
        // app_icon_switch_off unless ls_switch_off_drawable overrides it.
        val res = if (status) mSwitchOnDrawable else mSwitchOffDrawable
        binding.ivSwitch.setImageResource(res)
    }

    fun setSubtitle(text: String?) {
        binding.tvSubtitle.text = text
        if (text.isNullOrEmpty()) {
            binding.tvSubtitle.gone()
        } else {
            binding.tvSubtitle.visible()
        }
    }

    fun setSwitchClickListener(listener: OnClickListener) {
        binding.ivSwitch.setOnClickListener(listener)
    }

    fun setLabelTextColor(color: Int) {
        binding.tvLabel.setTextColor(color)
    }

    fun setLabelTextSize(size: Float) {
        binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
