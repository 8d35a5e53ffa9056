/*
 * A list adapter for a single backpack tab. Every row is a BackpackListViewHolder, and convert
 * passes the adapter's fixed tabType along with the item, so the holder can choose that tab's
 * layout and colors.
 */
package com.teltador.melnolia.user.backpack

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListItem
import com.teltador.melnolia.user.databinding.BackpackListAdapterBinding
import app.adapter.BaseListAdapter
import java.util.ArrayList

class BackpackListAdapter(val tabType: Int) : BaseListAdapter<UserBackpackListItem, BackpackListViewHolder>(ArrayList()) {

    override fun convert(helper: BackpackListViewHolder, item: UserBackpackListItem) {
        helper.bindItem(tabType, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackpackListViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return BackpackListViewHolder(BackpackListAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
