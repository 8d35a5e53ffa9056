/*
 * Draws a single-line text label centred in a box whose rounded border and background use the same
 * corner radius, and passes taps on to the caller's onClick through trackClick.
 */
package com.teltador.baseui.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun OutlinedButton(
    text: String,
    contentTextStyle: TextStyle,
    borderColor: Color,
    borderCorner: Dp,
    borderWidth: Dp = 0.5.dp,
    backgroundColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any padding or size it sets lies outside
    // the border, not between the border and the text.
    Box(
        modifier = modifier
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(borderCorner)
            )
            .background(backgroundColor, RoundedCornerShape(borderCorner))
            .trackClick {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps long labels on one line, so the button never grows taller.
        Text(text = text, maxLines = 1, style = contentTextStyle)
    }
}
