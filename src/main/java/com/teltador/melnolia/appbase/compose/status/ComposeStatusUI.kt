/*
 * Forwards alternate names and parameter spellings to the loading overlay, the empty screen and
 * the error screen, and adds no layout of its own.
 */
package com.teltador.melnolia.appbase.compose.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teltador.framework.core.compose.TextInfo

/** Loading overlay drawn over a page's current state. */
@Composable
fun ComposeStatusUI(status: TextInfo) {
    DefaultLoading(status)
}

@Composable
fun defaultLoading(loading: TextInfo) {
    DefaultLoading(loading)
}

@Composable
fun commonEmptyScreen(modifier: Modifier = Modifier, verticalPadding: Dp = (-80).dp) {
    // verticalPadding becomes the empty screen's offset, so the default of -80dp adds space below
    // the content and lifts it.
    CommonEmptyScreen(modifier = modifier, offset = verticalPadding)
}

@Composable
fun commonErrorScreen(
    errorRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = (-50).dp,
    onRetryClick: (() -> Unit)? = null,
) {
    // When both callbacks are given, onRetryClick wins. errorRetry is used only when onRetryClick
    // is null, and with neither the retry button does nothing.
    CommonErrorScreen(modifier = modifier, offset = verticalPadding, onRetry = onRetryClick ?: errorRetry)
}

/**
 * This overload shares its name with the loading version above, but it shows the error screen with
 * default texts and offset.
 */
@Composable
fun ComposeStatusUI(modifier: Modifier = Modifier, retryBlock: (() -> Unit)? = null) {
    CommonErrorScreen(modifier = modifier, onRetry = retryBlock)
}

/** The loading overlay above a page and its title bar. */
@Composable
fun ComposeStatusOverlay(status: TextInfo) {
    DefaultLoading(status)
}
