/*
 * Renders one day cell of a seven-across check-in strip and shows the day's name, icon and status
 * label. The width is fixed from the screen width. bindItem picks one of three background and
 * text-color styles from the cell index, the consecutive-day count and whether today is already
 * checked in. The parent creates one cell per list entry and calls bindItem on it.
 */
package com.teltador.melnolia.me.home.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInListItem
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.MeCheckInItemLayoutBinding
import app.display.ScreenUtil
import app.display.dp
import app.glide.loadImage

class MeCheckInItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = MeCheckInItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val screenWidth = ScreenUtil.screenWidth()
        // Seven equal widths come from the screen width minus 84dp, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 252) / 7 = 118px. MeCheckInLayout
        // uses the same formula for its child params, so the content and its slot match.
        val itemW = (screenWidth - 84.dp) / 7
        binding.layoutContent.layoutParams.width = itemW
    }
    fun bindItem(
        todayChecked: Int,
        hasToday: Int,
        checkInItem: UserCheckInListItem,
        index: Int
    ) {
        binding.tvNum.text = checkInItem.name
        binding.ivIcon.loadImage(checkInItem.icon)
        // This test finds today's cell. When hasToday is 1, today is already counted in
        // todayChecked, so today sits at index todayChecked - 1. When it is 0, today is at
        // todayChecked. For example, todayChecked 3 with hasToday 1 marks index 2 as checked in;
        // with hasToday 0 it marks index 3 with the select style.
        if (hasToday == 1 && (todayChecked - 1 == index) || (hasToday == 0 && (todayChecked == index))) {
            if (hasToday == 1) {
                binding.tvNum.setBackgroundResource(R.drawable.shape_me_ci_checked_in_status_bg)
                binding.tvNum.setTextColor(0xFF999999.toInt())
            } else {
                binding.tvNum.setBackgroundResource(R.drawable.shape_me_ci_select_status_bg)
                binding.tvNum.setTextColor(0xFFFFFFFF.toInt())
            }
        } else {
            // Cells other than today take their style from the item's own checked state.
            if (checkInItem.checked()) {
                binding.tvNum.setBackgroundResource(R.drawable.shape_me_ci_checked_in_status_bg)
                binding.tvNum.setTextColor(0xFF999999.toInt())
            } else {
                binding.tvNum.setBackgroundResource(R.drawable.shape_me_ci_normal_status_bg)
                binding.tvNum.setTextColor(0xFF8D35FE.toInt())
            }
        }
        // The label depends only on checked(), not on the highlight; unchecked cells show a
        // 1-based day number.
        if (checkInItem.checked()) {
            binding.tvStatus.text = "已签"
        } else {
            binding.tvStatus.text = "${index + 1}天"
        }
    }

    companion object
}
