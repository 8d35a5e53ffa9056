/*
 * Binds user moments into square grid tiles sized so four fit across the screen. For each item it
 * sets the tile's margins and size, then shows an add icon, the moment's first image, or a
 * snapshot of its first video with a play overlay.
 */
package com.teltador.melnolia.user.info.moment

import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.ItemViewHolder
import app.glide.loadTransformed
import app.ui.toSnapshotUrlW128
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.teltador.melnolia.user.R

class MomentGridAdapter : BaseListAdapter<UserMomentItem, ItemViewHolder>(R.layout.layout_user_info_moment_item) {

    override fun bindItem(holder: ItemViewHolder, item: UserMomentItem) {
        // Four equal columns: on a 1080px screen at 3x density, dp(56) is 168px, so (1080 - 168) /
        // 4 = 228px per side.
        val itemWidth = (ScreenUtil.getScreenWidth() - DimenUtil.dp(56)) / 4
        val rivMomentImage = holder.getView<RoundedImageView>(R.id.rivMomentImage)
        val ivPlay = holder.getView<JBImageView>(R.id.ivPlay)
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first adapter position drops the 8dp start margin.
        if (holder.adapterPosition == 0) {
            lp.marginStart = 0
        } else {
            lp.marginStart = DimenUtil.dp(8)
        }

        lp.width = itemWidth
        lp.height = itemWidth

        if (item.isAdd) {
            rivMomentImage.setImageResource(R.drawable.user_info_moment_add_icon)
            ivPlay.setGone()
        } else {
            val moment = item.moment ?: return
            // Images win over videos; with neither, the image and play icon keep their previous
            // state.
            if (moment.imageList.isNotEmpty()) {
                val imageInfo = moment.imageList.firstOrNull()
                rivMomentImage.loadTransformed(url = imageInfo?.url)
                ivPlay.setGone()
            } else if (moment.videoList.isNotEmpty()) {
                // Videos show a snapshot of the first video with a play icon
                val videoInfo = moment.videoList.firstOrNull()
                rivMomentImage.loadTransformed(url = videoInfo?.url?.toSnapshotUrlW128())
                ivPlay.setVisible()
            }
        }

    }
}
