/*
 * Shows a gender icon and an age label in a horizontal row. setGenderAndAge picks the background,
 * icon and text colour, and then writes the age. Each of the three constructors repeats the same
 * layout setup and applies no gender styling, so the tag has no background until setGenderAndAge
 * is called.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.auth.EGender
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.UserTagSexAndAgeLayoutBinding
import app.display.DimenUtil

class UserSexAndAgeView : LinearLayout {

    private val binding: UserTagSexAndAgeLayoutBinding

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagSexAndAgeLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Padding is uneven: 5 dp on the left next to the icon and 6 dp on the right, both
        // converted to pixels.
        setPadding(DimenUtil.dp2px(5), 0, DimenUtil.dp2px(6), 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagSexAndAgeLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        setPadding(DimenUtil.dp2px(5), 0, DimenUtil.dp2px(6), 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = UserTagSexAndAgeLayoutBinding.inflate(inflater, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        setPadding(DimenUtil.dp2px(5), 0, DimenUtil.dp2px(6), 0)
    }

    /**
     * Only an exact match with EGender.MALE.value gets the male styling. Every other value,
     * including unknown codes, gets the female styling.
     */
    fun setGenderAndAge(gender: Int, age: Int) {
        if (gender == EGender.MALE.value) {
            setBackgroundResource(R.drawable.shape_user_sex_and_age_bg_male)
            binding.ivGender.setImageResource(R.drawable.user_icon_male)
            binding.tvAge.setTextColor(0xFF2BA6FF.toInt())
        } else {
            setBackgroundResource(R.drawable.shape_user_sex_and_age_tag_bg_female)
            binding.ivGender.setImageResource(R.drawable.user_icon_female)
            binding.tvAge.setTextColor(0xFFEE1B4E.toInt())
        }

        // Writes the age last, so the label text does not depend on which branch ran.
        this.setAge(age)
    }

    /**
     * Updates only the text. The colour and icon stay as the last setGenderAndAge call left them.
     */
    fun setAge(age: Int) {
        // The label is the age followed by one fixed character. For example, age 25 becomes 25
        // followed by that character; zero or negative ages are written as they are.
        binding.tvAge.text = "${age}\u5c81"
    }


}
