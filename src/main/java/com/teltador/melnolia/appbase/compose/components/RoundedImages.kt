package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** A url image with rounded corners; avatars keep the same look. */
@Composable
fun JBImage(modifier: Modifier, url: String?, radius: Dp, isAvatar: Boolean = false) {
    JBImage(modifier = modifier.clip(RoundedCornerShape(radius)), url = url)
}
