package com.teltador.baseui.widget.compose

import androidx.compose.ui.Modifier

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = trackClick(onClick = onClick)
