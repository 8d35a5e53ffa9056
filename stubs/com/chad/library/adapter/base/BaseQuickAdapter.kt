// Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, JitPack only): a one-layout list adapter that binds items in convert and reports item and child clicks
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int, data: List<T>? = null) : RecyclerView.Adapter<K>() {
    constructor(data: List<T>?) : this(0, data)

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    var data: MutableList<T> = data as? MutableList<T> ?: data?.toMutableList() ?: ArrayList()
        private set
    private var onItemClickListener: OnItemClickListener? = null
    private var headerLayout: LinearLayout? = null
    internal var onItemChildClickListener: OnItemChildClickListener? = null

    protected abstract fun convert(helper: K, item: T)

    fun setNewData(list: List<T>?) {
        data = list as? MutableList<T> ?: list?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun remove(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position + getHeaderLayoutCount())
    }

    fun getHeaderLayoutCount(): Int = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    fun addHeaderView(header: View): Int {
        val layout = headerLayout ?: LinearLayout(header.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.also { headerLayout = it }
        layout.addView(header)
        if (layout.childCount == 1) notifyItemInserted(0)
        return layout.childCount - 1
    }

    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1 + getHeaderLayoutCount())
    }

    fun addData(list: Collection<T>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start + getHeaderLayoutCount(), list.size)
    }

    fun addData(position: Int, list: Collection<T>) {
        data.addAll(position, list)
        notifyItemRangeInserted(position + getHeaderLayoutCount(), list.size)
    }

    fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position + getHeaderLayoutCount())
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /**
     * Counts only the header row and the data, unlike BRVAH 2.x, whose count also includes footer,
     * empty and load-more views.
     */
    override fun getItemCount(): Int = getHeaderLayoutCount() + data.size

    override fun getItemViewType(position: Int): Int =
        if (position < getHeaderLayoutCount()) HEADER_VIEW else (data.getOrNull(position - getHeaderLayoutCount()) as? com.chad.library.adapter.base.entity.MultiItemEntity)?.itemType ?: super.getItemViewType(position)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K =
        if (viewType == HEADER_VIEW) BaseViewHolder(headerLayout!!) as K else BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) {
        val headers = getHeaderLayoutCount()
        if (position < headers) return
        holder.adapter = this
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, pos - headers)
        }
        convert(holder, data[position - headers])
    }

    companion object {
        const val HEADER_VIEW = 0x00000111
    }
}
