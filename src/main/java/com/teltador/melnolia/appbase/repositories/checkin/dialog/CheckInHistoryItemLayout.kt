/*
 * One day cell of the check-in history grid. It inflates its binding into itself, and bindItem
 * fills the label, tip and icon, then picks the highlighted background from the streak count and
 * whether today is checked.
 */
package com.teltador.melnolia.appbase.repositories.checkin.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.CheckInHistoryItemLayoutBinding
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInListItem
import app.common.ResourceUtils
import app.glide.loadImageWithListener

/**
 * check_in_history_dialog中的一个item
 */
class CheckInHistoryItemLayout : ConstraintLayout {
    /**
     * Set in every constructor, so it is ready before bindItem runs.
     */
    private val vb: CheckInHistoryItemLayoutBinding

    constructor(context: Context) : super(context) {
        vb = CheckInHistoryItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = CheckInHistoryItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        vb = CheckInHistoryItemLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setMargin(margin: Int) {
        val params = vb.tvDay.layoutParams as ViewGroup.MarginLayoutParams
        params.setMarginStart(margin)
        params.setMarginEnd(margin)
        params.topMargin = margin
        params.bottomMargin = margin
    }

    fun bindItem(index: Int, historyResp: UserCheckInHistoryResp, checkInItem: UserCheckInListItem) {
        vb.tvTips.text = checkInItem.detail
        // Labels are 1-based: index 0 shows day 1.
        vb.tvDay.text = ResourceUtils.getString(R.string.check_in_history_day_index_format, index + 1)
        vb.ivIcon.loadImageWithListener(checkInItem.icon)

        /**
         * 为了能正确的显示已签到的item，这里我们对两种不同的情况进行分析
         * 1. 总共连续签到了8天，7天为一个周期所以8 % 7 == 1 表示签到周期中有了一次了，所以需要index == 0来表示当天，连续签到天数为8天
         * 2. 总共连续签到了3天，7天为一个周期所以3 % 7 == 3 表示签到周期中有了3次了，所以需要index == 2来表示当天，连续签到天数为3天
         */
        val trueIndex = historyResp.daysAlreadyChecked % 7
        // && binds tighter than ||. With 3 days and today checked, (3 - 1) % 7 = 2 highlights the
        // third cell. With 3 days and today unchecked, 3 % 7 = 3 highlights the fourth cell, the
        // day to check in next. A count of 0 with today checked gives -1, which matches no index.
        if (historyResp.isTodayChecked() && index == (historyResp.daysAlreadyChecked - 1) % 7 || !historyResp.isTodayChecked() && index == trueIndex) {
            setBackgroundResource(R.drawable.shape_check_in_history_item_bg_checked_c)
            vb.tvDay.isSelected = true
        } else {
            // The else branch restores the normal background and clears the selected state.
            setBackgroundResource(R.drawable.shape_check_in_history_item_bg_normal_c)
            vb.tvDay.isSelected = false
        }
    }
}
