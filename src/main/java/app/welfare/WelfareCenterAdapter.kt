/*
 * Shows the welfare center list, which mixes section titles and task rows. onCreateDefViewHolder
 * picks the holder class from the view type, and onBindViewHolder passes the item to that holder's
 * bind.
 */
package app.welfare

import app.adapter.BaseListAdapter as BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.me.databinding.WelfareCenterAdatperItemBinding
import com.teltador.melnolia.me.databinding.WelfareCenterAdatperTitleBinding
import app.adapter.BaseViewHolder
import welfare.WelfareListItem

class WelfareCenterAdapter : BaseAdapter<WelfareListItem, BaseViewHolder<WelfareListItem>>(mutableListOf()) {

    override fun onBindViewHolder(holder: BaseViewHolder<WelfareListItem>, item: WelfareListItem) {
        // Each holder class reads the WelfareListItem fields it needs for its own layout.
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WelfareListItem> {
        // view type 1 is a section title, everything else is a task row
        return if (viewType == 1) {
            WelfareTitleViewHolder(WelfareCenterAdatperTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            WelfareItemViewHolder(WelfareCenterAdatperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
