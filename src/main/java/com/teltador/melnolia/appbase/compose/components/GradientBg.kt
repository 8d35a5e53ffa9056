/*
 * Draws a full-size backdrop: one solid color fills the whole area, and a drawable, the common top
 * gradient by default, is centered over it.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltador.melnolia.appbase.R

/**
 * 渐变背景
 */
@Composable
fun GradientBg(backgroundColor: Int, gradientBgRes: Int = R.drawable.common_top_gradient_bg) {
    // backgroundColor is read as an ARGB int, so alpha must be set: 0xFF336699 is opaque, while
    // 0x336699 has zero alpha and draws nothing.
    Box(
        Modifier
            .background(Color(backgroundColor))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth reserves the full width, then wrapContentSize lets the image keep its own
        // measured size, centered in that space.
        Image(painter = painterResource(id = gradientBgRes), contentDescription = "", modifier = Modifier.fillMaxWidth().wrapContentSize())
    }
}
