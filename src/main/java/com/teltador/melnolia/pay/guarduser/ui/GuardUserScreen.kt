/*
 * Builds the guard-user purchase page in Jetpack Compose. GuardingUserScreen chooses what to show
 * from the view model's page state. In the Loading case it renders GuardingUserContent and hands
 * it a FlowCollector that receives the content's vertical scroll offset. alphaToArgb turns that
 * offset into a white colour whose alpha grows with scrolling, and the result is kept in
 * remembered state and passed to the top bar, so the bar fades in as the page scrolls. The content
 * reads tips, package, channel and banner data from the view model, shows each section only when
 * its value is non-null, and keeps the buy button pinned over the bottom.
 */
package com.teltador.melnolia.pay.guarduser.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.R as BaseR
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.appbase.compose.components.jbImage
import com.teltador.melnolia.appbase.compose.status.commonErrorScreen
import com.teltador.melnolia.pay.guarduser.GuardUserVM
import com.teltador.melnolia.pay.privilege.ui.IntimacyPrivilegeAvatar
import app.utils.NumberFormatter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lays out a header box whose children are placed by fixed top paddings over a full-width
 * background image, followed by the grey sections. The buy button sits in the outer Box rather
 * than the column, so it stays fixed while the column scrolls beneath it.
 */
@Composable
fun GuardingUserContent(
    vm: GuardUserVM,
    onBuyClick: () -> Unit = {},
    collector: FlowCollector<Int>,
) {
    val stateScrollView = rememberScrollState()

    // Scrollable content with the buy button overlaid at the bottom
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(stateScrollView)
                .background(color = Color(0xFFF8F7F7))
        ) {
            // Reports the scroll offset so the top bar can fade in
            LaunchedEffect(stateScrollView) {
                // snapshotFlow emits the scroll offset in pixels whenever it changes. The effect
                // is keyed on the scroll state, so collection restarts only if that state object
                // changes. The collector receives raw pixels, not an alpha.
                snapshotFlow { stateScrollView.value }.collect(collector)
            }

            // Header: background image, heart icon and the overlapping content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Background image
                jbImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    resId = R.drawable.intimacy_privilege_top_bg,
                    contentScale = ContentScale.FillWidth
                )

                // The heart is 78 dp from the top of the header and the tips column starts at 118
                // dp, so both overlap the background image rather than following it.
                jbImage(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter)
                        .padding(top = 78.dp),
                    resId = R.drawable.intimacy_privilege_icon_heart,
                )

                // Overlapping column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 118.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When the tips state or its tips is null, the avatar and both texts are
                    // skipped and only the grey sections remain.
                    val tips = vm.guardTipsState.value?.tips

                    tips?.apply {
                        IntimacyPrivilegeAvatar(tips.icon, tips.user)

                        Text(
                            modifier = Modifier
                                .padding(bottom = 10.dp),
                            text = stringResource(
                                BaseR.string.intimacy_format,
                                if (intimacy > 0f) {
                                    // Only a positive intimacy is formatted; zero or a negative
                                    // value both show as "0".
                                    NumberFormatter.formatFloat(intimacy)
                                } else {
                                    "0"
                                }
                            ),
                            fontSize = 16.sp,
                            color = Color(0xFFFF254D),
                            fontWeight = FontWeight.Medium
                        )

                        // A missing inner tips text falls back to an empty string rather than
                        // removing the Text.
                        Text(
                            text = tips.tips?.tips ?: "",
                            fontSize = 14.sp,
                            color = Color(0xFFFF254D)
                        )
                    }

                    // Container for Goods List + Rights + Channels (The Grey Background)
                    Box(
                        modifier = Modifier
                            .padding(top = 29.dp)
                            .background(
                                color = Color(0xFFF8F7F7),
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .fillMaxWidth()
                    ) {
                        Column(modifier = Modifier) {

                            // A null package hides both the goods list and the rights view,
                            // because the rights come from the package's privilege.
                            val anglePackage = vm.anglePackage

                            // Goods List
                            anglePackage?.apply {
                                GuardingUserGoodsList(vm, anglePackage)
                            }
                            // Rights View
                            anglePackage?.privilege?.apply {
                                GuardianAngelRightsView(privilege = this)
                            }

                            // Pay Channel List
                            vm.channelList?.apply {
                                GuardingUserPayChannelList(vm, this)
                            }

                            // Leaves 150 dp of extra scroll room so the last section can scroll
                            // clear of the buy button overlaid at the bottom of the outer Box.
                            Spacer(modifier = Modifier.height(150.dp))
                        }
                    }
                }

                // Declared after the column in the same Box, so the banner is drawn over it, 90 dp
                // from the top of the header. It appears only when floating info is non-null.
                vm.floatingInfo.value?.apply {
                    GuardUserScrollingBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 90.dp)
                            .height(32.dp),
                        rsp = this,
                    )
                }
            }
        }


        // Placed after the scrolling column in the outer Box so it draws on top of it. The white
        // background keeps scrolled content from showing through behind the button.
        GuardingUserButton(
            vm,
            Modifier
                .align(Alignment.BottomCenter)
                .background(Color.White)
                .padding(bottom = 12.dp),
            onBuyClick

        )
    }
}

/**
 * Hosts the page-state switch and the top bar, and wires the content's scroll offset into the
 * bar's colour through shared remembered state.
 */
@Composable
fun GuardingUserScreen(
    vm: GuardUserVM,
    onRetryClick: () -> Unit = {},
    onBuyClick: () -> Unit = {},
) {
    // Holds the top bar's ARGB colour. It starts at 0, which is fully transparent, until the first
    // scroll offset arrives.
    val backgroundColor = remember { mutableStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White).statusBarsPadding()
    ) {
        // The content is rendered only in the Loading state. Error shows the shared error screen
        // with the retry callback, and any other state shows an empty Box.
        when (vm.pageState.value) {
            is UiState.Loading -> {
                // Each scroll offset is converted to a colour and written to backgroundColor,
                // which the top bar below reads.
                GuardingUserContent(vm, onBuyClick, FlowCollector { alpha ->
                    backgroundColor.value = alphaToArgb(alpha)
                })
            }

            is UiState.Error -> {
                commonErrorScreen(onRetryClick = onRetryClick)
            }

            else -> {
                Box {}
            }
        }

        // Drawn last in the Box, so it stays above the content and the error screen in every
        // state.
        GuardingUserTopBar(
            backgroundColor.value
        ) {
            // The top bar's callback is what closes the page.
            vm.finishPage.value = true
        }
    }
}

/**
 * Draws a section heading: a 4 by 14 dp rounded bar filled with a red-to-coral linear gradient, a
 * 4 dp gap, then the title in 16 sp medium text at about 80% opaque black.
 */
@Composable
fun GuardingUserSessionTitle(title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 使用渐变
        Box(
            modifier = Modifier
                .width(4.dp)
                .height(14.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFFFF4852), Color(0xFFFF7F6E))
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = title,
            fontSize = 16.sp,
            color = Color(0xCC000000),
            fontWeight = FontWeight.Medium
        )
    }
}


/**
 * Uses the scroll offset directly as the alpha byte over white. For example, an offset of 100 px
 * gives 0x64FFFFFF. Any offset of 255 px or more clamps to 255, and the shift then sets the sign
 * bit, giving the negative Int that stands for fully opaque white. Negative offsets clamp to 0,
 * which is fully transparent.
 */
private fun alphaToArgb(alpha: Int): Int {
    val a = alpha.coerceIn(0, 255)
    return (a shl 24) or 0x00FFFFFF
}
