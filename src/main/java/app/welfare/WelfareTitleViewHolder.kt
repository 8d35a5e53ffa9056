/*
 * Shows a section title and its icon and sets the row's top margin. A titleIndex of 0 gets 10dp,
 * and any other index gets 25dp.
 */
package app.welfare

import android.view.ViewGroup
import com.teltador.melnolia.me.databinding.WelfareCenterAdatperTitleBinding
import app.display.DimenUtil
import app.adapter.BaseViewHolder
import welfare.WelfareListItem

class WelfareTitleViewHolder(val binding: WelfareCenterAdatperTitleBinding) : BaseViewHolder<WelfareListItem>(binding.root) {

    override fun bind(item: WelfareListItem) {
        binding.tvTitle.text = item.title
        binding.ivIcon.setImageResource(item.iconRes)
        val params: ViewGroup.MarginLayoutParams
        if (item.titleIndex == 0) {
            // The cast throws ClassCastException if the parent's layout params aren't
            // MarginLayoutParams.
            params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DimenUtil.dp2px(10)
        } else {
            params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DimenUtil.dp2px(25)
        }
    }
}
