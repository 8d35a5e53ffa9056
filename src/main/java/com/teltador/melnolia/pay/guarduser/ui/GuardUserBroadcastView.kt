/*
 * Draws a banner that scrolls sideways on its own and shows guard-user broadcast entries, each an
 * avatar with an HTML message. GuardUserScrollingBanner passes the response list to AutoScrollRow.
 * AutoScrollRow repeats the items over a large range of virtual indices and moves the list from a
 * looping coroutine. It draws each slot through GuardUserBroadcastView. User scrolling is turned
 * off, so only that coroutine moves the row.
 */
package com.teltador.melnolia.pay.guarduser.ui

import android.util.TypedValue

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage

import kotlin.math.abs

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp
import net.zalrelor.base.api.pay.GuardAngleFloatingInfo

import app.viewutil.setHtmlText

@Composable
fun GuardUserScrollingBanner(
    modifier: Modifier = Modifier,
    rsp: GetGuardAngleFloatingInfoRsp
) {
    // With an empty list nothing is drawn, and AutoScrollRow is never reached.
    if (rsp.data_.isEmpty()) return

    AutoScrollRow(
        modifier = modifier,
        items = rsp.data_,
        itemSpacing = 10.dp,
        scrollSpeedDelayMillis = 16L
    ) { item ->
        GuardUserBroadcastView(info = item)
    }
}

/**
 * Endlessly scrolling row: the items are repeated many times and the list
 * jumps back to the middle before reaching the end.
 */
@Composable
fun <T> AutoScrollRow(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemSpacing: Dp = 10.dp,
    scrollSpeedDelayMillis: Long = 16L,
    content: @Composable (T) -> Unit
) {
    // This guard also keeps the later index % actualSize from dividing by zero.
    if (items.isEmpty()) return

    val actualSize = items.size
    // For example, 3 items give 30000 virtual slots and a start index of 15000, so the row can
    // scroll forward a long way before it has to wrap.
    val virtualSize = actualSize * 10000
    val initialIndex = virtualSize / 2
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)

    // The loop restarts only when the item count or the spacing changes; the running loop keeps
    // the delay value it captured when it launched.
    LaunchedEffect(actualSize, itemSpacing) {
        while (isActive) {
            // Each tick moves the row 2 pixels, then waits scrollSpeedDelayMillis.
            lazyListState.scrollBy(2f)
            // Near the end of the virtual list: jump back to the same item in the middle
            if (lazyListState.firstVisibleItemIndex >= virtualSize - actualSize) {
                // For example, with 3 items the wrap starts at index 29997; at 29998, 29998 % 3 =
                // 1, so the row jumps to 15001, which holds the same item, and the offset into
                // that item resets to 0.
                val index = initialIndex + lazyListState.firstVisibleItemIndex % actualSize
                lazyListState.scrollToItem(index, 0)
            }
            delay(scrollSpeedDelayMillis)
        }
    }

    // Using the screen width as end padding lets the content scroll past its last item.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(start = 0.dp, end = screenWidth),
        userScrollEnabled = false
    ) {
        items(
            count = virtualSize,
            key = { index -> (items[index % actualSize]?.hashCode() ?: 0) + abs(index) }
        ) { index ->
            val realIndex = index % actualSize
            Row {
                content(items[realIndex])
                // Only the very last virtual slot has no trailing spacer.
                if (index < virtualSize - 1) {
                    Spacer(Modifier.width(itemSpacing))
                }
            }
        }
    }
}

@Composable
fun GuardUserBroadcastView(
    modifier: Modifier = Modifier,
    info: GuardAngleFloatingInfo,
) {
    // The text view is built once and kept across recompositions; remember has no keys, so new
    // info reaches the view only through update.
    val view = run {
        val context = LocalContext.current
        remember {
            JBTextView(context).apply {
                setTextColor(0xFF666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }

    Row(
        modifier = modifier
            .background(
                color = Color(0x4DFFFFFF),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                start = 4.dp,
                end = 12.dp
            )
            .wrapContentWidth()
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        glideRoundedImage(
            url = info.avatar,
            radius = 12.dp,
            modifier = Modifier.size(24.dp),
            isCircle = true
        )

        Spacer(Modifier.width(3.dp))

        // The factory returns the remembered view, and update sets info.msg as HTML text whenever
        // this block recomposes.
        AndroidView(
            { view },
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            update = { label ->
                label.setHtmlText(info.msg)
            }
        )
    }
}
