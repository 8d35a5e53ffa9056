/*
 * Shows one banner page by loading the item's url into ivImage, passing the app base default image
 * shape to loadImage as its fallback drawable.
 */
package app.message.holder2

import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.db.message.MessageBanner
import com.teltador.melnolia.message.databinding.AdapterMessageBannerSubItemBinding
import com.chad.library.adapter.base.BaseViewHolder
import app.glide.loadImage

class MessageBannerSubViewHolder(val binding: AdapterMessageBannerSubItemBinding): BaseViewHolder(binding.root) {
    fun bind(item: MessageBanner) {
        binding.ivImage.loadImage(item.url, R.drawable.shape_image_default_bg)
    }
}
