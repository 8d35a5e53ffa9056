/*
 * Compose helpers that turn Android dimension resources and raw pixel ints into Compose units
 * through the current LocalDensity, plus a click modifier that draws no ripple.
 */
package com.teltador.baseui.widget.compose

import androidx.annotation.DimenRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
@ReadOnlyComposable
fun dimensionResourceSp(@DimenRes id: Int): TextUnit {
    // getDimension returns pixels already scaled for the device, and toSp divides them back out;
    // for example, a 14sp resource at density 2 and fontScale 1 reads as 28px and returns 14.sp.
    val dimension = LocalContext.current.resources.getDimension(id)
    return with(LocalDensity.current) { dimension.toSp() }
}

@Composable
fun Int.toDp(): Dp {
    // Inside the Density scope, this call resolves to Density's own Int.toDp and does not recurse
    // into this function. It reads the receiver as pixels, so 30 at density 3 gives 10.dp.
    return with(LocalDensity.current) { this@toDp.toDp() }
}

/**
 * compose 埋点扩展函数
 */
fun Modifier.trackClick(
    enabled: Boolean = true,
    eventParams: Map<String, Any> = emptyMap(),
    onClick: () -> Unit
) = composed(
    factory = {
        // 无点击涟漪效果
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
)
