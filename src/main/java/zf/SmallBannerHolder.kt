/*
 * Shows one small banner entry by loading its image into the binding's iv view.
 */
package zf

import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.SmallBannerListAdapterBinding
import com.chad.library.adapter.base.BaseViewHolder
import app.banner.BannerEntity
import app.glide.loadImage

class SmallBannerHolder(val binding: SmallBannerListAdapterBinding) :
    BaseViewHolder(binding.root) {

    fun bindItem(item: BannerEntity) {
        // Passes imageUrl to loadImage, along with the shape_image_default_bg drawable.
        binding.iv.loadImage(item.imageUrl, R.drawable.shape_image_default_bg)
    }
}
