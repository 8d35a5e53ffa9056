/*
 * Builds a top bar as a vertical stack with three parts. The first is an optional spacer the
 * height of the status bar. Next is a bar of height actionBarHeight holding a back icon, a
 * centered title and a caller-supplied end slot. Last is an optional thin divider underneath.
 * Colors arrive as ARGB Ints and are wrapped in Color when drawn, and the default status bar color
 * has zero alpha, so the spacer shows whatever is behind it.
 */
package com.teltador.baseui.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 顶部导航栏，包括顶部状态栏，LeadingIcon 以及自定义的 end 组件
 * @param title 导航栏标题
 * @param showStatusBarSpace 是否需要预留顶部状态栏
 * @param showUnderLine 是否需要预留底部分割线
 * @param onBackClick LeadingIcon 的点击行为
 */
@Composable
fun CommonActionBar(
    title: String,
    titleTextStyle: TextStyle = TextStyle(
        color = Color(0xFF333333),
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
    ),
    @DrawableRes backIconRes: Int,
    actionBarHeight: Dp,
    showStatusBarSpace: Boolean = true,
    showUnderLine: Boolean = true,
    backgroundColor: Int = 0xFFFFFFFF.toInt(),
    statusBarColor: Int = 0x00000000,
    endComponent: @Composable (Modifier) -> Unit = {
        // 默认是个空组件
    },
    onBackClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showStatusBarSpace) {
            // The spacer height comes from ScreenMetrics.statusBarHeight() rather than from a
            // parameter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ScreenMetrics.statusBarHeight())
                    .background(Color(statusBarColor))
            )
        }
        // Box overlays its children, so the title is centered across the full bar width regardless
        // of the icon or end slot, and a long title can run under them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(backgroundColor))
                .height(actionBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The 40 by 50 dp touch area is sized independently of actionBarHeight, and tapping it
            // runs onBackClick through trackClick.
            Image(
                painter = painterResource(id = backIconRes),
                contentDescription = "返回按钮",
                modifier = Modifier
                    .size(40.dp, 50.dp)
                    .trackClick(onClick = { onBackClick() })
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.Fit
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = titleTextStyle
            )
            // The end slot only lands at the right edge if the supplied composable applies the
            // modifier it receives.
            endComponent(Modifier.align(Alignment.CenterEnd))
        }
        if (showUnderLine) {
            // The divider is drawn below the bar and adds 0.5 dp to the total height.
            Divider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )
        }
    }
}
