// Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, JitPack only): a one-layout list adapter that binds items in convert
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int, data: List<T>? = null) : RecyclerView.Adapter<K>() {
    constructor(data: List<T>?) : this(0, data)

    var data: MutableList<T> = data?.toMutableList() ?: ArrayList()
        private set

    protected abstract fun convert(helper: K, item: T)

    fun setNewData(list: List<T>?) {
        data = list?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])
}
