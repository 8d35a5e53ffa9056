/*
 * Binds UserPhotoData items to square grid cells. Each cell is either an add cell or a photo cell,
 * and a photo cell has a delete button and a review warning that depends on the URL's status
 * check.
 */
package app.useredit

import android.view.ViewGroup
import android.widget.ImageView
import app.display.DimenUtil
import app.display.ScreenUtil
import app.glide.loadImageWithListener
import app.utils.UrlUtils
import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.edit.bean.UserPhotoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserPhotoEditAdapter :
    BaseQuickAdapter<UserPhotoData, BaseViewHolder>(R.layout.adapter_user_photo_edit_item) {
    /**
     * The size is computed once when the adapter is built: screen width minus 88dp, divided by
     * four. For example, 1080px at density 3 gives (1080 - 264) / 4 = 204px.
     */
    private val itemSize = (ScreenUtil.getScreenWidth() - DimenUtil.dp2px(88)) / 4

    override fun convert(holder: BaseViewHolder, item: UserPhotoData) {
        // The cast throws ClassCastException if the item root's layout params aren't
        // MarginLayoutParams.
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.width = itemSize
        params.height = itemSize
        // Positions 0 to 3 get no top margin and later positions get 8dp, which matches four cells
        // per row.
        params.topMargin = if (holder.adapterPosition >= 4) {
            DimenUtil.dp2px(8)
        } else {
            DimenUtil.dp2px(0)
        }
        holder.addOnClickListener(R.id.ivBtnDel)
        // Both branches set all three views, so a recycled holder keeps nothing from its previous
        // item.
        if (item.isAdd) {
            holder.setGone(R.id.ivBtnDel, false)
            holder.getView<JBImageView>(R.id.ivPhoto).setImageResource(R.drawable.user_edit_icon_photo_add)
            holder.setGone(R.id.tvInReviewWarn, false)
        } else {
            holder.setGone(R.id.ivBtnDel, true)
            holder.getView<ImageView>(R.id.ivPhoto).loadImageWithListener(item.url, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)

            if (UrlUtils.instance.isUrlStatusSuccess(item.url)) {
                holder.setGone(R.id.tvInReviewWarn, true)
            } else {
                holder.setGone(R.id.tvInReviewWarn, false)
            }
        }
    }
}
