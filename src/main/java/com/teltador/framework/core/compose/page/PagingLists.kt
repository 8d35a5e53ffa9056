/*
 * Composable wrappers that adapt a PageLoader to PagingList under different parameter sets. The
 * extension form forwards to pagingList, which forwards to PagingList.
 */
package com.teltador.framework.core.compose.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** PagingList over a list view model, with a header row and the row drawn as itemContent(modifier, item). */
@Composable
fun <T> PagingListComposable(
    viewModel: PageLoader<T>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Modifier, T?) -> Unit
) {
    // The row receives a fresh Modifier, not the list's modifier, along with the item as
    // PagingList delivers it.
    PagingList(controller = viewModel, modifier = modifier) { itemContent(Modifier, it) }
}

@Composable
fun <T> pagingList(
    vm: PageLoader<T>,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    state: LazyListState = rememberLazyListState(),
    supportLoadMore: Boolean = true,
    refreshEnable: Boolean = false,
    itemContent: @Composable (T) -> Unit
) {
    // Pull-to-refresh is off and load-more is on by default. The list state is remembered here
    // unless the caller supplies one to keep or control the scroll position.
    PagingList(
        controller = vm, modifier = modifier, headerContent = header, listState = state,
        supportPullRefresh = refreshEnable, supportLoadMore = supportLoadMore
    ) { itemContent(it) }
}

/**
 * Receiver form with no header, a freshly remembered list state and load-more left on.
 */
@Composable
fun <T> PageLoader<T>.pagingList(
    modifier: Modifier = Modifier,
    refreshEnable: Boolean = false,
    itemContent: @Composable (T) -> Unit
) = pagingList(vm = this, modifier = modifier, refreshEnable = refreshEnable, itemContent = itemContent)
