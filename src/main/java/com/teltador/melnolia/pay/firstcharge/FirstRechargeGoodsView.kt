/*
 * Draws a first-recharge goods card in Compose: a rounded cream panel holding the extra reward's
 * title, a horizontally scrolling row of reward tiles, and a red description line. The public
 * composable reads everything from goods.extra_reward, works out each tile's width from the
 * current screen width, and passes each RewardInfo to the private tile composable. The tile
 * composable draws an icon, a tag banner and a name-amount label. The title, the row and the
 * description are each left out on their own when their data is null or blank.
 */
package com.teltador.melnolia.pay.firstcharge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.screenWidth as currentScreenWidth
import com.teltador.melnolia.appbase.compose.components.jbGlideImage

import net.zalrelor.base.api.pay.RechargeItem
import net.zalrelor.base.api.pay.RewardInfo

import util.ext.isNotBlank

@Composable
fun FirstRechargeGoodsView(modifier: Modifier = Modifier, goods: RechargeItem) {
    // Modifier order matters here: the first padding sits outside the coloured background as a
    // 12dp margin, and the second padding adds 10dp of space inside it above and below the
    // content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .background(
                Color(0xFFFFFCF5),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //2. Extra Reward -> title
        if (goods.extra_reward?.title.isNotBlank()) {
            Text(
                text = goods.extra_reward?.title.orEmpty(),
                color = Color(0xFF3F3F3F),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        val rewards = goods.extra_reward?.rewards

        // A null rewards list skips the whole row, while an empty list still builds a LazyRow with
        // no items.
        rewards?.let { rewards ->
            val horizontalPadding = 100.dp
            val spacing = 20.dp
            // The usable width is the screen width minus a fixed 100dp.
            val availableWidth = currentScreenWidth() - horizontalPadding
            // Worked example for a 360dp screen: 260dp is available. Three or fewer rewards give
            // (260 - 20) / 3 = 80dp per tile. Four or more rewards give 80 - 8 = 72dp per tile.
            val itemWidth = if (rewards.size <= 3) {
                val totalSpacing = spacing
                (availableWidth - totalSpacing) / 3
            } else {
                val rowSpacing = 8.dp
                (availableWidth - spacing) / 3 - rowSpacing
            }
            LazyRow {
                // Every tile gets a 10dp end padding, and only the first tile also gets a 10dp
                // start padding. This leaves 10dp gaps between tiles and at both ends of the row.
                itemsIndexed(rewards) { index, it ->
                    val customModifier = Modifier
                        .padding(
                            start = if (index == 0) 10.dp else 0.dp,
                            end = 10.dp
                        )
                        .width(itemWidth)
                    FirstRechargeGoodsItemView(
                        modifier = customModifier,
                        reward = it,
                        rewardSize = goods.extra_reward?.rewards?.size ?: 0,
                    )
                }
            }
        }

        //3. Extra Reward -> desc
        if (goods.extra_reward?.desc.isNotBlank()) {
            // The description uses the same one-line ellipsis rule as the title, but in red and at
            // a smaller size.
            Text(
                text = goods.extra_reward?.desc.orEmpty(),
                color = Color(0xFFFF2A28),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }

}


/**
 * Draws one reward tile: an icon panel with a tag banner along its bottom, and a one-line label
 * below the panel.
 */
@Composable
private fun FirstRechargeGoodsItemView(modifier: Modifier = Modifier, reward: RewardInfo, rewardSize: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The panel's 8dp rounded background, together with the banner's bottom-only rounding,
        // makes the banner follow the panel's lower corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFFFFEDC7),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // Loads reward.icon as a 48dp image, centred, with 10dp of space above and below.
            jbGlideImage(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 10.dp)
                    .size(48.dp),
                url = reward.icon,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp)
                    .background(
                        Color(0xFFFF2A28),
                        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = reward.tag,
                    color = Color.Black,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Name and amount are joined with no separator, so "Gem" and "5" show as "Gem5".
        Text(
            text = "${reward.name}${reward.amount}",
            color = Color(0xFF825746),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
