// Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, JitPack only): the view holder with its view lookups
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T = (views.get(viewId) ?: itemView.findViewById<View>(viewId).also { views.put(viewId, it) }) as T

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply { getView<TextView>(viewId).text = value }

    fun setVisible(viewId: Int, visible: Boolean): BaseViewHolder = apply { getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE }

    fun setGone(viewId: Int, visible: Boolean): BaseViewHolder = apply { getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE }
}
