/*
 * Builds a static VIP purchase screen in Jetpack Compose. VipScreen stacks a status-bar spacer,
 * top bar, info header, goods list, pay-channel list and benefits section in one white full-screen
 * column. VipSessionTitle supplies the benefits heading. The close callback, handed to the top
 * bar, is the only input, and every list and text is a fixed literal.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun VipScreen(close: () -> Unit) = Box(Modifier.fillMaxSize().background(Color.White)) {
    Column {
        // Empty spacer sized by the status-bar insets so the top bar starts below the system
        // status bar.
        Spacer(Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars))
        VipScreenTopBar(close)
        VipScreenTopInfo()
        // The list arguments are hard-coded, so item counts never change at runtime.
        VipGoodsList(listOf("1", "2", "3", "4"))
        Spacer(Modifier.height(20.dp))
        VipPayChannelList(listOf("1", "2"))
        Spacer(Modifier.height(20.dp))
        VipRights()
    }
}

@Composable
fun VipRights() {
    // The Column fills the width minus 12dp padding, so long text wraps inside that inset.
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        VipSessionTitle(title = "视频会员含以下权益")
        Spacer(Modifier.height(10.dp))
        Text(
            text = "共888张通话卡   通话8折特权",
            color = Color(0xFF333333),
            fontSize = 16.sp
        )
        Spacer(Modifier.height(10.dp))
        // The rules are joined with newline characters, so each one starts its own line within a
        // single Text.
        Text(
            text = "1、权益生效期间，每天首次付费音视频通话8折；\n" +
                    "2、权益生效期间，每天登录自动领取2张通话卡；\n" +
                    "3、当天领取的通话卡当天有效，次日将重新领取2张通话卡；\n" +
                    "4、每次音视频通话自动消耗1张通话卡，可免费通话1分钟。",
            color = Color(0x8A000000),
            fontSize = 14.sp
        )
    }
}

@Composable
fun VipSessionTitle(title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Gradient accent bar in front of the section title
        Box(
            Modifier.width(4.dp).height(14.dp).background(
                Brush.linearGradient(listOf(Color(0xFFFF4852), Color(0xFFFF7F6E))),
                RoundedCornerShape(10.dp)
            )
        )
        // A 4dp gap separates the accent bar from the title.
        Spacer(Modifier.width(4.dp))
        Text(
            text = title,
            color = Color(0xCC000000),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
