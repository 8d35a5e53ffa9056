package com.teltador.baseui.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A setting row: title, an optional description on the right, an arrow. */
@Composable
fun JBSettingItemView(
    modifier: Modifier = Modifier,
    title: String,
    desc: String? = null,
    showArrow: Boolean = true,
    onItemClick: () -> Unit = {},
) = JBSettingItem(modifier = modifier, label = title, value = desc, showArrow = showArrow, onClick = onItemClick)

/** A setting row by title, with a red dot when highlightDot. */
@Composable
fun JBSettingItem(
    modifier: Modifier = Modifier,
    title: String,
    highlightDot: Boolean = false,
    onClick: () -> Unit = {},
) = JBSettingItem(modifier = modifier, label = title, showRedPoint = highlightDot, onClick = onClick)

/** A setting row by text with its current value on the right. */
@Composable
fun JBSettingItem(
    modifier: Modifier = Modifier,
    text: String,
    value: String?,
    isActionEnabled: Boolean = true,
    onClick: () -> Unit = {},
) = JBSettingItem(modifier = modifier, label = text, value = value, showArrow = isActionEnabled, onClick = { if (isActionEnabled) onClick() })
