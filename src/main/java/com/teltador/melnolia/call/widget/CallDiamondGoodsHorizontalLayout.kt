/*
 * Horizontal row of diamond recharge offers: it inflates its binding into itself and, given two or
 * more items, shows itself and passes the list with its two goods slots and its more entry to the
 * base bindGoods.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.teltador.melnolia.call.databinding.LayoutCallDiamondGoodsHorizontalBinding
import app.viewutil.setVisible
import net.zalrelor.base.api.pay.RechargeItem

class CallDiamondGoodsHorizontalLayout : BaseCallDiamondGoodsLayout {

    var vb: LayoutCallDiamondGoodsHorizontalBinding =
        LayoutCallDiamondGoodsHorizontalBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    override fun setDiamondGoodsList(list: List<RechargeItem>) {
        // A list of zero or one item returns early, leaving the visibility and slots as they were.
        if (list.size < 2) return
        setVisible()
        bindGoods(list, vb.layoutGoods1, vb.layoutGoods2, vb.layoutMore)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
