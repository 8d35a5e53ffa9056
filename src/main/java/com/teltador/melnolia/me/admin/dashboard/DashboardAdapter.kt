/*
 * Adapter for a list of DashboardUserInfo rows: it inflates a DashboardAdapterBinding for each
 * row, wraps it in a DashboardViewHolder and forwards each item to that holder's bind.
 */
package com.teltador.melnolia.me.admin.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.me.databinding.DashboardAdapterBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import java.util.ArrayList

class DashboardAdapter
    : BaseListAdapter<DashboardUserInfo, BaseViewHolder<DashboardUserInfo>>(ArrayList()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DashboardUserInfo> {
        val binding: DashboardAdapterBinding = DashboardAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardViewHolder(binding)
    }

    // Binding is skipped when either the holder or the item is null, so that row keeps whatever it
    // last showed.
    override fun onBindViewHolder(holder: BaseViewHolder<DashboardUserInfo>?, item: DashboardUserInfo?) {
        if (holder != null && item != null) {
            holder.bind(item)
        }
    }
}
