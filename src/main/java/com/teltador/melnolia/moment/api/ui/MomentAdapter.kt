/*
 * Supplies Moment rows to a list: each new view holder wraps a freshly built MomentItemLayout
 * configured from the constructor flags, and binding hands the Moment to that holder.
 */
package com.teltador.melnolia.moment.api.ui

import app.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.moment.api.ui.MomentViewHolder

class MomentAdapter(private val compact: Boolean = false, private val showAvatar: Boolean = true, private var listener: MomentItemLayout.ItemListener? = null) : BaseListAdapter<Moment, MomentViewHolder>(ArrayList<Moment>()) {

    /**
     * Only positions below itemCount reach the base removal, so with 5 items, pos 5 is ignored.
     */
    override fun removeItemAt(pos: Int) {
        if (pos < itemCount) {
            super.removeItemAt(pos)
        }
    }

    override fun convert(holder: MomentViewHolder, model: Moment) {
        holder.bind(model)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        val context: Context = parent.context
        val momentItemLayout = MomentItemLayout(context, showAvatar)
        momentItemLayout.mListener = listener
        // With compact set, every row created by this adapter hides its say-hi control.
        momentItemLayout.setSayHiHidden(compact)
        return MomentViewHolder(momentItemLayout)
    }

}
