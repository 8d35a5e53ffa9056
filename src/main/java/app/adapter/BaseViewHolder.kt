package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row bound to one item: the adapter calls bind, and the lifecycle hooks as the row is attached, detached and recycled. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /** Child views whose clicks the adapter reports to its item-child click listener. */
    val clickViewIds = LinkedHashSet<Int>()

    fun addClickView(id: Int) {
        clickViewIds.add(id)
    }

    fun addOnClickListener(vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }

    open fun bind(item: T) {
        bindData(item)
        onBindData(item)
        onBindExtra()
    }

    open fun bindData(item: T) {}

    open fun onBindData(item: T) {}

    open fun onBindExtra() {}

    open fun onAttachedToWindow() {}

    open fun onDetach() {}

    open fun onRecycled() {}
}
