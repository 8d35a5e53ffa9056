/*
 * Binds PhotoData items to VideoShowPhotoViewHolder and inflates the view binding for each new
 * holder. Binding skips a null holder or null data. It passes the adapter's current itemCount so
 * the holder can spot the last position and set its margins.
 */
package app.videoshow2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.videoshow.pojo.PhotoData
import com.teltador.melnolia.appbase.databinding.VideoShowPhotoAdapterBinding

class VideoShowPhotoAdapter : BaseListAdapter<PhotoData, VideoShowPhotoViewHolder>(
    R.layout.video_show_photo_adapter
) {
    override fun onBindViewHolder(holder: VideoShowPhotoViewHolder?, data: PhotoData?) {
        if (holder != null && data != null) {
            holder.bindItem(data, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoShowPhotoViewHolder {
        val binding = VideoShowPhotoAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoShowPhotoViewHolder(binding)
    }
}
