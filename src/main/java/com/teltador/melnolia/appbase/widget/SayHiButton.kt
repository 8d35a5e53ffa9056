/*
 * A pill-shaped button with an icon and a label that switches between two looks, private chat and
 * say hi. Each look's background, icon and text color resource can be overridden by attributes
 * read once in init, and the field initializers supply the defaults. Before setCanPrivateChat is
 * called, only the chat background, label size, gravity and horizontal padding are applied. The
 * icon, label text and text color stay untouched until then.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.SayHiButtonLayoutBinding

class SayHiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SayHiButtonLayoutBinding =
        SayHiButtonLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var chatBackground = R.drawable.chat_button_bg

    private var sayHiBackground = R.drawable.say_hi_button_bg
    /**
     * A raw pixel value, not sp: it is the fallback for getDimension and is applied with
     * COMPLEX_UNIT_PX, so without the attribute the label is 12px.
     */
    private var labelTextSize = 12f

    /**
     * Holds a color resource id, not a color; setCanPrivateChat resolves it through
     * ResourceUtils.getColor on each call.
     */
    private var chatTextColor = R.color.say_hi_button_chat_text_color

    private var sayHiTextColor = R.color.say_hi_button_sayhi_text_color

    private var chatIcon = R.drawable.icon_chat

    private var sayHiIcon = R.drawable.icon_say_hi

    init {
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SayHiButton, defStyleAttr, 0)
        // Each read falls back to the field's current value, so a missing attribute keeps the
        // default set above.
        chatBackground = ta.getResourceId(R.styleable.SayHiButton_shb_chat_bg, chatBackground)
        sayHiBackground = ta.getResourceId(R.styleable.SayHiButton_shb_say_hi_bg, sayHiBackground)
        labelTextSize = ta.getDimension(R.styleable.SayHiButton_shb_label_textSize, labelTextSize)
        chatTextColor = ta.getResourceId(R.styleable.SayHiButton_shb_chat_text_color, chatTextColor)
        sayHiTextColor =
            ta.getResourceId(R.styleable.SayHiButton_shb_sayhi_text_color, sayHiTextColor)
        chatIcon = ta.getResourceId(R.styleable.SayHiButton_shb_chat_icon, chatIcon)
        sayHiIcon = ta.getResourceId(R.styleable.SayHiButton_shb_say_hi_icon, sayHiIcon)
        ta.recycle()
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        // Starts with the chat background, the same one setCanPrivateChat(true) applies.
        setBackgroundResource(chatBackground)
        val horPadding = ResourceUtils.getDimensionPixelSize(R.dimen.say_hi_button_horizontal_padding)
        // Vertical padding is 0, so only the horizontal inset comes from the dimen resource.
        setPadding(horPadding, 0, horPadding, 0)
    }

    /**
     * @param status true: 可以私信 false: 无法私聊
     */
    fun setCanPrivateChat(status: Boolean) {
        // Each branch resets all four parts (background, icon, text and color), so toggling back
        // and forth leaves nothing from the other look.
        if (status) {
            setBackgroundResource(chatBackground)
            binding.ivIcon.setImageResource(chatIcon)
            binding.tvLabel.text = "私聊"
            binding.tvLabel.setTextColor(ResourceUtils.getColor(chatTextColor))
        } else {
            setBackgroundResource(sayHiBackground)
            binding.ivIcon.setImageResource(sayHiIcon)
            binding.tvLabel.setText(R.string.say_hi)
            binding.tvLabel.setTextColor(ResourceUtils.getColor(sayHiTextColor))
        }
    }

}
