/*
 * Draws one settings row with a title and an optional smaller, lighter description stacked on the
 * left, and a switch on the right. The row keeps no state. The switch shows isChecked and reports
 * each toggle to onSwitchChange, so the caller must pass the new value back as isChecked for the
 * switch to move.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A settings row: title, optional description and a switch. */
@Composable
fun JBSwitchSettingItemView(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    title: String,
    desc: String = "",
    onSwitchChange: (Boolean) -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column all the width the switch leaves, which pushes the switch
        // to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontSize = 15.sp, color = Color(0xFF333333))
            // An empty desc, the default, skips both the spacer and the second text, so the title
            // sits alone and is centered against the switch.
            if (desc.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(text = desc, fontSize = 12.sp, color = Color(0xFF999999))
            }
        }
        Switch(checked = isChecked, onCheckedChange = onSwitchChange)
    }
}
