/*
 * Shows one pay channel as a name, an icon and an optional activity tag, and keeps the channel it
 * shows so that the parent channel list can tell which channel was tapped.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.pay.databinding.CoinRechargeChannelItemViewBinding
import app.glide.loadImage
import app.viewutil.setGone
import app.viewutil.setVisible
import text.hasText

class PayChannelItemLayout : ConstraintLayout {

    private val binding = CoinRechargeChannelItemViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Read by PayChannelLayout's click handlers to learn which channel this slot holds. It is null
     * until setPayChannelInfo runs.
     */
    var mInfo: PayChannelInfo? = null

    /**
     * 设置支付渠道信息
     */
    fun setPayChannelInfo(info: PayChannelInfo) {
        mInfo = info
        // 设置图标
        binding.tvName.text = info.title
        // The icon is loaded from the channel's icon value.
        binding.ivIcon.loadImage(info.icon)
        // The tag is made visible here. It is hidden again when the channel has no tips.
        if (info.activityTips.hasText()) {
            binding.tvTag.text = info.activityTips
            binding.tvTag.setVisible()
        } else {
            binding.tvTag.setGone()
        }
    }


}
