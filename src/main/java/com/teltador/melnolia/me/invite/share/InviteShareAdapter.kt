/*
 * Feeds invite posters to the banner: it starts with an empty list, gets its data through the
 * banner's setDatas, creates one PosterViewHolder per page from the poster item layout and leaves
 * binding to that holder.
 */
package com.teltador.melnolia.me.invite.share

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.invite.pojo.InviteShareData
import com.teltador.melnolia.me.databinding.LayoutInviteSharePosterItemBinding
import com.youth.banner.adapter.BannerAdapter

class InviteShareAdapter: BannerAdapter<InviteShareData, PosterViewHolder>(arrayListOf()) {

    override fun onBindView(holder: PosterViewHolder, data: InviteShareData, position: Int, size: Int) {
        holder.bind(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        return PosterViewHolder(
            LayoutInviteSharePosterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }
}
