/*
 * Fills one dashboard row from a DashboardUserInfo: the avatar through loadImageWithListener, the
 * rank behind a fixed prefix, the uid as text, and the nickname.
 */
package com.teltador.melnolia.me.admin.dashboard

import app.glide.loadImageWithListener
import com.teltador.melnolia.me.databinding.DashboardAdapterBinding
import app.adapter.BaseViewHolder

class DashboardViewHolder(vb: DashboardAdapterBinding)
    : BaseViewHolder<DashboardUserInfo>(vb.root) {

    val binding: DashboardAdapterBinding = vb

    override fun bind(item: DashboardUserInfo) {
        binding.ivAvatar.loadImageWithListener(item.avatar)
        binding.tvRank.text = "等级：${item.rank}"
        binding.tvUid.text = item.uid.toString()
        binding.tvName.text = item.nickname
    }
}
