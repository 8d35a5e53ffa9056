/*
 * Renders a horizontally scrolling row of guard packages from a GetGuardAngelPackageRsp and keeps
 * the chosen one in GuardUserVM. GuardingUserGoodsList sizes and spaces the cards, then passes
 * each card whether its goods_id matches vm.goodsId and a click callback that writes that id back.
 * GuardingUserGoodsListItem only draws: a bordered card with name, prices, guide text and an
 * optional bottom tag, plus an optional gradient top tag over its upper-left corner.
 */
package com.teltador.melnolia.pay.guarduser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.screenWidth
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.pay.guarduser.GuardUserVM

import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp
import net.zalrelor.base.api.pay.GuardAnglePackageItem

/**
 * Card width is the screen width minus fixed margins, split by three. The 24dp is the 12dp outer
 * margins on both ends and the 16dp is two 8dp gaps, so three cards fill the screen exactly. On a
 * 360dp screen that is (360 - 40) / 3 ≈ 106.7dp. With four or more it is (360 - 50) / 3 ≈ 103.3dp,
 * leaving about 10dp of the fourth card showing.
 */
@Composable
fun GuardingUserGoodsList(vm: GuardUserVM, goodsRsp: GetGuardAngelPackageRsp) {
    // Up to three goods fit the screen; with more, the items shrink a little so the next one peeks in
    val itemWidth = if (goodsRsp.list.size <= 3) {
        (screenWidth() - 24.dp - 16.dp) / 3
    } else {
        (screenWidth() - 34.dp - 16.dp) / 3
    }

    LazyRow(
        modifier = Modifier.padding(top = 19.dp),
    ) {
        // Every card compares its own goods_id with the single value in vm.goodsId. If two items
        // share a goods_id, both are highlighted. If the value matches no item, none is.
        itemsIndexed(goodsRsp.list) { index, item ->
            GuardingUserGoodsListItem(
                modifier = Modifier
                    .padding(
                        start = if (index == 0) {
                            // Only the first card gets the leading 12dp margin. Only the last card
                            // gets a trailing 12dp instead of the 8dp gap, so a one-item list gets
                            // 12dp on both sides.
                            12.dp
                        } else {
                            0.dp
                        },
                        end = if (index != goodsRsp.list.size - 1) {
                            8.dp
                        } else {
                            12.dp
                        }
                    )
                    .width(itemWidth),
                index = index,
                item = item,
                isSelected = vm.goodsId.value == item.goods_id,
                onClick = { goods ->
                    vm.goodsId.value = goods.goods_id
                }
            )
        }
    }

}

@Composable
fun GuardingUserGoodsListItem(
    modifier: Modifier,
    index: Int,
    item: GuardAnglePackageItem,
    isSelected: Boolean,
    onClick: (GuardAnglePackageItem) -> Unit = {}
) {
    val cornerRadius = 8.dp
    // The selected border is 2dp, the normal one 1dp. The same value later insets the bottom tag
    // so the tag's fill stays inside the border.
    val borderWeight = if (isSelected)
        2.dp
    else
        1.dp
    val gapSpace = 5.dp
    // The outer box stacks the card and the top tag at the top-left. The top tag is declared after
    // the card, so it is drawn over it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Padding comes before background, click and border, so all three start 8dp below the
        // outer box's top. That free strip is where the top tag sticks out above the card's edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = cornerRadius)
                .background(
                    color = if (isSelected) {
                        Color(0x1AFF6B57)
                    } else {
                        Color.White
                    },
                    shape = RoundedCornerShape(cornerRadius)
                )
                .trackClick {
                    onClick(item)
                }
                .border(
                    width = borderWeight,
                    color = if (isSelected) {
                        Color(0xFFFF254D)
                    } else {
                        Color(0xFFECEEF3)
                    },
                    shape = RoundedCornerShape(cornerRadius)
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 18dp top spacer keeps the name below the top tag, which overlaps the card's
                // upper corner.
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = item.name,
                    fontSize = 14.sp,
                    color = if (isSelected) {
                        Color(0xFF1D1E20)
                    } else {
                        Color(0xFF666666)
                    }
                )
                Spacer(modifier = Modifier.height(gapSpace))
                Text(
                    text = item.day_avg_price,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (isSelected) {
                        Color(0xFFFE3E60)
                    } else {
                        Color(0xFF1D1E20)
                    }
                )
                Spacer(modifier = Modifier.height(gapSpace))
                Text(
                    text = item.total_price,
                    fontSize = 12.sp,
                    color = Color(0xFF808080)
                )
                Spacer(modifier = Modifier.height(gapSpace))
                // The guide text is cut to one ellipsized line so a long hint cannot make one card
                // taller than its neighbours.
                Text(
                    text = item.guide_text,
                    fontSize = 12.sp,
                    color = Color(0xFFFF254D),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(6.dp))

                // With no bottom tag, a placeholder of the same 25dp height is drawn. This keeps
                // cards with and without a tag at matching heights. Its 11.5dp vertical padding on
                // both sides leaves a visible grey bar 20dp wide and 25 - 23 = 2dp tall.
                if (item.bottom_tag.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .height(25.dp)
                            .width(20.dp)
                            .padding(vertical = 11.5.dp)
                            .background(Color(0xFFD9D9D9)),
                    )
                } else {
                    // The tag fills the card width and rounds only its bottom corners. Its outer
                    // padding equals the current border width (1dp or 2dp), so the fill lines up
                    // just inside the card's rounded border.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .padding(borderWeight)
                            .background(
                                color = if (isSelected) {
                                    // A selected card gets a solid tag. An unselected card gets
                                    // the same colour at about half alpha (0x80).
                                    Color(0xFFFF254D)
                                } else {
                                    Color(0x80FF254D)
                                },
                                shape = RoundedCornerShape(
                                    bottomStart = 4.dp,
                                    bottomEnd = 4.dp,
                                )
                            )
                            .padding(horizontal = 3.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = item.bottom_tag,
                            fontSize = 12.sp,
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .align(Alignment.Center),
                            maxLines = 1,
                        )
                    }


                }

            }
        }

        // The top tag is only drawn when top_tag is non-empty. An empty string adds nothing to the
        // outer box.
        if (item.top_tag.isNotEmpty()) {
            val brush = Brush.horizontalGradient(
                listOf(
                    Color(0xFFFF2626),
                    Color(0xFFFF8F5F),
                )
            )
            // Only the top-start and bottom-end corners are rounded, at 10dp. The tag is placed at
            // the outer box's top-left, inside the 8dp strip the card leaves above itself, so it
            // overlaps the card's top edge.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(
                        brush = brush, shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 10.dp
                        )
                    )
                    .padding(horizontal = gapSpace, vertical = 1.dp)
            ) {
                // The badge is one line with an ellipsis, and has no width bound of its own beyond
                // the card's width.
                Text(
                    text = item.top_tag,
                    fontSize = 12.sp,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
