/*
 * One recharge offer cell, centred and stacked vertically, that shows an item's coin count and its
 * price after the ¥ sign.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.call.databinding.LayoutCallDiamondGoodsItemBinding
import app.utils.NumberFormatter
import net.zalrelor.base.api.pay.RechargeItem

class CallDiamondGoodsItemLayout : LinearLayout {
    var vb: LayoutCallDiamondGoodsItemBinding =
        LayoutCallDiamondGoodsItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun setGoods(diamondGoods: RechargeItem) {
        vb.tvNum.text = diamondGoods.coins.toString()
        // cash is divided by 100f before formatting, so a cash of 1990 renders as ¥ followed by
        // the formatter's text for 19.9, while coins is shown with its plain toString.
        vb.tvPrice.text = "¥" + NumberFormatter.formatNumber(diamondGoods.cash / 100f)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
