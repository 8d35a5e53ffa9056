/*
 * Lets the user pick a pay channel from at most two fixed slots. setPayChannelList fills the slots
 * in list order and selects the first channel. A tap on a slot passes that slot's stored channel
 * to setCurrentPayChannel, which updates mCurrentPayChannel and the selected state of both slots.
 * CoinRechargeLayout reads mCurrentPayChannel when a purchase is submitted.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.pay.databinding.CoinRechargeChannelListLayoutBinding
import app.viewutil.setGone
import app.viewutil.setVisible

class PayChannelLayout : LinearLayout {

    private val binding = CoinRechargeChannelListLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = HORIZONTAL
        binding.layoutPayChannel0.setOnClickListener {
            // A slot that was never filled has a null mInfo, so tapping it changes nothing.
            setCurrentPayChannel(binding.layoutPayChannel0.mInfo)
        }
        binding.layoutPayChannel1.setOnClickListener {
            setCurrentPayChannel(binding.layoutPayChannel1.mInfo)
        }
    }


    /**
     * The channel that will be used for payment, or null until a channel is shown or tapped.
     */
    var mCurrentPayChannel: PayChannelInfo? = null

    /**
     * 设置当前选中的支付渠道
     */
    private fun setCurrentPayChannel(channel: PayChannelInfo?) {
        // A null channel leaves the current choice and the slot states as they are.
        channel ?: return
        mCurrentPayChannel = channel
        // Slots are matched by equality with the stored channel. If neither slot matches,
        // mCurrentPayChannel still changes but neither slot's selected state does.
        if (binding.layoutPayChannel0.mInfo == channel) {
            binding.layoutPayChannel0.isSelected = true
            binding.layoutPayChannel1.isSelected = false
        } else if (binding.layoutPayChannel1.mInfo == channel) {
            binding.layoutPayChannel0.isSelected = false
            binding.layoutPayChannel1.isSelected = true
        }
    }


    /**
     * 设置支付渠道列表
     */
    fun setPayChannelList(list: List<PayChannelInfo>) {
        // All slots and the empty hint are reset first, so a shorter list does not leave a slot
        // from a previous call showing.
        setVisible()
        binding.tvNoPayChannel.setGone()
        binding.layoutPayChannel0.setGone()
        binding.layoutPayChannel1.setGone()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, channel ->
                when (index) {
                    0 -> {
                        binding.layoutPayChannel0.setVisible()
                        binding.layoutPayChannel0.setPayChannelInfo(channel)
                        // 设置当前选中
                        setCurrentPayChannel(channel)
                    }

                    1 -> {
                        binding.layoutPayChannel1.setVisible()
                        binding.layoutPayChannel1.setPayChannelInfo(channel)
                    }
                }
            }
        } else {
            // The empty hint is shown while the layout itself stays visible.
            binding.tvNoPayChannel.setVisible()
        }

    }

}
