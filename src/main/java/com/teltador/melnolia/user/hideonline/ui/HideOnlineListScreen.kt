/*
 * Renders a view model's users as a full-screen paged list, drawing one HideOnlineListItemView per
 * user and passing row taps and the cancel action to the caller's callbacks.
 */
package com.teltador.melnolia.user.hideonline.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.teltador.framework.core.compose.page.PagingList
import com.teltador.melnolia.user.hideonline.HideOnlineListVM

import net.zalrelor.base.api.userinfo.UserInfo

@Composable
fun HideOnlineListScreen(
    vm: HideOnlineListVM,
    itemClick: (UserInfo) -> Unit = {},
    cancelBlackClick: (UserInfo) -> Unit,
) {
    // Pull-to-refresh is on and load-more is off, so data is requested only through refreshes.
    PagingList(controller = vm,
        modifier = Modifier.fillMaxSize(),
        supportPullRefresh = true,
        supportLoadMore = false,
        itemContent = { item ->
            HideOnlineListItemView(
                user = item,
                itemClick = itemClick,
                cancelBlackClick = cancelBlackClick,
            )
        })
}
