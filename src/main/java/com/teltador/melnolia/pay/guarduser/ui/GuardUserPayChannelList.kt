/*
 * Draws the payment-method card of the guard-user pay screen in Jetpack Compose: a title row with
 * a link to customer service, then a two-column grid of pay channels taken from
 * PayChannelListResp. The chosen channel is held in the view model's channelInfoState. Each
 * PayChannelItem reports a tap through onClick, which writes that PayChannelInfo into the state,
 * and on recomposition each item's isSelected is worked out again by comparing channelId values.
 * ChannelTag lays a gradient badge over any channel whose activityTips is non-empty.
 */
package com.teltador.melnolia.pay.guarduser.ui

import app.activity.ActivityStack
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.trackClick as trackClickable
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.compose.components.jbGlideImage
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.guarduser.GuardUserVM

/**
 * Badge with a red-to-orange horizontal gradient, rounded only at top-end and bottom-start so its
 * corners match the card's top-right corner where the caller aligns it.
 */
@Composable
private fun ChannelTag(modifier: Modifier, tag: String) {
    Box(
        modifier = modifier.background(
            brush = Brush.horizontalGradient(listOf(Color(0xFFFF2626), Color(0xFFFF8F5F))),
            shape = RoundedCornerShape(topEnd = 4.dp, bottomStart = 4.dp)
        )
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            text = tag, color = Color.White, fontSize = 10.sp,
        )
    }
}

/**
 * Stateless apart from reading and writing vm.channelInfoState, so the same channel stays selected
 * across recompositions as long as the view model lives.
 */
@Composable
fun GuardingUserPayChannelList(vm: GuardUserVM, channelRsp: PayChannelListResp) {
    // Modifier order matters: the first padding is an outer 12dp margin outside the white rounded
    // background, and the padding after background is inner spacing inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(vertical = 16.dp)
    ) {
        // 支付方式+联系客服
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
        ) {
            GuardingUserSessionTitle(stringResource(R.string.guard_user_session_title_payment_methods))
            // Aligned CenterEnd in the same Box as the title, so the link sits on the title's line
            // at the right edge instead of below it.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.CenterEnd)
                    .wrapContentSize()
                    .trackClickable {
                        // If no activity is current, the tap does nothing.
                        ActivityStack.instance.currentActivity?.let {
                            Axis.getService<IMeApiService>(IMeApiService::class.java).toCustomerService(it)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.coin_recharge_icon_customer_service),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = stringResource(id = R.string.guard_user_session_title_contact_customer_service),
                    color = Color(0xCC000000),
                    fontSize = 12.sp
                )
            }
        }
        // The grid below is fixed at 54dp, the height of one item, so the visible area holds one
        // row of two channels; with three channels the third falls in a second row below that 54dp
        // height.
        Spacer(modifier = Modifier.height(20.dp))
        // channel列表
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp)
                .height(54.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // An item counts as selected when its channelId equals the stored channel's id; while
            // channelInfoState is null the right side is null. Two entries with the same channelId
            // would both show as selected.
            itemsIndexed(channelRsp.list) { _, item ->
                PayChannelItem(
                    modifier = Modifier.height(54.dp),
                    info = item,
                    isSelected = item.channelId == vm.channelInfoState.value?.channelId,
                    onClick = { info ->
                        vm.channelInfoState.value = info
                    }
                )
            }
        }
    }
}

/**
 * Holds no state of its own: the caller decides isSelected and handles the tap.
 */
@Composable
fun PayChannelItem(
    modifier: Modifier = Modifier,
    info: PayChannelInfo,
    isSelected: Boolean,
    onClick: (PayChannelInfo) -> Unit
) {
    // Selected cards get a pale red fill and a red border; unselected cards stay white with a
    // light grey border.
    val bgColor = if (isSelected) Color(0xFFFFF5F5) else Color.White
    val borderColor = if (isSelected) Color(0xFFFF254D) else Color(0xFFECEEF3)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor, RoundedCornerShape(8.dp))
            .border(1.5.dp, borderColor, RoundedCornerShape(8.dp))
    ) {
        // The tap handler is on the centred Row that wraps the icon and title, not on the whole
        // Box, so the area it covers follows the Row's size.
        Row(
            modifier = Modifier
                .trackClickable {
                    onClick(info)
                }
                .wrapContentSize()
                .align(alignment = Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            jbGlideImage(modifier = Modifier.size(32.dp), url = info.icon)
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = info.title,
                color = Color(0xCC000000),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Checking isNullOrEmpty first means the !! below cannot throw; a blank but non-empty
        // string still shows a badge.
        if (!info.activityTips.isNullOrEmpty()) {
            ChannelTag(
                Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(1.dp),
                info.activityTips!!
            )
        }
    }
}
