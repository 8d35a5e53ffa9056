/*
 * Fills one call history row from a CallHistoryItem and opens the caller's user page when the
 * avatar is tapped. bind stores the item before drawing it. The click listener, set once in init,
 * reads that stored item, so a recycled holder navigates to the user it currently shows.
 */
package com.teltador.melnolia.message.callhistory

import com.teltador.melnolia.user.api.toUserInfoActivity2
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.repositories.call.pojo.CallHistoryItem
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.AdapterCallHistoryListItemBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.viewutil.setVisibleIf
import app.ui.loadImageWithPlaceholder
import util.ext.parseColorOrDefault
import app.adapter.BaseViewHolder

class CallHistoryViewHolder(private val binding: AdapterCallHistoryListItemBinding) : BaseViewHolder<CallHistoryItem>(binding.root) {

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var _currentCallHistoryItem: CallHistoryItem? = null

    init {
        binding.avatarImage.setOnClickListener{
            _currentCallHistoryItem?.apply {
                // If Axis returns no IUserApiService, the safe call skips navigation.
                Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(
                    binding.root.context,
                    user.uid,
                    user
                )
            }
        }
    }


    override fun bind(item: CallHistoryItem) {
        _currentCallHistoryItem = item

        item.run {
            binding.run {
                nameText.text = UserRemarkManager.getRemark(user.uid, user.nickname)
                avatarImage.loadImageWithPlaceholder(user.avatar,R.drawable.shape_intimacy_list_avatar_default_bg)
                // Each tag's visibility is set on every bind, not only when its condition holds.
                blackedTagLayout.setVisibleIf(user.isBlackedUser())
                callableTagText.setVisibleIf(user.isCallable())
                activeRecentlyTagText.setVisibleIf(user.isActiveRecently())
                userOnlineTagIcon.setVisibleIf(isOnline())
                timeText.text = time
                contentText.text = content
                // The colour comes from each row's contentColor; when it cannot be used,
                // parseColorOrDefault supplies the opaque 0xFF666666.
                contentText.setTextColor(contentColor.parseColorOrDefault(0xFF666666.toInt()))
            }
        }
    }
}
