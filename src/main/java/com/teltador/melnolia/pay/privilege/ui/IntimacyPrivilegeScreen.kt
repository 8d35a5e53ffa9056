/*
 * Draws a scrollable privilege page under a fixed title bar whose background and foreground fade
 * in as the page scrolls. IntimacyPrivilegeScreen picks what to draw from the view model's
 * pageState, and IntimacyPrivilegeScreenContent turns each scroll offset into a packed white
 * colour through whiteWithAlpha. That colour lands in barColorState, which is read back as
 * BaseScreen's alpha, so the content and the bar share one piece of state. The content shows an
 * avatar, an intimacy line, optional tips, a button that opens GuardUserActivity for targetUid,
 * and a rule view. Every part of it is skipped when its view model data is null.
 */
package com.teltador.melnolia.pay.privilege.ui

import androidx.compose.foundation.ScrollState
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.compose.BaseScreen
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.components.JBImage
import com.teltador.melnolia.appbase.compose.status.ComposeStatusOverlay
import com.teltador.melnolia.appbase.compose.status.ComposeStatusUI
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.guarduser.GuardUserActivity
import com.teltador.melnolia.pay.privilege.IntimacyPrivilegeVM

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stacks three layers in one Box: the state-dependent body, the title bar, and the status overlay.
 * Later children of a Box are drawn above earlier ones, so the bar always covers the top of the
 * scrolling content.
 */
@Composable
fun IntimacyPrivilegeScreen(
    targetUid: Long,
    vm: IntimacyPrivilegeVM,
    errorRetry: (() -> Unit)? = null,
    closeClick: () -> Unit
) {
    // Holds the packed ARGB int from whiteWithAlpha. Scroll 0 gives 0x00FFFFFF,
    // 128 gives 0x80FFFFFF, and 300 is clamped to 255, giving 0xFFFFFFFF (-1 as Int). The same
    // value is passed to BaseScreen as both bgAlpha and fgAlpha.
    val barColorState = remember { mutableStateOf(0) }
    // Created here rather than inside the content, so the scroll position survives while the
    // content is left out of composition and comes back.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // The Loading branch draws the page only once vm.privilege is set. Error shows the status
        // UI with errorRetry as its retry action, and any other state shows a plain white box.
        when (vm.pageState.value) {
            is UiState.Loading -> {
                if (vm.privilege != null) {
                    IntimacyPrivilegeScreenContent(
                        targetUid = targetUid,
                        vm = vm,
                        scrollState = scrollState,
                        collector = { barColorState.value = whiteWithAlpha(it) })
                }
            }
            is UiState.Error -> {
                ComposeStatusUI(
                    modifier = Modifier.background(Color.White),
                    retryBlock = errorRetry
                )
            }
            else -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {}
            }
        }
        // Both alphas come from the same barColorState value. At scroll 0 the value has alpha 0,
        // so the bar starts see-through.
        BaseScreen(
            titleStrId = R.string.intimacy_privilege_title,
            bgAlpha = barColorState.value,
            fgAlpha = barColorState.value,
            closeClick = closeClick
        )
        // Drawn last, so vm.loadingState's overlay sits above both the page and the bar.
        ComposeStatusOverlay(vm.loadingState.value)
    }
}

/**
 * Emits each change of the scroll offset to collector and lays out the header and rules in one
 * vertically scrolling column. The scrollState it receives is the one the caller remembers.
 */
@Composable
fun IntimacyPrivilegeScreenContent(
    targetUid: Long,
    vm: IntimacyPrivilegeVM,
    scrollState: ScrollState,
    collector: FlowCollector<Int>
) {
    // verticalScroll comes before background in the modifier chain, so the grey fill scrolls with
    // the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(Color(0xFFF8F7F7))
    ) {
        // Keyed on the scrollState instance, so scrolling alone never restarts it. It lives inside
        // the content, so collection stops whenever the content leaves composition, and barColorState
        // keeps its last value.
        LaunchedEffect(scrollState) {
            // snapshotFlow emits the current offset first and then each new distinct value, and
            // the collector lambda runs for each one. For example, scrolling to 40 px stores
            // whiteWithAlpha(40), which is 0x28FFFFFF.
            snapshotFlow { scrollState.value }.collect(collector)
        }
        /*
        *   Header
        * */
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            JBImage(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                R.drawable.intimacy_privilege_top_bg,
                ContentScale.FillWidth
            )
            // The heart and the text column below are both offset from the top of the header Box
            // and drawn over the full-width background image.
            JBImage(
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
                    .padding(top = 78.dp),
                R.drawable.intimacy_privilege_icon_heart
            )
            // The 118 dp top padding puts the avatar and texts below the heart, which is padded 78
            // dp from the same top edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 118.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When vm.guardTips or its tips is null, the avatar, intimacy line and all tip
                // texts are skipped together.
                val guardList = vm.guardTips?.tips
                if (guardList != null) {
                    IntimacyPrivilegeAvatar(guardList.icon, guardList.user)
                    Text(
                        text = stringResource(
                            com.teltador.melnolia.appbase.R.string.intimacy_format,
                            guardList.intimacy
                        ),
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color(0xFFFF254D),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The nested tips object is optional on its own, so the intimacy line can show
                    // without any tip texts or button.
                    val guardTips = guardList.tips
                    if (guardTips != null) {
                        Text(
                            text = guardTips.tips,
                            color = Color(0xFFFF254D),
                            fontSize = 14.sp
                        )
                        // The button appears only when button_visible is true, and its label is
                        // the server-given button text.
                        if (guardTips.button_visible) {
                            GradientButton(
                                Modifier
                                    .padding(top = 20.dp)
                                    .width(200.dp)
                                    .height(44.dp),
                                guardTips.button,
                                TextStyle(
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                ),
                                22.dp
                            ) {
                                // Opens the guard page for the same targetUid this screen was
                                // opened with.
                                GuardUserActivity.launch(targetUid)
                            }
                        }
                        // Each trailing text and its 18 dp spacer show only when the text is
                        // non-empty, so an empty field leaves no gap.
                        if (guardTips.center_tips.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(18.dp))
                            Text(
                                text = guardTips.center_tips,
                                color = Color(0xFF111111),
                                fontSize = 18.sp
                            )
                        }
                        if (guardTips.bottom_tips.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(18.dp))
                            Text(
                                text = guardTips.bottom_tips,
                                color = Color(0xFF111111),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                // The rule view needs the user from the same tips object and a non-null privilege,
                // and it is dropped if either is missing.
                val userInfo = vm.guardTips?.tips?.user
                val privilege = vm.privilege
                if (userInfo != null && privilege != null) {
                    IntimacyPrivilegeRuleView(privilege, userInfo)
                }
            }
        }
    }
}


/**
 * Renders a section heading: a 4 by 14 dp rounded bar with a red gradient, then a bold title,
 * inset 22 dp from the start and 35 dp from the top.
 */
@Composable
fun SessionTitle(title: String) {
    Row(
        modifier = Modifier.padding(start = 22.dp, top = 35.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // linearGradient without offsets runs from the top-left to the bottom-right corner of this
        // small bar.
        Box(
            modifier = Modifier
                .width(4.dp)
                .height(14.dp)
                .background(
                    Brush.linearGradient(listOf(Color(0xFFFF4852), Color(0xFFFF7F6E))),
                    RoundedCornerShape(10.dp)
                )
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = Color(0xCC000000)
        )
    }
}

// White whose alpha is the clamped scroll offset.
private fun whiteWithAlpha(alpha: Int) = alpha.coerceIn(0, 255) shl 24 or 0xffffff
