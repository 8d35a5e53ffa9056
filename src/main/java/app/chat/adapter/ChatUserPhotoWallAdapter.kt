/*
 * Shows photo-wall items on the chat screen. Each PhotoWallViewHolder is created from an inflated
 * binding and loads its own image, while this adapter only sets each cell's end margin.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.message.databinding.AdapterChatUserPhotoWallItemBinding
import app.userwall.UserPhotoWallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.display.dp

/**
 * 聊天界面的照片墙
 */
class ChatUserPhotoWallAdapter : BaseQuickAdapter<UserPhotoWallBean, PhotoWallViewHolder>(arrayListOf()) {
    override fun convert(helper: PhotoWallViewHolder, item: UserPhotoWallBean) {
        if (helper == null || item == null) {
            return
        }
        helper.bindItem(item)
        val lp = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The item at adapter position 5, which is the sixth, gets no end margin. Every other item
        // gets 6dp of space after it.
        if (helper.adapterPosition == 5) {
            lp.marginEnd = 0
        } else {
            lp.marginEnd = dp(6)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoWallViewHolder {
        return PhotoWallViewHolder(
            AdapterChatUserPhotoWallItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
