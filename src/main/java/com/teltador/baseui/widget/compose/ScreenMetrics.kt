package com.teltador.baseui.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.display.ScreenUtil

/** Screen sizes for Compose layouts, in dp. */
object ScreenMetrics {
    @Composable
    fun statusBarHeight(): Dp =
        with(LocalDensity.current) { ScreenUtil.getStatusBarHeight(LocalContext.current).toDp() }

    @Composable
    fun widthDp(): Dp = LocalConfiguration.current.screenWidthDp.dp
}
