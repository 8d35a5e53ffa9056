/*
 * Modifier for a click target that shows no ripple.
 */
package com.teltador.baseui.widget.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Click without the ripple, for list items and text buttons. */
fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // composed lets remember hold one interaction source per element across recompositions. A null
    // indication drops the ripple, and enabled set to false ignores clicks.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}
