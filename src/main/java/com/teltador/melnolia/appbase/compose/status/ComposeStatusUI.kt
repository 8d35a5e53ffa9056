package com.teltador.melnolia.appbase.compose.status

import androidx.compose.runtime.Composable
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
fun commonEmptyScreen() {
    CommonEmptyScreen()
}

@Composable
fun commonErrorScreen(errorRetry: (() -> Unit)? = null) {
    CommonErrorScreen(onRetry = errorRetry)
}
