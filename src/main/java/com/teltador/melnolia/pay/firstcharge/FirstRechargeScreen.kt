/*
 * Builds the first-recharge purchase dialog in Compose from values held on FirstRechargeViewModel.
 * FirstRechargeScreen stacks a title image, a white card and a close icon. The card holds tabs,
 * the selected goods, a two-column grid of pay channels and a confirm button. Channel choice and
 * the agreement flag are written straight back into the view model's values, and the screen reads
 * them from there when it draws.
 */
package com.teltador.melnolia.pay.firstcharge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.compose.components.jbImage
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.guarduser.ui.PayChannelItem

@Composable
internal fun FirstRechargePayChannelListView(
    vm: FirstRechargeViewModel,
    list: List<PayChannelInfo>,
    modifier: Modifier = Modifier
) {
    // The grid is fixed at 54.dp tall, the same height as one item. Only one row of two channels
    // is fully visible, and any further channels sit in rows that scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .height(54.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        itemsIndexed(list) { _, info ->
            val selected = info == vm.selectedChannel.value
            PayChannelItem(
                modifier = Modifier
                    .height(54.dp),
                info = info,
                isSelected = selected,
                onClick = { channel ->
                    vm.selectedChannel.value = channel
                }
            )
        }
    }
}

@Composable
internal fun FirstRechargeScreen(
    vm: FirstRechargeViewModel,
    closeClick: () -> Unit,
    onBuyClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        jbImage(
            modifier = Modifier.fillMaxWidth().height(68.dp),
            resId = if (vm.selectedIndex.toString() == "1") {
                R.drawable.first_recharge_title_bg
            } else {
                R.drawable.daily_first_recharge_title_bg
            },
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        bottomEnd = 24.dp,
                        bottomStart = 24.dp,
                    )
                )
                .padding(
                    vertical = 10.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            FirstRechargeTabView(vm = vm)
            // The goods section is left out entirely while no goods are selected, so the channel
            // grid moves up.
            vm.selectedGoods.value?.let {goods ->
                FirstRechargeGoodsView(goods = goods)
            }
            // The channel list is read from the view model on every draw, so an empty list leaves
            // an empty grid of fixed height.
            FirstRechargePayChannelListView(vm, vm.channels.value)
            FirstRechargeConfirmButton(
                modifier = Modifier.padding(
                    top = 10.dp
                ),
                agreementChecked = vm.ready.value,
                onAgreementCheckedToggle = { vm.ready.value = !vm.ready.value },
                onBuyClick = onBuyClick,
            )
        }
        jbImage(
            modifier = Modifier
                .padding(10.dp)
                .trackClick {
                    closeClick()
                },
            resId = R.drawable.first_recharge_icon_close,
        )
    }
}
