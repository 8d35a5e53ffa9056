/*
 * Holds one square photo-wall cell. Its size is fixed once, at creation, from the screen width,
 * and bindItem loads the image and shows or hides the load-more label.
 */
package app.chat.adapter

import android.view.View
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.message.databinding.AdapterChatUserPhotoWallItemBinding
import app.ui.loadImageWithCallback
import app.userwall.UserPhotoWallBean
import com.chad.library.adapter.base.BaseViewHolder
import app.display.ScreenUtil
import app.display.dp

class PhotoWallViewHolder(val binding: AdapterChatUserPhotoWallItemBinding) :
    BaseViewHolder(binding.root) {

    init {
        // Takes the screen width minus 94dp and splits it into six equal parts with integer
        // division. For example, a 1080px screen where 94dp is 282px gives (1080 - 282) / 6 =
        // 133px per side.
        val width = (ScreenUtil.screenWidth() - dp(94)) / 6
        binding.root.layoutParams.width = width
        binding.root.layoutParams.height = width
    }

    fun bindItem(item: UserPhotoWallBean) {
        binding.photoImage.loadImageWithCallback(
            url = item.url,
            placeholder = R.drawable.shape_user_avatar_default_bg
        )
        if (item.isLoadMore) {
            binding.loadMoreText.visibility = View.VISIBLE
        } else {
            binding.loadMoreText.visibility = View.GONE
        }
    }
}
