package com.teltador.melnolia.appbase.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** GradientButton with its corner radius given in dp. */
@Composable
fun GradientButton(
    modifier: Modifier,
    label: String,
    labelStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium),
    corner: Dp,
    enabled: Boolean = true,
    onClick: () -> Unit
) = GradientButton(modifier = modifier, label = label, labelStyle = labelStyle, corner = corner.value, enabled = enabled, onClick = onClick)
