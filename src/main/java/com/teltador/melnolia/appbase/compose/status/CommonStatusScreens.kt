/*
 * Provides three full-screen Compose status views: an empty state, an error state with a retry
 * button, and a loading overlay driven by a TextInfo. The empty and error screens center a column
 * holding an icon and gray tip text. Each turns a signed offset into a spacer on one side of that
 * column. Because the column centers everything it holds, a spacer of height h moves the visible
 * content by h/2 toward the other side. The loading overlay draws nothing unless loading.visible
 * is true, and then covers the screen with a dimmed backdrop that swallows clicks.
 */
package com.teltador.melnolia.appbase.compose.status

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.noRippleClickable
import com.teltador.framework.core.compose.TextInfo
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.compose.components.GradientButton

/**
 * 通用空状态页面
 *
 * 显示空状态图标和提示文字
 *
 * @param modifier 修饰符，用于自定义布局
 * @param emptyIcon 空状态图标资源ID，默认使用预定义图标
 * @param emptyTips 空状态提示文字
 * @param offset 图标和文字的垂直偏移量
 */
@Composable
fun CommonEmptyScreen(
    modifier: Modifier = Modifier,
    @DrawableRes
    emptyIcon: Int = R.drawable.app_empty_icon,
    emptyTips: String = stringResource(R.string.app_status_empty_tips),
    offset: Dp = (-80).dp,
    ) {
    // fillMaxSize is applied after the caller's modifier, so the column always fills the space it
    // is given, and Arrangement.Center is what turns the offset spacer into a shift of half its
    // height.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 偏移量为正时在顶部留白，使内容下移
        if (offset > 0.dp) {
            // At most one of the two offset spacers is added; a zero offset adds neither and
            // leaves icon and text exactly centered.
            Spacer(modifier = Modifier.height(offset))
        }
        // With a null contentDescription, accessibility services skip the icon and only the tip
        // text is announced.
        Image(
            painter = painterResource(emptyIcon),
            contentDescription = null,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = emptyTips,
            fontSize = 14.sp,
            color = Color(0xFF999999),
        )
        // 偏移量为负时在底部留白，使内容上移
        if (offset < 0.dp) {
            // Negating gives a positive height: the default -80dp adds an 80dp spacer below, and
            // centering then lifts icon and text by 40dp.
            Spacer(modifier = Modifier.height(-offset))
        }
    }

}


/**
 * 通用错误页面
 *
 * 显示错误图标、提示文字和重试按钮
 *
 * @param modifier 修饰符，用于自定义布局 默认：[Modifier]
 * @param errorIcon 错误图标资源ID，默认使用预定义图标
 * @param errorTips 错误提示文字
 * @param retryButtonText 重试按钮文字
 * @param offset 图标和文字的垂直偏移量
 * @param onRetry 重试按钮点击回调
 */
@Composable
fun CommonErrorScreen(
    modifier: Modifier = Modifier,
    @DrawableRes
    errorIcon: Int = R.drawable.app_error_icon,
    errorTips: String = stringResource(R.string.app_status_error_tips),
    retryButtonText: String = stringResource(R.string.app_status_retry_tips),
    offset: Dp = (-50).dp,
    onRetry: (() -> Unit)? = null,
) {
    // Same layout as the empty screen plus a retry button; the default offset of -50dp adds a 50dp
    // bottom spacer, lifting the group by 25dp.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 偏移量为正时在顶部留白，使内容下移
        if (offset > 0.dp) {
            Spacer(modifier = Modifier.height(offset))
        }
        Image(
            painter = painterResource(errorIcon),
            contentDescription = null,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = errorTips,
            fontSize = 14.sp,
            color = Color(0xFF999999),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Padding is applied after width, so the button's drawn area is 90dp wide inside the 120dp
        // slot and 36dp high; with a null onRetry the button is still shown and tappable but does
        // nothing.
        GradientButton(
            label = retryButtonText,
            modifier = Modifier
                .height(36.dp)
                .width(120.dp)
                .padding(
                    horizontal = 15.dp,
                ),
            labelStyle = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            onClick = { onRetry?.invoke() },
            corner = 18f
        )
        // 偏移量为负时在底部留白，使内容上移
        if (offset < 0.dp) {
            // Mirrors the top spacer, as in the empty screen.
            Spacer(modifier = Modifier.height(-offset))
        }
    }
}

/**
 * 全屏加载遮罩，显示时拦截下层点击
 */
@Composable
fun DefaultLoading(loading: TextInfo) {
    // When visible is false nothing is composed, so the overlay takes no space and blocks no
    // input.
    if (loading.visible) {
        // The empty noRippleClickable handler consumes taps, so content underneath cannot be
        // clicked while loading; backgroundAlpha runs from 0 (transparent) to 1 (opaque black).
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Color.Black.copy(
                        alpha = loading.backgroundAlpha
                    )
                )
                .noRippleClickable { },
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 20dp padding around the 48dp spinner makes a translucent rounded square 88dp
                // on each side.
                Box(
                    modifier = Modifier
                        .background(
                            Color(0x2F000000),
                            RoundedCornerShape(
                                5.dp
                            )
                        )
                        .padding(
                            20.dp
                        )
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = Color.White
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                // Empty text skips the label, but the 8dp spacer above it is still added.
                if (loading.text.isNotEmpty()) {
                    Text(
                        text = loading.text,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // This 80dp bottom spacer in a centered column raises the spinner and label by
                // about 40dp above true center, the same technique the offset parameter uses.
                Spacer(modifier = Modifier.height(80.dp))

            }
        }
    }
}
