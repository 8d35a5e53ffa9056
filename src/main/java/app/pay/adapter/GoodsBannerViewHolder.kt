package app.pay.adapter

import app.glide.loadWithListener
import app.banner.BannerEntity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.pay.databinding.CoinRechargeBannerAdapterBinding
import fb.c_2

class GoodsBannerViewHolder(
    private val binding: CoinRechargeBannerAdapterBinding,
) : c_2(binding.root) {

    fun bindItem(item: BannerEntity) {
        // Loads imageUrl, passing shape_image_default_bg as the default drawable.
        binding.ivPhoto.loadWithListener(item.imageUrl, R.drawable.shape_image_default_bg)
    }
}
