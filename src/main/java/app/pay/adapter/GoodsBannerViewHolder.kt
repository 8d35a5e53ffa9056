/*
 * Holds one banner page and loads the entity's image url into ivPhoto with loadTransformed,
 * passing a default background drawable.
 */
package app.pay.adapter

import app.glide.loadTransformed
import app.banner.BannerEntity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.pay.databinding.CoinRechargeBannerAdapterBinding
import com.chad.library.adapter.base.BaseViewHolder

class GoodsBannerViewHolder(
    private val binding: CoinRechargeBannerAdapterBinding,
) : BaseViewHolder(binding.root) {

    fun bindItem(item: BannerEntity) {
        binding.ivPhoto.loadTransformed(item.imageUrl, R.drawable.shape_image_default_bg)
    }
}
