/*
 * Shows a dialog listing the extra rewards attached to a diamond goods item: a title, an optional
 * description and one inflated item view per reward added to a flexbox. Each item view is a third
 * of the screen width less 96dp. The views are built in onCreate from the goods passed to the
 * constructor, the dialog size comes from createDialogConfigure, and the OK button only dismisses.
 */
package com.teltador.melnolia.pay.coinspurchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.glide.loadImage
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setVisibleIf
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.CoinRechargeExtDialogBinding
import net.zalrelor.base.api.pay.RewardInfo

class CoinRechargeExtDialog(
    context: Context,
    private val goods: PurchaseGoodsData
) : FMVBBaseDialog(context, "CoinRechargeExtDialog") {
    /**
     * Inflated without a parent at construction, so binding.root is ready whichever of onCreate
     * and createDialogConfigure runs first.
     */
    private val binding: CoinRechargeExtDialogBinding =
        CoinRechargeExtDialogBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivButtonOk.setOnClickListener(::dismissDialog)

        // Example: a 1080px screen at 3x density gives (1080 - 288) / 3 = 264px per reward view.
        val perViewWidth = (ScreenUtil.getScreenWidth() - DimenUtil.dp(96)) / 3
        val ext = goods.diamondGoods.extra_reward
        // With no extra_reward, the title, tips and flexbox keep their layout defaults.
        if (ext != null) {
            binding.tvTitle.text = ext.title
            binding.tvTips.text = ext.desc
            // The tips view is hidden when the description is an empty string.
            binding.tvTips.setVisibleIf(ext.desc.isNotEmpty())
            ext.rewards.forEach { rewardInfo ->
                createRewardView(rewardInfo).also {
                    binding.flexboxLayout.addView(it)
                    // The width is set after addView, on the layout params that the inflate call
                    // generated from flexboxLayout.
                    it.layoutParams.width = perViewWidth
                }
            }
        }
    }

    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(
            contentLayout = binding.root,
            width = ScreenUtil.getScreenWidth() - DimenUtil.dp(40)
        )
    }

    private fun dismissDialog(v: View) {
        dismiss()
    }

    /**
     * Inflated against flexboxLayout without attaching, so the item gets that parent's layout
     * params while the caller does the addView.
     */
    private fun createRewardView(i: RewardInfo): View = LayoutInflater.from(context).inflate(
        R.layout.coin_recharge_ext_dialog_item_layout,
        binding.flexboxLayout,
        false
    ).also { view ->
        val icon = view.findViewById<JBImageView>(R.id.ivIcon)
        val name = view.findViewById<JBTextView>(R.id.tvName)
        val num = view.findViewById<JBTextView>(R.id.tvNum)

        icon.loadImage(i.icon)
        name.text = i.name
        num.text = i.amount
    }

    companion object
}
