/*
 * Draws the VIP centre header: a gradient column with status-bar spacing, a title row with a back
 * button, and a row of three equally weighted tabs. VipScreenTopBar builds the layout and passes
 * each tab's drawables, title and selected flag to VipTabItem, which draws the icon and label and,
 * for a selected tab, a stretched background image. The only state is a remembered integer that
 * decides where thin dividers appear between the tabs. Back taps go to the caller through
 * onBackClick.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.trackClick as clickNoRepeat
import com.teltador.melnolia.appbase.R

/**
 * 会员中心顶部bar
 */
@Composable
fun VipScreenTopBar(onBackClick: () -> Unit) {
    // The gradient sits on the outer Box, so it also fills the area behind the status bar spacer.
    // With no start or end given, linearGradient runs from the top-left corner to the bottom-right
    // corner.
    Box(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0XFF51402C),
                        Color(0XFF2B2623)
                    )
                )
            )
    ) {
        // The Spacer below has no size of its own. windowInsetsPadding gives it a height equal to
        // the status bar inset, which pushes the title row below the status bar.
        Column {
            //状态栏占位
            androidx.compose.foundation.layout.Spacer(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            )

            //标题栏
            Box(modifier = Modifier.fillMaxWidth()) {
                // The back icon is a fixed 40x50dp and is cropped to fit. Taps call onBackClick
                // through trackClick, imported here as clickNoRepeat.
                Image(
                    painter = painterResource(id = R.drawable.app_back_icon_white),
                    contentDescription = "返回按钮",
                    modifier = Modifier
                        .size(40.dp, 50.dp)
                        .clickNoRepeat(onClick = onBackClick)
                        .align(Alignment.CenterStart),
                    contentScale = ContentScale.Crop
                )

                // The title is centred in the full-width Box without regard to the back icon, so
                // it stays at the horizontal centre of the screen.
                Text(
                    text = "会员中心",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                )
            }

            //tab 选择
            val selectState = remember {
                // The value starts at 0 and is only read below, where it chooses which divider is
                // drawn.
                mutableStateOf(0)
            }
            // Each tab has weight 1f, so the tabs split equally whatever width the 1dp dividers
            // leave.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VipTabItem(
                    modifier = Modifier.weight(1f),
                    isSelect = true,
                    bgRes = com.teltador.melnolia.pay.R.drawable.vip_video_tab_bg,
                    iconRes = com.teltador.melnolia.pay.R.drawable.vip_tab_icon_video,
                    title = "视频会员"
                )
                // This divider is drawn only when the value is 2, so it is absent at the starting
                // value of 0.
                if (selectState.value == 2) {
                    Box(
                        modifier = Modifier
                            .size(width = 1.dp, height = 16.dp)
                            .background(Color(0X1AFFFFFF))
                    )
                }
                VipTabItem(
                    modifier = Modifier.weight(1f),
                    isSelect = false,
                    bgRes = com.teltador.melnolia.pay.R.drawable.vip_coin_tab_bg,
                    iconRes = com.teltador.melnolia.pay.R.drawable.vip_tab_icon_coin,
                    title = "金币会员"
                )
                // This divider is drawn when the value is 0. On first composition the only divider
                // therefore sits between the second and third tabs, and the first two tabs touch.
                if (selectState.value == 0) {
                    Box(
                        modifier = Modifier
                            .size(width = 1.dp, height = 16.dp)
                            .background(Color(0X1AFFFFFF))
                    )
                }
                VipTabItem(
                    modifier = Modifier.weight(1f),
                    isSelect = false,
                    bgRes = com.teltador.melnolia.pay.R.drawable.vip_message_tab_bg,
                    iconRes = com.teltador.melnolia.pay.R.drawable.vip_tab_icon_message,
                    title = "消息会员"
                )
            }
        }


    }


}

/**
 * Draws one tab cell 44dp tall with its content centred. Selection changes both the background and
 * the label colour.
 */
@Composable
private fun VipTabItem(
    modifier: Modifier,
    isSelect: Boolean,
    bgRes: Int,
    iconRes: Int,
    title: String
) {
    Box(
        modifier = modifier.height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the selected tab gets the background drawable, stretched with FillBounds to the
        // full width of the cell.
        if (isSelect) {
            Image(
                painter = androidx.compose.ui.res.painterResource(id = bgRes),
                modifier = Modifier.fillMaxWidth(),
                contentDescription = "icon",
                contentScale = ContentScale.FillBounds
            )
        }
        Row {

            Image(
                painter = androidx.compose.ui.res.painterResource(id = iconRes),
                modifier = Modifier
                    .size(26.dp),
                contentDescription = "icon",
                contentScale = ContentScale.Crop
            )

            // The label is dark grey when selected, to contrast with the background image, and
            // white otherwise, against the gradient. It is centred vertically against the 26dp
            // icon, 5dp to its right.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 5.dp),
                color = if (isSelect) Color(0XFF3F3F3F) else Color(0XFFFFFFFF),
                fontSize = 12.sp
            )
        }
    }
}
