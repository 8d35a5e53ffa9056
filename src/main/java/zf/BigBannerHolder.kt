/*
 * Shows one large banner entry by loading its image into the binding's image view.
 */
package zf

import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.BannerListAdapterBinding
import com.chad.library.adapter.base.BaseViewHolder
import app.banner.BannerEntity
import app.glide.loadImage

class BigBannerHolder(val binding: BannerListAdapterBinding) : BaseViewHolder(binding.root) {

    fun bindItem(item: BannerEntity) {
        // Passes imageUrl to loadImage, along with the shape_image_default_bg drawable.
        binding.image.loadImage(item.imageUrl, R.drawable.shape_image_default_bg)
    }
}
