package com.teltador.framework.core.compose.page

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

/** A paged list source for PagingList: items, load-more and first-page loading state. */
interface PageLoader<T> {
    val loadMoreState: State<LoadMoreState>
    val loadingState: State<Boolean>
    val items: SnapshotStateList<T>
    fun loadMore()
    fun refresh()
    fun loadFirstPage(showLoading: Boolean = false)
}
