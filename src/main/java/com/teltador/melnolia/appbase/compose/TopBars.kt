package com.teltador.melnolia.appbase.compose

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Top bar over scrolling content: the caller passes the colour for the current scroll. */
@Composable
fun TopBar(
    title: String,
    @ColorInt backgroundColor: Int,
    @ColorInt backgroundScrollColor: Int,
    actionComposable: @Composable (Modifier) -> Unit,
    backButtonClick: () -> Unit
) {
    TopBar(title = title, backgroundColor = backgroundScrollColor, endComponent = actionComposable, closeClick = backButtonClick)
}

/** Title bar drawn over a page's own content, its background faded in by the page (bgAlpha is the ARGB colour). */
@Composable
fun BaseScreen(@StringRes titleStrId: Int, @ColorInt bgAlpha: Int, @ColorInt fgAlpha: Int, closeClick: () -> Unit) {
    TopBar(titleRes = titleStrId, backgroundColor = bgAlpha, statusBarColor = fgAlpha and 0x00FFFFFF, closeClick = closeClick)
}
