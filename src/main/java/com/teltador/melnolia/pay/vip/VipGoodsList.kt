/*
 * Renders a horizontally scrolling row of VIP purchase cards where at most one card can be
 * selected at a time. VipGoodsList holds the selection as a single remembered index and passes
 * each card its index and whether it is selected. VipGoodsListItem reports taps back through
 * onClick, and the list toggles its state. Each card draws a bordered, rounded box of fixed offer
 * texts, with a small tag overlapping its top-left corner that is styled by the same selected
 * flag.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.trackClick as click
import com.teltador.baseui.widget.compose.screenWidth

@Composable
fun VipGoodsList(items: List<String>) {
    // Null means nothing is selected. Because the state stores a position rather than an item, a
    // changed list keeps whatever index was selected, even if a different item is now at that
    // position.
    val selected = remember { mutableStateOf<Int?>(null) }
    // Three items per screen width, minus the outer margins and gaps
    val itemWidth = (screenWidth() - 34.dp - 20.dp) / 3
    LazyRow(
        modifier = Modifier.padding(start = 10.dp)
    ) {
        itemsIndexed(items = items) { index, item ->
            val isSelected = selected.value == index
            VipGoodsListItem(
                modifier = Modifier.width(itemWidth),
                index = index,
                isSelected = isSelected
            ) {
                // Tapping the selected item clears the selection
                selected.value = if (isSelected) null else index
            }
            // The spacer is added after every card, including the last one, so the scrolled row
            // ends with an 8dp gap.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
fun VipGoodsListItem(
    modifier: Modifier,
    index: Int,
    isSelected: Boolean,
    onClick: (Int) -> Unit
) {
    // The background and the border both use this shape, so their corners line up. The larger
    // top-end radius gives the card its asymmetric corner.
    val cardShape = RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 20.dp,
        bottomEnd = 8.dp,
        bottomStart = 8.dp
    )
    val tagShape = RoundedCornerShape(
        topStart = 4.dp,
        topEnd = 8.dp,
        bottomEnd = 4.dp,
        bottomStart = 4.dp
    )
    // Modifier order matters here. The 5dp top padding comes first, so the card sits lower and
    // leaves a strip for the tag to overlap. Because the tap handler follows the padding, taps on
    // that strip are not caught. The border comes last, so it is drawn over the tinted background.
    val cardModifier = Modifier
        .padding(top = 5.dp)
        .background(
            color = if (isSelected) Color(0x1AFF6B57) else Color.Transparent,
            shape = cardShape
        )
        .click { onClick(index) }
        .border(
            width = 3.dp,
            color = if (isSelected) Color(0xFFFF254D) else Color(0xFFF2F4F3),
            shape = cardShape
        )
    // Children of this Box are stacked in order. The tag Box is declared after the card, so it
    // draws on top of the card's top-left corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = cardModifier,
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = "开通7天",
                    color = Color(0x99000000),
                    fontSize = 14.sp,
                )
                Text(
                    text = "1.20元/日",
                    color = if (isSelected) Color(0xFFFF2A28) else Color(0xFF835B1B),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "共33元",
                    color = Color(0x8A000000),
                    fontSize = 12.sp,
                )
                Text(
                    text = "价值200元",
                    color = Color(0x8A000000),
                    fontSize = 12.sp,
                )
                Text(
                    text = "每天20张消息卡",
                    color = Color(0xFFFF2A28),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The height is set before the padding, so the colored bar is 25 - 2×3 = 19dp tall
                // and inset 3dp on every side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)
                        .padding(3.dp)
                        .background(color = if (isSelected) Color(0xFFFF254D) else Color(0xFFF2F4F3)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "共30000金币",
                        modifier = Modifier
                            .align(alignment = Alignment.Center),
                        color = if (isSelected) Color.Transparent else Color(0xFF845A19),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Both branches share the same shape, padding and top-left alignment. They differ only in
        // the fill: a red-to-orange horizontal gradient when selected, and a flat color otherwise.
        val tagModifier = if (isSelected) {
            Modifier.align(Alignment.TopStart)
                .background(brush = Brush.horizontalGradient(
                    colors = listOf(Color(0xFFFF2626), Color(0xFFFF8F5F))
                ), shape = tagShape)
                .padding(horizontal = 6.dp, vertical = 3.dp)

        } else {
            Modifier.align(Alignment.TopStart)
                .background(
                    color = Color(0xFFFF988B),
                    shape = tagShape
                )
                .padding(horizontal = 6.dp, vertical = 3.dp)
        }
        Box(
            modifier = tagModifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "最多人选",
                color = Color.Transparent,
                fontSize = 10.sp
            )
        }
    }
}
