/*
 * Shows a check-in summary card. setCheckInHistory fills the consecutive-days label, sets the
 * check-in button state and rebuilds the row of MeCheckInItemLayout cells from resp.list.
 * setCheckInListener connects a click on the whole card to the history view and passes button
 * clicks to the caller's listener. The stored response is shared between the two, so a card click
 * does nothing until setCheckInHistory has run once.
 */
package com.teltador.melnolia.me.home.checkin

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.checkin.CheckInRepositories
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp
import com.teltador.melnolia.me.databinding.MeCheckInLayoutBinding
import app.display.ScreenUtil
import app.display.dp
import app.span.appendStyledTextHex
import app.viewutil.setVisible

class MeCheckInLayout : ConstraintLayout {

    private val binding = MeCheckInLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until the first setCheckInHistory call; the card click handler reads it.
     */
    private var checkInHistory: UserCheckInHistoryResp? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setCheckInHistory(resp: UserCheckInHistoryResp) {
        setVisible()
        this.checkInHistory = resp
        val label = SpannableStringBuilder("已连续签到")
        // The day count is appended with its own color between the two plain text parts.
        label.appendStyledTextHex(resp.daysAlreadyChecked.toString(), "#FF355A")
        label.append("天")
        binding.tvCheckInLabel.text = label
        // A disabled button receives no clicks, so the caller's listener cannot fire once today is
        // checked in.
        if (resp.isTodayChecked()) {
            binding.tvButtonCheckIn.text = "已签到"
            binding.tvButtonCheckIn.isEnabled = false
        } else {
            binding.tvButtonCheckIn.text = "签到"
            binding.tvButtonCheckIn.isEnabled = true
        }

        // The row is cleared first, so calling this again replaces the cells instead of adding
        // more.
        binding.layoutCheckInItems.removeAllViews()
        val screenWidth = ScreenUtil.screenWidth()
        val itemW = (screenWidth - 84.dp) / 7
        // One params object is shared by every cell. Its width matches the width each cell sets on
        // its own content, and the 6dp end margin spaces the cells apart.
        val itemLayoutParams = LinearLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT)
        itemLayoutParams.marginEnd = 6.dp
        resp.list.forEachIndexed { index, valueItem ->
            val checkInItemLayout = MeCheckInItemLayout(context)
            // daysAlreadyChecked is passed as todayChecked and todayAlreadyChecked as hasToday;
            // the cell uses both to find today's index.
            checkInItemLayout.bindItem(
                resp.daysAlreadyChecked,
                resp.todayAlreadyChecked,
                valueItem,
                index
            )
            binding.layoutCheckInItems.addView(checkInItemLayout, itemLayoutParams)
        }
    }

    fun setCheckInListener(listener: View.OnClickListener) {
        // A click anywhere on the card opens the stored history; before any data is set it is
        // ignored.
        this.setOnClickListener {
            checkInHistory?.let {
                CheckInRepositories.showCheckInHistory(it)
            }
        }
        binding.tvButtonCheckIn.setOnClickListener(listener)
    }

    companion object
}
