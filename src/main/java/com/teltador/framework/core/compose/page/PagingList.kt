/*
 * Renders a paged list in Compose that is driven by a PageLoader. The list items, loading state
 * and load-more state are read from the controller, and user gestures call back into it. The list
 * shows an optional header, one row per item and an optional status footer chosen from the
 * load-more state. Pull-to-refresh calls loadFirstPage, and a scroll-derived flag with a
 * LaunchedEffect calls loadMore near the end while the state is Idle. The three footer composables
 * share one centered, padded, full-width box layout.
 */
package com.teltador.framework.core.compose.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.clickableItem
import com.teltador.framework.ui.R

/**
 * 高阶组件
 * */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> PagingList(
    controller: PageLoader<T>,
    modifier: Modifier = Modifier,
    headerContent: (@Composable () -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    supportPullRefresh: Boolean = false,
    supportLoadMore: Boolean = true,
    showFooter: Boolean = true,
    itemContent: @Composable (T) -> Unit
) {
    val list = controller.items
    // loadingState and loadMoreState are delegated Compose states, so any change to them
    // recomposes this function and re-keys the load-more effect below.
    val loadingState by controller.loadingState
    val loadMoreState by controller.loadMoreState

    // refreshing follows loadingState, so the indicator spins for any load that sets that state,
    // not only one started by pulling.
    val pullRefreshState  = rememberPullRefreshState(
        refreshing = loadingState,
        onRefresh = { controller.loadFirstPage() }
    )

    // The pullRefresh modifier is added only when enabled, and fillMaxSize is applied in either
    // case.
    Box(modifier = modifier.run {
        if (supportPullRefresh) pullRefresh(pullRefreshState) else this
    }.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            headerContent?.let {
                item {
                    it()
                }
            }

            items(list) { item ->
                itemContent(item)
            }

            // The footer row exists whenever showFooter is true, even when it draws nothing, so it
            // is counted in the totalItemsCount used by the load-more check.
            if (showFooter) {
                item {
                    // Any state other than Loading, Error or NoMore, such as Idle, leaves the
                    // footer row empty.
                    when (loadMoreState) {
                        LoadMoreState.Loading -> {
                            LoadingFooter()
                        }
                        LoadMoreState.Error -> {
                            ErrorFooter(onRetry = { controller.refresh() })
                        }
                        LoadMoreState.NoMore -> {
                            NoMoreFooter()
                        }
                        else -> {}
                    }
                }
            }
        }

        // Because it is declared after the LazyColumn inside the Box, the indicator is drawn above
        // the list at the top center.
        if (supportPullRefresh) {
            PullRefreshIndicator(
                refreshing = loadingState,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    // 滚动到底部时加载更多
    val shouldLoadMore by remember {
        // Becomes true once the last visible row is within three rows of the end. For example, a
        // header, 20 items and a footer give 22 rows, so it turns true when row 19 is visible. It
        // is false when nothing is laid out.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                it.index >= listState.layoutInfo.totalItemsCount - 3
            } ?: false
        }
    }

    if (supportLoadMore) {
        // Keying on both values reruns the check whenever either one changes. After a page
        // finishes and the state returns to Idle while the user is still near the bottom, another
        // page is requested. The Idle test stops Loading, Error or NoMore from starting another
        // call.
        LaunchedEffect(shouldLoadMore, loadMoreState) {
            if (shouldLoadMore && loadMoreState == LoadMoreState.Idle) {
                controller.loadMore()
            }
        }
    }
}

/**
 * Shows a full-width centered spinner with 16dp padding while a further page loads.
 */
@Composable
fun LoadingFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Shows grey clickable text whose click runs onRetry, which PagingList wires to
 * controller.refresh.
 */
@Composable
fun ErrorFooter(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.load_more_failed),
            color = Color(0xFF999999),
            modifier = Modifier.clickableItem(onClick = onRetry)
        )
    }
}

/**
 * Shows grey end-of-list text in the same box layout as the other footers, without a click
 * handler.
 */
@Composable
fun NoMoreFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.load_more_end),
            color = Color(0xFF999999)
        )
    }
}
