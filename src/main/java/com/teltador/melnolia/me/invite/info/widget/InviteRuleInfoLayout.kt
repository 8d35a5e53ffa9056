/*
 * Shows the invite reward rates, the user's invite code with a copy button, and an invite button
 * whose action the host supplies. Construction sizes the content's top margin from the screen
 * width and wires the copy button. Copying does nothing until bindInfo, or a direct assignment to
 * mInviteCode, has stored a code.
 */
package com.teltador.melnolia.me.invite.info.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteInfoTips
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.LayoutInviteRuleBinding
import app.common.ClipboardHelper
import app.common.ResourceUtils
import toast.ToastUtil
import app.display.ScreenUtil

class InviteRuleInfoLayout : ConstraintLayout {
    private val binding = LayoutInviteRuleBinding.inflate(LayoutInflater.from(context), this)
    var mInviteCode: String? = null
    private var inviteTips: InviteInfoTips? = null

    /**
     * Stores the code for copyInviteCode and fills the rate and label texts. The code is shown
     * through a format string rather than as raw text.
     */
    fun bindInfo(resp: InviteInfoTips, inviteCode: String) {
        inviteTips = resp
        this.mInviteCode = inviteCode
        binding.tvRechargeRate.text = resp.rechargeRate
        binding.tvRechargeLabel.text = resp.rechargeLabel
        binding.tvEarningRate.text = resp.earningRate
        binding.tvEarningLabel.text = resp.earningLabel
        binding.tvMyInviteCode.text = ResourceUtils.getString(
            R.string.invite_info_my_invite_code_format,
            inviteCode
        )
    }

    /**
     * Replaces any listener set earlier, since a view keeps only one click listener.
     */
    fun setOnInviteButtonClickListener(listener: OnClickListener) {
        binding.inviteButton.setOnClickListener(listener)
    }

    /**
     * Scales the content's top margin with the screen width, multiplying before dividing so that
     * integer division does not truncate to zero. A width of 1080 gives 1080 * 80 / 360 = 240, and
     * a width of 720 gives 160. The cast requires contentContainer's layout params to be margin
     * params.
     */
    constructor(context: Context) : super(context) {
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtil.getScreenWidth() * 80 / 360
        binding.copyInviteCodeButton.setOnClickListener(::copyInviteCode)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtil.getScreenWidth() * 80 / 360
        binding.copyInviteCodeButton.setOnClickListener(::copyInviteCode)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        (binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            ScreenUtil.getScreenWidth() * 80 / 360
        binding.copyInviteCodeButton.setOnClickListener(::copyInviteCode)
    }

    /**
     * Does nothing while mInviteCode is null. Otherwise it copies the code to the clipboard and
     * shows a confirmation toast.
     */
    private fun copyInviteCode(view: View) {
        this.mInviteCode?.let { inviteCode ->
            ClipboardHelper.getInstance(this.context)
                .copy(inviteCode)
            ToastUtil.show(
                R.string.invite_info_invite_code_copy_tips
            )
        }
    }
}
