/*
 * Covers its whole parent with a half-transparent white layer and a blue spinner in the middle, so
 * the content below stays visible but dimmed while work is pending.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.trackClick

@Composable
fun Loading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = 0.5f))
            // swallows clicks so they don't reach the content underneath
            .trackClick(false) {

            },
        contentAlignment = Alignment.Center
    ) {
        // With no progress value the 4.dp ring spins indefinitely.
        CircularProgressIndicator(color = Color.Blue, strokeWidth = 4.dp)
    }
}
