/*
 * Draws a row of equal-width recharge-amount tabs from a FirstRechargeViewModel. Each tab is
 * highlighted when its item equals the view model's selectedGoods. Tapping a tab calls
 * selectGoods, which changes that state and so recomposes the row with the new highlight.
 */
package com.teltador.melnolia.pay.firstcharge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.trackClick as clickable
import com.teltador.melnolia.pay.PayUtil

import net.zalrelor.base.api.pay.RechargeItem

@Composable
fun FirstRechargeTabItemView(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    goods: RechargeItem,
    tabSize: Int,
    index: Int,
) {
    // Background and border share one 8.dp rounded shape, so the translucent selected fill stays
    // inside the outline. Padding comes first, so the 8.dp top gap sits outside both.
    val itemModifier = modifier
        .padding(top = 8.dp)
        .background(
            color = if (isSelected) Color(0x1AFF6B57) else Color.Transparent,
            shape = RoundedCornerShape(8.dp)
        )
        .border(
            width = 1.dp,
            color = if (isSelected) Color(0xFFFF254D) else Color(0xFFECEEF3),
            shape = RoundedCornerShape(8.dp)
        )

    Box(
        modifier = itemModifier,
        contentAlignment = Alignment.Center
    ) {
        // Cash goes through toInt before PayUtil.formatAmount, and the unit character is appended.
        // Unselected text uses Color.Unspecified, so it falls back to the inherited text color.
        Text(
            text = "${PayUtil.formatAmount(goods.cash.toInt())}元",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = if (isSelected) Color(0xFFF81148) else Color.Unspecified
        )
    }
}

@Composable
fun FirstRechargeTabView(
    vm: FirstRechargeViewModel,
) {
    val containerModifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .padding(horizontal = 10.dp)

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading goods.value and selectedGoods.value here makes the row recompose after
        // updateGoods or selectGoods. weight(1f) splits the width equally, so three items each get
        // a third.
        vm.goods.value.forEachIndexed { index, goods ->
            FirstRechargeTabItemView(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable {
                        vm.selectGoods(goods)
                    },
                isSelected = vm.selectedGoods.value == goods,
                goods = goods,
                tabSize = vm.goods.value.size,
                index = index
            )
        }
    }
}
