/*
 * Fills a welfare task row from item.taskItem: title, detail, button text, button state, colour
 * and an optional icon. If taskItem is null, none of the views are touched, so they keep what they
 * showed before.
 */
package app.welfare

import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.WelfareCenterAdatperItemBinding
import app.glide.loadImage
import app.viewutil.setGone
import app.viewutil.setVisible
import app.adapter.BaseViewHolder
import net.zalrelor.base.api.taskcenter.ETaskStatus
import welfare.WelfareListItem

class WelfareItemViewHolder(val binding: WelfareCenterAdatperItemBinding) : BaseViewHolder<WelfareListItem>(binding.root) {

    init {
        // tvButton is registered once per holder, in init, through the base holder's addClickView.
        addClickView(R.id.tvButton)
    }

    override fun bind(item: WelfareListItem) {
        item.taskItem?.let {
            binding.tvTitle.text = it.title
            binding.tvDetail.text = it.detail
            binding.tvButton.text = it.button
            // The button is disabled only when the status equals TS_DONE's value; every other
            // status leaves it tappable.
            binding.tvButton.isEnabled = it.status != ETaskStatus.TS_DONE.value
            // With an empty icon URL the image view is set gone, so it takes no space in the row.
            if (it.icon.isNotEmpty()) {
                binding.ivIcon.loadImage(it.icon)
                binding.ivIcon.setVisible()
            } else {
                binding.ivIcon.setGone()
            }

            // The text colour switches on the same done check as isEnabled.
            if (it.status != ETaskStatus.TS_DONE.value) {
                binding.tvButton.setTextColor(-0xdab3)
            } else {
                binding.tvButton.setTextColor(-0xe43ff8)
            }
        }
    }
}
