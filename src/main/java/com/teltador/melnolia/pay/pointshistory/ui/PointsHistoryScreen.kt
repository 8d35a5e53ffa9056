/*
 * Draws a points history page in which scrolling a paged list fades in the top bar's background.
 * The scroll position is turned into an ARGB color by alphaColor and passed up through a callback
 * into state held by PointsHistoryScreen, which hands it to PointsHistoryTopBar. The view model
 * supplies the income header, the list items, the loading, page and filter state, and receives the
 * filter and back actions.
 */
package com.teltador.melnolia.pay.pointshistory.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.trackClick as clickableNoRippleEffect
import com.teltador.baseui.widget.compose.dimensionResourceSp
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.pagingList
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.compose.TopBar
import com.teltador.melnolia.appbase.compose.status.commonEmptyScreen
import com.teltador.melnolia.appbase.compose.status.commonErrorScreen
import com.teltador.melnolia.appbase.compose.status.defaultLoading
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.pointshistory.PointsHistoryVM
import app.common.ResourceUtils

@Composable
fun PointsHistoryScreen(
    vm: PointsHistoryVM,
    composeParam: ComposeParam,
    tabClick: (Int) -> Unit,
    retryClick: () -> Unit,
) {
    // Holds the top bar's color as a packed ARGB Int, and starts at 0, which is fully transparent.
    val alphaColorState = remember { mutableStateOf(0) }
    // Reading the value here, in composable scope, makes the whole screen recompose whenever the
    // scroll callback writes a new color.
    val alphaColor = alphaColorState.value
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .windowInsetsPadding(WindowInsets.navigationBars)
    // Children are drawn in order, so the loading overlay covers the list and the top bar stays
    // above both.
    Box(modifier = modifier) {
        PointsHistoryContentView(vm, tabClick, retryClick) { alpha ->
            alphaColorState.value = alpha
        }
        defaultLoading(vm.loadingState2.value)
        PointsHistoryTopBar(vm, composeParam, alphaColor)
    }
}

@Composable
fun PointsHistoryContentView(
    vm: PointsHistoryVM,
    tabClick: (Int) -> Unit,
    retryClick: () -> Unit,
    scrollCallback: (alphaColor: Int) -> Unit,
) {
    val income = vm.incomeData.value
    Box {
        val listState = rememberLazyListState()
        // Keyed on listState, so the collector starts once and is restarted only if a new list
        // state is remembered.
        LaunchedEffect(listState) {
            // Emits a new pair only when the first visible index or its pixel offset changes.
            snapshotFlow {
                listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            }.collect { (firstVisibleItemIndex, firstVisibleItemScrollOffset) ->
                FMLog.debug(
                    "PointsHistoryContentView",
                    "index=$firstVisibleItemIndex, scroll=$firstVisibleItemScrollOffset"
                )

                val alphaColor = alphaColor(firstVisibleItemIndex, firstVisibleItemScrollOffset)
                scrollCallback.invoke(alphaColor)
            }
        }
        val offsetPadding: Dp
        val offsetExit: Dp
        // With no income data there is no header, and the status screens get -150dp vertical
        // padding and no top padding. With income data they are pushed down 150dp and get 80dp
        // vertical padding.
        val header: (@Composable () -> Unit)? = if (income == null) {
            offsetPadding = (-150).dp
            offsetExit = 0.dp

            null
        } else {
            offsetPadding = 80.dp
            offsetExit = 150.dp

            {
                PointsHistoryHeader(vm, income, tabClick)
            }
        }
        // Load-more is offered only once at least one item has been loaded.
        pagingList(
            vm = vm,
            header = header,
            state = listState,
            supportLoadMore = vm.items.isNotEmpty(),
        ) { CashLogListItem(it) }
        // Error and empty screens are drawn after the list, over it; every other state draws an
        // empty Box.
        val state = vm.pageState.value
        when (state) {
            is UiState.Error -> {
                commonErrorScreen(
                    modifier = Modifier.padding(top = offsetExit),
                    onRetryClick = retryClick,
                    verticalPadding = offsetPadding,
                )
            }

            is UiState.Empty -> {
                commonEmptyScreen(
                    modifier = Modifier.padding(top = offsetExit),
                    verticalPadding = offsetPadding,
                )
            }

            else -> {
                Box(modifier = Modifier) {}
            }
        }
    }
}

@Composable
fun PointsHistoryTopBar(
    vm: PointsHistoryVM,
    composeParam: ComposeParam,
    backgroundColor: Int
) {
    TopBar(
        title = composeParam.title,
        backgroundColor = backgroundColor,
        backgroundScrollColor = backgroundColor,
        actionComposable = { modifier ->
            val typeFilterSelected = vm.typeFilter.value != -1
            Text(
                text = ResourceUtils.getString(R.string.pay_cash_log_filter),
                modifier = modifier
                    .padding(end = 15.dp)
                    .clickableNoRippleEffect(
                        onClick = {
                            vm.getHistoryTypes()
                        }
                    ),
                color = if (typeFilterSelected) Color(0xFFFF254D)
                else colorResource(id = R.color.points_log_action_bar_end_text_color),
                fontSize = dimensionResourceSp(id = AppBaseR.dimen.action_bar_end_text_size)
            )
        },
        backButtonClick = { vm.finishPage.value = true }
    )
}

/**
 * Alpha tracks the pixel offset while the first item is at the top, and becomes opaque once it
 * scrolls past. For example, index 0 and offset 100 give 0x64FFFFFF, and index 2 gives 0xFFFFFFFF.
 */
private fun alphaColor(index: Int, scrollOffset: Int): Int {
    val alpha = if (index <= 0) scrollOffset.coerceIn(0, 255) else 255
    // 255 shl 24 sets the sign bit, so opaque white is a negative Int, which is still a valid
    // packed ARGB value.
    return (alpha shl 24) or 0xffffff
}
