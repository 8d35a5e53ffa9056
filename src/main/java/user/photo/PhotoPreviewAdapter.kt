/*
 * Lists preview thumbnails of the user's photo items. The adapter inflates a bound item layout for
 * each holder and passes each item to it with the total count. It marks which single item is
 * selected by changing the selected flag on the data items.
 */
package user.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.AdapterUserPhotoPreviewItemBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData

class PhotoPreviewAdapter : BaseListAdapter<UserPhotoData, PhotoPreviewViewHolder>(R.layout.adapter_user_photo_preview_item) {


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): PhotoPreviewViewHolder {
        val binding = AdapterUserPhotoPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PhotoPreviewViewHolder(binding)
    }

    /**
     * Only the item at position ends up selected and all others are cleared; an out-of-range
     * position clears every item. No notify call is made here: holders that bound an item through
     * KvoBinder react to its kvo_selected change.
     */
    fun updateSelection(position: Int) {
        data.forEachIndexed { index, item ->
            item.updateSelected(index == position)
        }
    }


    /**
     * Null holders or items are skipped. itemCount is passed so the holder can recognise the last
     * position when setting margins.
     */
    override fun convert(holder: PhotoPreviewViewHolder?, item: UserPhotoData?) {
        if (holder != null && item != null) {
            holder.bindItem(item, itemCount)
        }
    }

}
