/*
 * Builds the level centre screen, which has two tabs: wealth level on page 0 and charm level on
 * page 1. UserLevelScreen ties a tab row to a HorizontalPager. Each time the settled page changes,
 * it asks UserLevelVM to load that tab's data. It then shows an error screen, nothing, or a
 * UserLevelPage, depending on that tab's UiState. UserLevelPage stacks the user's avatar and
 * nickname, UserLevelGradientProgressBar, UserLevelLevelInfo, and UserLevelPrivilegeInfo. The bar
 * and the level labels share a fixed 240dp width, so they line up. A loading overlay driven by the
 * view model is drawn on top of everything.
 */
package com.teltador.melnolia.user.level

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.ScreenMetrics
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserLevelUpgradeIcon
import com.teltador.melnolia.appbase.compose.components.WhiteBackButton
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage
import com.teltador.melnolia.appbase.compose.components.jbGlideImage
import com.teltador.melnolia.appbase.compose.components.JBTabRow
import com.teltador.melnolia.appbase.compose.status.commonErrorScreen
import com.teltador.melnolia.appbase.compose.status.defaultLoading
import com.teltador.melnolia.user.R
import app.account2.AccountModel
import kotlinx.coroutines.launch

/**
 * 等级进度条样式(带渐变)
 */
@Composable
fun UserLevelGradientProgressBar(
    targetProgress: Float,
    maxProgress: Float,
    modifier: Modifier = Modifier,
    animationDuration: Int = 500
) {
    val height = 8.dp
    val cornerRadius = 4.dp
    val trackColor = Color(0x33C5371F)
    val progressColors = listOf(
        Color(0xFFFFCEC6),
        Color(0xFFFFFFFF)
    )

    // Converts experience into a 0..1 fraction, clamped so values past the target still draw a
    // full bar. For example, 30 of 120 gives 0.25, and 150 of 120 gives 1.
    val progress = (targetProgress / maxProgress).coerceIn(0f, 1f)
    // Animates from the previous fraction to the new one over animationDuration milliseconds
    // whenever the fraction changes. On first composition it starts at the target value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(animationDuration)
    )

    // The fixed 240dp width matches the Box in UserLevelLevelInfo, so the level labels sit above
    // the two ends of this bar.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .height(height)
            .width(240.dp)
    ) {
        // 背景轨道
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(trackColor)
        )

        // 渐变进度条
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        ) {
            // Only the filled part is drawn here; the track Box beneath shows through for the
            // rest. With a fraction of 0.25, the filled rect is a quarter of the canvas width,
            // about 60dp.
            val progressWidth = size.width * animatedProgress
            drawRoundRect(
                brush = Brush.horizontalGradient(progressColors),
                topLeft = Offset.Zero,
                size = Size(progressWidth, size.height),
                cornerRadius = CornerRadius(cornerRadius.toPx())
            )
        }
    }
}

/**
 * 构建等级信息
 */
@Composable
fun UserLevelLevelInfo(resp: GetUserLevelInfoResp) {
    Box(
        modifier = Modifier.width(240.dp)
    ) {
        // The left group shows the current level plus a pill reading current/next experience, such
        // as "30/120". The pill is padded inside its translucent background.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = resp.currentLevel,
                fontSize = 14.sp,
                color = colorResource(R.color.user_level_wealth_level_text_color)
            )
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(18.dp)
                    .background(
                        color = Color(0x75FFFFFF),
                        shape = RoundedCornerShape(9.dp)
                    )
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "${resp.currentExperience}/${resp.nextLevelExperience}",
                    fontSize = 10.sp,
                    color = colorResource(R.color.user_level_wealth_level_text_color),
                    modifier = Modifier
                )
            }
        }

        // Aligned to CenterEnd inside the same 240dp Box, so the next level name and its icon are
        // pinned to the right edge. They overlap the left group only if both are very wide.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = resp.nextLevel,
                fontSize = 14.sp,
                color = colorResource(R.color.user_level_wealth_level_text_color)
            )
            Spacer(modifier = Modifier.height(2.dp))
            Image(
                painter = painterResource(R.drawable.user_level_icon_wealth_level_up),
                contentDescription = null,
                modifier = Modifier
            )
        }
    }
}

/**
 * 构建财富等级或者魅力等级页面
 * @param currentPage 当前页数--0: 财富等级, 1：魅力等级
 */
@Composable
fun UserLevelPage(infoResp: GetUserLevelInfoResp, currentPage: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))

        // Avatar and nickname come from the signed-in account, not from infoResp, so both tabs
        // show the same user. A missing avatar or nickname falls back to an empty string.
        val avatar = AccountModel.userInfo?.avatar
        glideRoundedImage(
            url = avatar ?: "",
            modifier = Modifier.size(108.dp),
            size = 54.dp,
            showPlaceholder = true,
        )
        Spacer(Modifier.height(14.dp))

        Text(
            text = AccountModel.userInfo?.nickname ?: "",
            fontSize = 18.sp,
            color = Color.White
        )
        Spacer(Modifier.height(20.dp))

        // Experience values are converted to Float so the bar can compute a fractional ratio.
        UserLevelGradientProgressBar(
            targetProgress = infoResp.currentExperience.toFloat(),
            maxProgress = infoResp.nextLevelExperience.toFloat(),
            modifier = Modifier
        )

        Spacer(Modifier.height(10.dp))

        UserLevelLevelInfo(infoResp)
        Spacer(Modifier.height(60.dp))

        // Page 0 uses the wealth guide title image; any other page index uses the charm one.
        Image(
            painter = painterResource(
                if (currentPage == 0) R.drawable.user_level_icon_wealth_guide_title else R.drawable.user_level_icon_charm_guide_title
            ),
            contentDescription = null,
            modifier = Modifier
        )

        Spacer(Modifier.height(40.dp))

        // Lists the level-up tip icons for the current tab, three per row.
        UserLevelPrivilegeInfo(infoResp.levelUpTips)

        // The reward section appears only on the wealth page, and only when rewardTips has text. A
        // charm page never shows it, even if the text is present.
        if (currentPage == 0 && infoResp.rewardTips.isNotEmpty()
        ) {
            Image(
                painter = painterResource(R.drawable.user_level_icon_wealth_privillege_title),
                contentDescription = null,
                modifier = Modifier
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = infoResp.rewardTips,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                color = Color(0xFF333333),
                modifier = Modifier.padding(horizontal = 30.dp)
            )
        }
    }
}

/**
 * 构建特权说明
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserLevelPrivilegeInfo(list: List<UserLevelUpgradeIcon>) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = 3
    ) {
        // Each cell gets a third of the screen width, minus the 30dp horizontal padding on each
        // side. On a 360dp screen that is (360 − 60) / 3 = 100dp, so with maxItemsInEachRow = 3 a
        // full row fills the padded width exactly.
        val width = (ScreenMetrics.widthDp() - 60.dp) / 3
        for (item in list) {
            Column(
                modifier = Modifier.width(width),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                jbGlideImage(
                    url = item.icon,
                    modifier = Modifier.size(64.dp)
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = item.tip,
                    fontSize = 15.sp,
                    color = Color(0xFF333333)
                )
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * 我的-等级中心
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserLevelScreen(vm: UserLevelVM) {
    val tabs = listOf(stringResource(R.string.user_level_tab_welfare), stringResource(R.string.user_level_tab_charm))
    // The page count is read from the tabs list, so the pager has exactly as many pages as tab
    // titles (two here).
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the settled page, so this runs on first composition (loading wealth for page 0) and
    // again every time the user lands on a different tab. Returning to a tab reloads its data.
    LaunchedEffect(pagerState.currentPage) {
        FMLog.instance.debug("UserLevelScreen", "HorizontalPager effect page=${pagerState.currentPage}")
        if (pagerState.currentPage == 0) {
            vm.loadWealthLevelInfo()
        } else {
            vm.loadCharmLevelInfo()
        }
    }

    // Box children are stacked in order: the background image at the bottom, then the content
    // column, then the loading overlay on top.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The header background switches with the selected tab. It is cropped to fill the full
        // width.
        Image(
            painter = painterResource(
                id = if (pagerState.currentPage == 0) R.drawable.user_level_wealth_top_bg else R.drawable.user_level_charm_top_bg
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        Column {
            // This empty spacer takes the status bar's height, so the back button and tabs start
            // below it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            )

            Box(modifier = Modifier.fillMaxWidth()) {
                // Back does not close anything itself; it only sets the view model's finishPage
                // flag to true.
                WhiteBackButton (
                    modifier = Modifier.align(Alignment.CenterStart),
                    onClick = { vm.finishPage.value = true }
                )

                // selectedTabIndex follows the pager, so swiping also moves the tab indicator.
                JBTabRow(
                    modifier = Modifier
                        .width(210.dp)
                        .align(Alignment.Center),
                    tabTitles = tabs,
                    selectedTabIndex = pagerState.currentPage,
                    -1,
                    Int.MAX_VALUE,
                    -1,
                    15.dp,
                    3.dp,
                    36.dp,
                    tabClick = { index ->
                        coroutineScope.launch {
                            // animateScrollToPage is a suspend function, so it runs in the
                            // composition's coroutine scope. When it settles on the new page, the
                            // LaunchedEffect above fires and loads that tab.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                )
            }

            // The lambda's currentPage is the index of the page being composed, not
            // pagerState.currentPage. During a swipe, both pages can be composed at once, each
            // reading its own state.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { currentPage ->
                FMLog.instance.debug("UserLevelScreen", "HorizontalPager page=$currentPage")
                when (currentPage) {
                    0 -> {
                        // Reading .value subscribes this page to the wealth state, so it
                        // recomposes when loading finishes or fails. Retry on error calls the same
                        // loader that the effect uses.
                        val uiState = vm.wealthState.value
                        when (uiState) {
                            is UiState.Error -> commonErrorScreen(
                                errorRetry = vm::loadWealthLevelInfo
                            )
                            is UiState.Loading -> Unit
                            else -> {
                                // For success or any other non-error, non-loading state, the page
                                // is drawn only if data is present. If wealthLevelInfo is null,
                                // the page stays blank.
                                vm.wealthLevelInfo?.let { resp ->
                                    UserLevelPage(resp, 0)
                                }
                            }
                        }
                    }
                    else -> {
                        // Mirrors the wealth branch, using the charm state, data, and loader.
                        val uiState = vm.charmState.value
                        when (uiState) {
                            is UiState.Error -> commonErrorScreen(
                                errorRetry = vm::loadCharmLevelInfo
                            )
                            is UiState.Loading -> Unit
                            else -> {
                                vm.charmLevelInfo?.let { resp ->
                                    UserLevelPage(resp, 1)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Placed last so the loading indicator sits above the pager. Loading inside each page
        // renders nothing, which leaves this overlay as the only loading feedback.
        defaultLoading(vm.loadingState.value)
    }
}
