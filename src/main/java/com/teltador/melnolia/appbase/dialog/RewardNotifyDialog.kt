/*
 * Shows a reward notice built from a RewardNotify, and the dialog cannot be cancelled. The icon,
 * reward, message and tips views are hidden when their text is blank. Each tap target dismisses
 * the dialog first. The main button then runs the optional onConfirm and routes to buttonJumpUrl,
 * tips routes to tipsJumpUrl, and close only dismisses.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.ResourceUtils
import app.glide.loadImageWithListener
import app.router2.AppRouter
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setHtmlText
import app.viewutil.setVisibleIf
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.databinding.RewardNotifyDialogBinding
import util.ext.isNotBlank

class RewardNotifyDialog constructor(
    context: Context,
    val checkInResp: RewardNotify,
    private val onConfirm: (() -> Unit)? = null,
) : FMVBBaseDialog(context, "CheckInResultDialog") {

    private val binding = RewardNotifyDialogBinding.inflate(layoutInflater, null, false)

    /**
     * Width is the screen width minus 60 dp, for example 1080 − 180 = 900 px when dpToPx(60)
     * returns 180.
     */
    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(
            contentLayout = binding.root,
            width = ScreenUtil.getScreenWidth() - DimenUtil.dpToPx(60),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and back presses are blocked, so one of the three buttons must close the
        // dialog.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)

        binding.tvBtn.setOnClickListener(::onConfirmClick)
        binding.tvTips.setOnClickListener(::onTipsClick)
        binding.ivBtnClose.setOnClickListener(::onCloseClick)

        bindNotify(checkInResp)
    }

    /**
     * The order is dismiss, then the caller's callback, then routing, so the callback runs after
     * the dialog is gone.
     */
    private fun onConfirmClick(view: View) {
        this.dismiss()
        onConfirm?.invoke()
        AppRouter.routeUrl(checkInResp.buttonJumpUrl)
    }

    private fun onTipsClick(view: View) {
        this.dismiss()
        AppRouter.routeUrl(checkInResp.tipsJumpUrl)
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    private fun bindNotify(notify: RewardNotify) {
        // A null title falls back to the default string resource.
        binding.tvRewardTitle.text =
            notify.title ?: ResourceUtils.getString(R.string.reward_notify_dialog_title)

        // title visibility
        binding.tvTitle.setVisibleIf(notify.showTitle)

        // The image is requested before the visibility check. A blank icon string leaves the view
        // hidden.
        binding.ivIcon.loadImageWithListener(notify.icon)
        binding.ivIcon.setVisibleIf(notify.icon.isNotBlank())

        // A null reward becomes an empty string for rendering. The view shows only when the reward
        // has non-whitespace text, and the message below follows the same rule.
        binding.tvReward.setHtmlText(notify.reward ?: "")
        binding.tvReward.setVisibleIf(notify.reward.isNotBlank())

        binding.tvMessage.setHtmlText(notify.message ?: "")
        binding.tvMessage.setVisibleIf(notify.message.isNotBlank())

        // The fallback covers only an empty string. A whitespace-only label such as " " is shown
        // as it is.
        binding.tvBtn.text = notify.button.ifEmpty {
            ResourceUtils.getString(R.string.check_in_result_dialog_confirm_btn)
        }
        // The text is set even when the tips view ends up hidden because it is blank.
        binding.tvTips.text = notify.tips
        binding.tvTips.setVisibleIf(notify.tips.isNotBlank())
    }

}
