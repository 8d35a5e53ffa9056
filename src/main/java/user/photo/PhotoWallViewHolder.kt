/*
 * Shows one photo-wall page as either an image or a video player. bindItem stores the item, resets
 * both views and chooses by media type. Type 2 goes to the video view, which plays at once;
 * anything else goes to the image view. The adapter calls playVideo and pauseVideo on attach and
 * detach, and stopVideo to release the player.
 */
package user.photo

import app.glide.loadImage
import com.chad.library.adapter.base.BaseViewHolder
import app.viewutil.gone
import app.viewutil.visible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.user.databinding.AdapterUserInfoPhotoWallItemBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData

class PhotoWallViewHolder(val binding: AdapterUserInfoPhotoWallItemBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Kept so play and pause can check the media type later; before any bind it is null and both
     * calls do nothing.
     */
    var photoData: UserPhotoData? = null

    fun bindItem(item: UserPhotoData) {
        photoData = item
        FMLog.debugWhenEnabled(TAG, "convert pos=${absoluteAdapterPosition}")
        // Both views are reset because holders are reused between pages of different types.
        binding.vVideoView.gone()
        binding.vVideoView.setPlayIconShow(false)
        binding.ivPhoto.visible()
        val jbMedia = item.jbMedia
        if (jbMedia == null) {
            binding.ivPhoto.loadImage(item.url, R.drawable.shape_image_default_bg)
        } else if (jbMedia.type == 2) {
            // media type 2 is shown in the video view
            binding.ivPhoto.gone()
            binding.vVideoView.visible()
            binding.vVideoView.setMedia(jbMedia)
            binding.vVideoView.play()
        } else {
            binding.ivPhoto.loadImage(item.jbMedia?.url, R.drawable.shape_image_default_bg)
        }
    }

    fun playVideo() {
        FMLog.debug(TAG, "onAttached")
        val isVideo = photoData?.jbMedia?.type == 2
        if (isVideo) binding.vVideoView.resume()
    }

    fun stopVideo() {
        // The player is released whatever the media type.
        binding.vVideoView.release()
    }

    fun pauseVideo() {
        FMLog.debug(TAG, "onDetached")
        val isVideo = photoData?.jbMedia?.type == 2
        if (isVideo) binding.vVideoView.pausePlayback()
    }

    companion object {
        private const val TAG = "PhotoWallItemVH"
    }
}
