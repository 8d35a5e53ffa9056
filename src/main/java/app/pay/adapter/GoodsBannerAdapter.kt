/*
 * Banner adapter for BannerEntity pages, starting from an empty list. It inflates a
 * CoinRechargeBannerAdapterBinding for each page and wraps it in a GoodsBannerViewHolder, whose
 * bindItem loads the image; position and size are ignored.
 */
package app.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.BannerEntity
import com.teltador.melnolia.pay.databinding.CoinRechargeBannerAdapterBinding
import com.youth.banner.adapter.BannerAdapter

class GoodsBannerAdapter : BannerAdapter<BannerEntity, GoodsBannerViewHolder>(mutableListOf()) {

    override fun onBindView(holder: GoodsBannerViewHolder, data: BannerEntity, position: Int, size: Int) {
        holder.bindItem(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GoodsBannerViewHolder {
        val binding = CoinRechargeBannerAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsBannerViewHolder(binding)
    }
}
