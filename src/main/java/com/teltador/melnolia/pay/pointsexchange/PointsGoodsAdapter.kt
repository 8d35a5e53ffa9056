/*
 * Binds WithdrawItem rows of the withdraw grid, showing the cash amount, the points deducted and a
 * tag.
 */
package com.teltador.melnolia.pay.pointsexchange

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.utils.NumberFormatter
import com.teltador.melnolia.pay.databinding.PointsGoodsAdapterBinding
import net.zalrelor.base.api.pay.WithdrawItem

/** The withdraw goods: cash amount and the points it takes. */
class PointsGoodsAdapter : BaseListAdapter<WithdrawItem, BaseViewHolder<WithdrawItem>>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WithdrawItem> =
        Holder(PointsGoodsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: PointsGoodsAdapterBinding) : BaseViewHolder<WithdrawItem>(binding.root) {
        override fun bindData(item: WithdrawItem) {
            // An item without goods returns here, so none of the three views is updated for it.
            val goods = item.goods ?: return
            // cash_amount is divided by 100 as a float, so 1050 becomes 10.5 before
            // NumberFormatter formats it after the ¥ sign.
            binding.tvFee.text = "¥" + NumberFormatter.formatNumber(goods.cash_amount / 100f)
            binding.tvPoints.text = goods.deduct_points.toString()
            binding.tvTag.text = goods.tag
        }
    }
}
