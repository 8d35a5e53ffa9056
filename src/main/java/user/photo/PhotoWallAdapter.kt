/*
 * Drives a banner of photo-wall pages, each holding a photo or a video. Pages start playback when
 * bound and resume when attached to the window. They pause when detached. Every holder ever
 * created is remembered so stopAllVideos can release all players at once. Taps are forwarded to an
 * optional listener with the bound position.
 */
package user.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.user.databinding.AdapterUserInfoPhotoWallItemBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData
import com.teltador.melnolia.user.info.top.widget.UserInfoPhotoWallLayout
import com.youth.banner.adapter.BannerAdapter

class PhotoWallAdapter : BannerAdapter<UserPhotoData, PhotoWallViewHolder>(mutableListOf()) {
    /**
     * While this is null, taps do nothing.
     */
    private var listener: UserInfoPhotoWallLayout.PhotoWallListener? = null

    override fun onBindView(
        holder: PhotoWallViewHolder,
        data: UserPhotoData,
        position: Int,
        size: Int
    ) {
        holder.bindItem(data)
        // The position is captured at bind time. The listener is read only when tapped, so a
        // listener set later still receives clicks.
        holder.itemView.setOnClickListener { listener?.onItemClick(position, holder.itemView) }
    }

    // every created holder, so all their videos can be released together
    private val holders = mutableListOf<PhotoWallViewHolder>()

    /**
     * Every new holder is added to holders; no entry is ever removed.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PhotoWallViewHolder {
        val binding = AdapterUserInfoPhotoWallItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PhotoWallViewHolder(binding).also {
            holders.add(it)
        }
    }

    fun stopAllVideos() {
        holders.forEach {
            it.stopVideo()
        }
    }

    override fun onViewAttachedToWindow(holder: PhotoWallViewHolder) {
        super.onViewAttachedToWindow(holder)
        FMLog.debugWhenEnabled(TAG, "onViewAttachedToWindow pos=${holder.absoluteAdapterPosition}")
        // The holder resumes only if its item is a type-2 video.
        holder.playVideo()
    }

    override fun onViewDetachedFromWindow(holder: PhotoWallViewHolder) {
        super.onViewDetachedFromWindow(holder)
        FMLog.debugWhenEnabled(TAG, "onViewDetachedFromWindow pos=${holder.absoluteAdapterPosition}")
        holder.pauseVideo()
    }

    fun setListener(listener: UserInfoPhotoWallLayout.PhotoWallListener?) {
        this.listener = listener
    }

    companion object {
        private const val TAG = "UserInfoPhotoWallAdapter"
    }
}
