/*
 * Shows each Points2CoinsGoods item as a row with its coin amount and its points price, each
 * followed by a space and a unit string from resources.
 */
package com.teltador.melnolia.pay.pointsexchange

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.wallet.Points2CoinsGoods
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.Points2CoinsGoodsAdapterBinding

/** The goods that points buy: coins and their points price. */
class Points2CoinsGoodsAdapter : BaseListAdapter<Points2CoinsGoods, BaseViewHolder<Points2CoinsGoods>>() {

    /**
     * attachToParent is false because the RecyclerView adds the holder's view itself; parent still
     * supplies the layout params.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Points2CoinsGoods> =
        Holder(Points2CoinsGoodsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(private val binding: Points2CoinsGoodsAdapterBinding) : BaseViewHolder<Points2CoinsGoods>(binding.root) {
        override fun bindData(item: Points2CoinsGoods) {
            val context = binding.root.context
            // coins 500 gives "500", a space, then the pay_coins_unit string; tvTag below is built
            // from pointPrice the same way with pay_points_unit.
            binding.tvCoins.text = item.coins.toString() + " " + context.getString(R.string.pay_coins_unit)
            binding.tvTag.text = item.pointPrice.toString() + " " + context.getString(R.string.pay_points_unit)
        }
    }
}
