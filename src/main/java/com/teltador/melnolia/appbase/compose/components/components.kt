/*
 * Provides a back button drawn as an image: a white icon by default, or the framework's black back
 * icon when white is false.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.R

@Composable
fun WhiteBackButton(
    modifier: Modifier,
    white: Boolean = true,
    onClick: () -> Unit
) {
    // The icon is scaled to fit a fixed 40 by 50 dp area, and taps are routed through trackClick
    // with the caller's onClick.
    Image(
        painter = painterResource(id = if (white) R.drawable.app_back_icon_white else com.teltador.framework.ui.R.drawable.common_icon_back_black),
        contentDescription = "返回按钮",
        contentScale = ContentScale.Fit,
        modifier = modifier
            .size(40.dp, 50.dp)
            .trackClick(onClick = onClick)
    )
}
