/*
 * Fixes the JVM class name of this file's top-level functions as SettingActivityNewKt;
 * LogoutButton draws a full-width outlined logout button for the Compose settings screen.
 */
@file:JvmName("SettingActivityNewKt")

package com.teltador.melnolia.me.setting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.OutlinedButton

@Composable
fun LogoutButton(logoutClick: () -> Unit) {
    // The text and the outline share one color, the button is 44 dp tall, and each click calls
    // logoutClick.
    OutlinedButton(
        "退出登录",
        TextStyle(fontSize = 16.sp, color = Color(0xFFFF355A)),
        Color(0xFFFF355A),
        22.dp,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        onClick = { logoutClick() }
    )
}
