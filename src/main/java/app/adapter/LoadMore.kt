/*
 * Each adapter's paging flags sit in a WeakHashMap keyed by the adapter, so an entry can go once
 * the adapter is no longer referenced. The scroll listener uses the state it captured.
 * loadMoreComplete, loadMoreFail and loadMoreEnd look up the adapter's current state and do
 * nothing for an adapter never registered.
 */
package app.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** Paging for a list adapter: the listener runs when the list is scrolled to its end, until loadMoreEnd. */
private class LoadMoreState(val listener: () -> Unit) {
    var loading = false
    var ended = false
}

private val states = WeakHashMap<RecyclerView.Adapter<*>, LoadMoreState>()

fun RecyclerView.Adapter<*>.setOnLoadMoreListener(listener: () -> Unit, recyclerView: RecyclerView) {
    val state = LoadMoreState(listener)
    states[this] = state
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val lm = rv.layoutManager as? LinearLayoutManager ?: return
            if (state.loading || state.ended || dy <= 0) return
            // Only on downward scrolls with the last row visible, for example position 9 of 10
            // rows.
            if (lm.findLastVisibleItemPosition() >= itemCount - 1) {
                state.loading = true
                state.listener()
            }
        }
    })
}

fun RecyclerView.Adapter<*>.loadMoreComplete() {
    states[this]?.loading = false
}

fun RecyclerView.Adapter<*>.loadMoreEnd() {
    states[this]?.let { it.loading = false; it.ended = true }
}

fun RecyclerView.Adapter<*>.loadMoreFail() {
    states[this]?.loading = false
}
