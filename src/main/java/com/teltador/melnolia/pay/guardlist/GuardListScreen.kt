/*
 * Renders a two-tab guard list screen: a header row with a back image, a text link and a tab row,
 * above a horizontal pager whose pages each show one list response. The pager's current page
 * drives loading, since each page change calls vm.getGuardList with true for page 0 and false for
 * page 1. Page 0 reads vm.guardState and vm.guardList, and page 1 reads vm.userState and
 * vm.guardUserList. Tab clicks only scroll the pager, so the page-change effect does all fetching.
 * GuardListPage draws either list the same way.
 */
package com.teltador.melnolia.pay.guardlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.router2.AppRouter
import com.teltador.baseui.widget.compose.trackClick as trackClickable
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.ui.R
import com.teltador.melnolia.appbase.compose.components.JBTabRow
import com.teltador.melnolia.appbase.compose.status.commonEmptyScreen
import com.teltador.melnolia.appbase.compose.status.commonErrorScreen
import com.teltador.melnolia.pay.guarduser.GuardUserActivity
import kotlinx.coroutines.launch
import net.zalrelor.base.api.pay.GetGuardListRsp

@Composable
fun GuardListPage(rsp: GetGuardListRsp) {
    // An empty list shows the shared empty screen instead of an empty LazyColumn.
    if (rsp.list.isEmpty()) {
        commonEmptyScreen()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            items(rsp.list) { item ->
                GuardListScreenItem(
                    item
                ) {
                    // Rows whose user is null ignore clicks. Otherwise the user's uid opens
                    // GuardUserActivity.
                    item.user?.let { u ->
                        GuardUserActivity.launch(u.uid)
                    }
                }
            }
        }
    }
}

@Composable
fun GuardListScreen(vm: GuardListVM) {

    // The order matters. Index 0 pairs with getGuardList(true), guardState and guardList. Index 1
    // pairs with getGuardList(false), userState and guardUserList.
    val tabTitles = listOf("我守护", "被守护")

    // The page count comes from tabTitles.size, so the pager and JBTabRow always agree on two
    // pages.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = {
        tabTitles.size
    })
    val coroutineScope = rememberCoroutineScope()
    // This runs on first composition and again whenever currentPage changes. Going 0 → 1 → 0 calls
    // getGuardList(false) and then getGuardList(true) again, because nothing here skips an already
    // loaded tab.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage == 0) {
            vm.getGuardList(true)
        } else {
            vm.getGuardList(false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6))
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.common_icon_back_black),
                contentDescription = "返回按钮",
                modifier = Modifier
                    .size(40.dp, 50.dp)
                    .trackClickable {
                        // This sets a flag on the view model instead of closing anything directly.
                        vm.finishPage.value = true
                    }
                    .align(Alignment.TopStart)
            )

            Text(
                text = "守护说明",
                style = TextStyle(
                    color = Color(0xFFFF254D),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 15.dp).trackClickable {
                        // The URL comes from vm.guardList, the response page 0 shows. While that
                        // response or its agreement_url is null, tapping does nothing.
                        vm.guardList?.agreement_url?.let { url ->
                            AppRouter.routeUrl(url)
                        }
                    }
            )

            // Passing pagerState.currentPage keeps the highlighted tab in step with swipes as well
            // as taps.
            JBTabRow(
                modifier = Modifier
                    .width(150.dp)
                    .align(Alignment.Center),
                tabTitles,
                pagerState.currentPage,
                0xFF1D1E20.toInt(),
                0x801D1E20.toInt(),
                0xFF1D1E20.toInt(),
                indicatorWidth = 24.dp,
                indicatorHeight = 2.dp,
                tabHeight = 36.dp,
                tabFontSize = 20.sp,
                tabFontWeight = FontWeight.Bold
            ) {
                // animateScrollToPage suspends, so it runs in the remembered scope. The page
                // change it causes then triggers the LaunchedEffect fetch.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { index ->
            if (index == 0) {
                // On Error, the retry screen refetches page 0's list with true.
                if (vm.guardState.value is UiState.Error) {
                    commonErrorScreen {
                        vm.getGuardList(true)
                    }
                } else if (vm.guardState.value is UiState.Content) {

                } else {
                    // Any state other than Error or Content shows vm.guardList once it is
                    // non-null. A null value shows nothing.
                    vm.guardList?.let { data ->
                        GuardListPage(data)
                    }
                }
            } else {
                // Page 1 follows the same pattern, with retry calling getGuardList(false).
                if (vm.userState.value is UiState.Error) {
                    commonErrorScreen {
                        vm.getGuardList(false)
                    }
                } else if (vm.userState.value is UiState.Content) {

                } else {
                    // As with page 0, a null vm.guardUserList leaves the page blank.
                    vm.guardUserList?.let { data ->
                        GuardListPage(data)
                    }
                }
            }
        }
    }
}
