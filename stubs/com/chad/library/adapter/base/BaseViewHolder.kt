// Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, JitPack only): the view holder with its view lookups and child clicks
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()
    internal var adapter: BaseQuickAdapter<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T = (views.get(viewId) ?: itemView.findViewById<View>(viewId).also { views.put(viewId, it) }) as T

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply { getView<TextView>(viewId).text = value }

    fun setVisible(viewId: Int, visible: Boolean): BaseViewHolder = apply { getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    fun setGone(viewId: Int, visible: Boolean): BaseViewHolder = apply { getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE }

    /** Reports clicks on these child views to the adapter's item-child click listener. */
    fun addOnClickListener(vararg viewIds: Int): BaseViewHolder = apply {
        for (id in viewIds) getView<View>(id).setOnClickListener { v ->
            val a = adapter ?: return@setOnClickListener
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) a.onItemChildClickListener?.onItemChildClick(a, v, pos)
        }
    }
}
