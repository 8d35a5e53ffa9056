/*
 * Draws a titled row of pay channel labels and tracks which one is picked by its index; the picked
 * label gets a red border, the others a light grey one, and a click moves the pick.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.trackClick

/** The pay channels of the VIP page; one is picked at a time. */
@Composable
fun VipPayChannelList(items: List<String>) {
    // The pick starts at index 0 and survives recomposition; it is not tied to items, so if items
    // shrinks below it, no label is highlighted.
    val selected = remember { mutableStateOf(0) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        VipSessionTitle(title = "支付方式")
        Spacer(Modifier.height(10.dp))
        Row {
            items.forEachIndexed { index, item ->
                Text(
                    text = item,
                    fontSize = 14.sp,
                    color = Color(0xFF333333),
                    modifier = Modifier
                        .border(2.dp, if (selected.value == index) Color(0xFFFF254D) else Color(0xFFF2F4F3), RoundedCornerShape(8.dp))
                        .trackClick { selected.value = index }
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                )
                // Every label, the last included, is followed by an 8 dp gap.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
