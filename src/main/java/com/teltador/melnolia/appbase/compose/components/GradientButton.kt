/*
 * Renders a Material button whose surface is a horizontal gradient rather than a flat fill. The
 * button is made transparent with zero content padding, so an inner box can paint the gradient
 * over the whole button and center the label. The enabled flag chooses between the normal and the
 * disabled color lists.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.appbase.R

/**
 * The default color lists are read from color resources during composition, so callers pass colors
 * only to override them.
 */
@Composable
fun GradientButton(
    modifier: Modifier,
    label: String,
    labelStyle: TextStyle = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium),
    corner: Float,
    enabled: Boolean = true,
    gradientColors: List<Color> = listOf(
        colorResource(id = R.color.common_gradient_button_start_color),
        colorResource(id = R.color.common_gradient_button_end_color)
    ),
    disabledColors: List<Color> = listOf(
        colorResource(id = R.color.common_gradient_button_start_color_disable),
        colorResource(id = R.color.common_gradient_button_end_color_disable)
    ),
    onClick: () -> Unit
) {
    // The same corner value, taken as dp, shapes both the button and the gradient background so
    // their rounded edges line up.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(corner.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Each list is spread evenly from left to right; with the two default colors, the start
        // color sits at the left edge and the end color at the right.
        val gradientColorList = if (enabled) gradientColors else disabledColors
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.horizontalGradient(gradientColorList), shape = RoundedCornerShape(corner.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = label, style = labelStyle)
        }
    }
}
