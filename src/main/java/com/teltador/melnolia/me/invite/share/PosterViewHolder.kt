/*
 * Binds one invite entry into a poster page: sizes the poster image to fit the gallery width, then
 * loads the poster and QR images and shows the invite code.
 */
package com.teltador.melnolia.me.invite.share

import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteShareData
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.LayoutInviteSharePosterItemBinding
import app.common.ResourceUtils
import app.glide.loadTransformed
import app.adapter.ItemViewHolder as BaseViewHolder
import app.display.ScreenUtil

class PosterViewHolder(private val binding: LayoutInviteSharePosterItemBinding): BaseViewHolder(binding.root) {

    fun bind(item: InviteShareData) {
        //海报 max width = 屏幕宽度 - (边距 + item宽度 + page间距) * 2 这样恰好完整显示viewpager
        val parentPadding = ResourceUtils.getDimensionPixelSize(R.dimen.invite_share_dialog_horizontal_margin)
        val itemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.invite_share_dialog_banner_item_width)
        val pageMargin = ResourceUtils.getDimensionPixelSize(R.dimen.invite_share_dialog_banner_item_page_margin)
        // Example: a 1080 px screen with margin 48, item width 24 and page margin 32 gives 1080 -
        // (48 + 24 + 32) * 2 = 872 px.
        val max = ScreenUtil.getScreenWidth() - (parentPadding + itemWidth + pageMargin) * 2
        val lp = binding.ivPoster.layoutParams as ViewGroup.MarginLayoutParams
        // Height follows from the width at 200:320, multiplied before the integer division: 872 *
        // 320 / 200 = 1395 px, with 1395.2 truncated.
        lp.width = max
        //根据海报比例 计算高度
        lp.height = max * 320 / 200

        binding.ivPoster.loadTransformed(item.posterIcon)
        binding.ivInviteQRCode.loadTransformed(item.shareQRCodeIcon)
        // inviteCode is the response-wide code copied into each entry by
        // InviteShareActivity.start.
        binding.tvInviteCode.text = item.inviteCode
    }
}
