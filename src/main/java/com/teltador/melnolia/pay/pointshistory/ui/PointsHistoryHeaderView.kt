/*
 * Draws the header of a points history screen: a cropped background image, two tabs, the total
 * points figure and a row of four cells with category totals. The image and the content column are
 * stacked in one Box, and the image takes its height from the column through a state value written
 * by onSizeChanged. The selected tab is read from the view model's currentTypeState, while a tab
 * click only passes its index to tabClick. The caller must change that state for the indicator to
 * move. Every points value is passed through NumberFormatter before it is shown.
 */
package com.teltador.melnolia.pay.pointshistory.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.ScreenMetrics
import com.teltador.baseui.widget.compose.toDp
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.pointshistory.PointsHistoryVM
import app.utils.NumberFormatter
import app.wallet.UserPointsIncomeInfo

/**
 * Tab clicks report index 0 for the first tab and 1 for the second. These match the values
 * compared against vm.currentTypeState to choose which indicator is filled.
 */
@Composable
fun PointsHistoryHeader(vm: PointsHistoryVM, info: UserPointsIncomeInfo, tabClick: ((Int) -> Unit)) {
    // Holds the column's measured height in pixels. It starts at 0, so on the first frame the
    // background has zero height until the column has been measured and the state change
    // recomposes the Box.
    var columnHeight by remember { mutableStateOf(0) }
    // Children of a Box are drawn in order, so the Image sits behind the Column that is declared
    // after it.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The height is converted from pixels with toDp, so the image matches the column exactly.
        // Crop fills the full width and clips whatever overflows that height.
        Image(
            painter = painterResource(id = R.drawable.points_history_header_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(columnHeight.toDp()),
            contentScale = ContentScale.Crop)
        // The column is the only child that sizes the Box. Whenever its height changes,
        // onSizeChanged writes the new value into columnHeight.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().onSizeChanged { columnHeight = it.height },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reserves the action bar height plus the status bar height. The background therefore
            // runs behind both bars while the text starts below them.
            Spacer(modifier = Modifier
                .height(dimensionResource(id = AppBaseR.dimen.action_bar_height) + ScreenMetrics.statusBarHeight()))
            Row(
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click area covers the label, the indicator and the 20dp side padding,
                // because the padding comes before trackClick.
                Column(modifier = Modifier.padding(horizontal = 20.dp)
                    .trackClick { tabClick(0) },
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = stringResource(id = R.string.pay_points_info_today),
                        color = Color(0xFF333333), fontSize = 15.sp)
                    val todayIndicator = Modifier.padding(top = 3.dp)
                        .width(16.dp).height(3.dp)
                    // The indicator always takes 16 by 3 dp, so switching tabs never shifts the
                    // layout; only its background is toggled. For example, with currentTypeState
                    // at 1 this bar stays transparent and the second tab's bar is filled.
                    Box(
                        modifier = if (vm.currentTypeState.value == 0)
                            todayIndicator.background(Color(0xFF333333), shape = RoundedCornerShape(3.dp))
                        else todayIndicator)
                }
                Column(modifier = Modifier.padding(horizontal = 20.dp)
                    .trackClick { tabClick(1) },
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = stringResource(id = R.string.pay_points_info_yesterday),
                        color = Color(0xFF333333), fontSize = 15.sp)
                    val yesterdayIndicator = Modifier.padding(top = 3.dp)
                        .width(16.dp).height(3.dp)
                    Box(
                        modifier = if (vm.currentTypeState.value == 1)
                            yesterdayIndicator.background(Color(0xFF333333), shape = RoundedCornerShape(3.dp))
                        else yesterdayIndicator)
                }
            }
            // The total is shown larger and bold, with the caption line below it.
            Text(
                text = NumberFormatter.formatNumber(info.totalPoints),
                modifier = Modifier.padding(top = 14.dp),
                color = Color(0xFF333333), fontSize = 28.sp,
                fontWeight = FontWeight.Bold)
            Text(text = stringResource(id = R.string.pay_points_info_total_points),
                color = Color(0xFF7F600F), fontSize = 14.sp)
            // Each of the four cells has weight 1f, so they split the row width equally inside its
            // 12dp side padding. Each cell adds 4dp of its own padding, which leaves 8dp gaps
            // between cells and 16dp at each edge.
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 24.dp).height(55.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PointsHistoryHeaderItemView(
                    Modifier.weight(1f),
                    NumberFormatter.formatNumber(info.callPoints),
                    stringResource(id = R.string.pay_points_info_call_points),
                )
                PointsHistoryHeaderItemView(
                    Modifier.weight(1f),
                    NumberFormatter.formatNumber(info.messagePoints),
                    stringResource(id = R.string.pay_points_info_message_points),
                )
                PointsHistoryHeaderItemView(
                    Modifier.weight(1f),
                    NumberFormatter.formatNumber(info.giftPoints),
                    stringResource(id = R.string.pay_points_info_gift_points),
                )
                PointsHistoryHeaderItemView(
                    Modifier.weight(1f),
                    NumberFormatter.formatNumber(info.othersPoints),
                    stringResource(id = R.string.pay_points_info_others_points),
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first so that the weight from the Row is applied. fillMaxHeight then
 * takes the Row's fixed 55dp.
 */
@Composable
fun PointsHistoryHeaderItemView(modifier: Modifier, points: String, label: String) {
    // Padding is applied before border and background, so both are drawn inside the 4dp inset. The
    // two share the same 8dp rounded shape, so the translucent fill lines up with the outline.
    Column(
        modifier = modifier.fillMaxHeight()
            .padding(horizontal = 4.dp)
            .border(width = 1.dp, color =  Color(0x7DFFFFFF), shape = RoundedCornerShape(8.dp))
            .background(color = Color(0x4DFFFFFF), shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The value and label colours come from resources, unlike the hard-coded colours in the
        // header above.
        Text(text = points,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(id = R.color.pay_points_header_points_value_text_color),
            fontSize = 16.sp)
        Text(text = label,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(id = R.color.pay_points_header_points_label_text_color),
            fontSize = 15.sp)
    }
}
