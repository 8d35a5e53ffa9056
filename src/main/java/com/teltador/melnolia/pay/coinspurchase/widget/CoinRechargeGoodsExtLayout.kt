/*
 * Shows the extra-reward strip for the selected recharge goods. When the goods carry a non-empty
 * reward list, setCurrentSelectItem sets the HTML content text and rebuilds the icon container
 * with up to four reward columns, each an icon over red amount text, separated by thin vertical
 * lines. Otherwise the whole strip is hidden. createRewardView builds one column per shown reward.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.pay.databinding.CoinRechargeGoodsExtLayoutBinding
import app.display.dp
import net.zalrelor.base.api.pay.RewardInfo
import app.glide.loadImage
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible

class CoinRechargeGoodsExtLayout : LinearLayout {
    private val binding = CoinRechargeGoodsExtLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = 10.dp
        // Horizontal padding of 10dp on each side and no vertical padding.
        setPadding(padding, 0, padding, 0)
    }

    /**
     * 创建奖励展示View
     */
    private fun createRewardView(info: RewardInfo): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // A 24dp square box for the icon, where CENTER_INSIDE shrinks a larger image to fit but
        // never enlarges a smaller one.
        val iconLayoutParams = LayoutParams(24f.dp, 24f.dp)
        val iconView = JBImageView(context)
        iconView.loadImage(info.icon)
        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        layout.addView(iconView, iconLayoutParams)
        val textView = JBTextView(context)
        textView.text = info.amount
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        textView.setTextColor(0xFFFF2C29.toInt())
        // -2 is WRAP_CONTENT for both width and height.
        layout.addView(textView, LayoutParams(-2, -2))
        return layout
    }


    /**
     * 设置当前选中商品
     */
    fun setCurrentSelectItem(item: PurchaseGoodsData) {
        val marginStart = 10.dp
        val extraReward = item.diamondGoods.extra_reward
        // The strip is hidden both when the reward object is null and when its list is null or
        // empty.
        if (extraReward != null && extraReward.rewards?.isNotEmpty() == true) {
            setVisible()
            binding.tvExtValue.setHtmlText(extraReward.content)
            // Old columns and separators are cleared first, so selecting goods again does not
            // stack new views onto the previous ones.
            binding.layoutExtIcon.removeAllViews()
            extraReward.rewards.forEachIndexed { index, rewardInfo ->
                if (index > 3) {
                    return@forEachIndexed
                }
                val layoutParams = LayoutParams(-2, -2)
                layoutParams.marginStart = marginStart
                val rewardView = createRewardView(rewardInfo)
                binding.layoutExtIcon.addView(rewardView, layoutParams)
                // A separator follows a column only when another shown column comes after it. With
                // 3 rewards, separators follow indices 0 and 1. With 5 rewards, they follow 0, 1
                // and 2, and none trails index 3.
                if (extraReward.rewards.size > 1 && index < extraReward.rewards.size - 1 && index < 3) {
                    // 当前块不是最后一块
                    val lineView = View(context)
                    lineView.setBackgroundColor(0x1A000000)
                    // The line is 1 pixel wide and 16dp tall, drawn in translucent black.
                    val lineLayoutParams = LayoutParams(1, 16.dp)
                    lineLayoutParams.marginStart = marginStart
                    binding.layoutExtIcon.addView(lineView, lineLayoutParams)
                }
            }
        } else {
            setGone()
        }
    }
}
