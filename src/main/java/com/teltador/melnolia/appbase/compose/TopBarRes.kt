package com.teltador.melnolia.appbase.compose

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The page top bar with its title from a string resource. */
@Composable
fun TopBarRes(
    @StringRes titleRes: Int,
    @ColorInt backgroundColor: Int = Color.White.toArgb(),
    @ColorInt statusBarColor: Int = 0,
    closeClick: () -> Unit
) {
    TopBar(titleRes, backgroundColor, statusBarColor, closeClick = closeClick)
}
