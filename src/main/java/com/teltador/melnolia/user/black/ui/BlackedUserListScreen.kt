/*
 * Displays a full-screen paged list with pull-to-refresh, driven by the given view model. Each
 * entry is drawn by BlackedUserListItemView, which receives both click callbacks.
 */
package com.teltador.melnolia.user.black.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teltador.framework.core.compose.page.PagingList
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.black.BlackUserListVM

@Composable
fun BlackedUserListScreen(
    vm: BlackUserListVM,
    itemClick: (UserInfo) -> Unit = {},
    cancelBlackClick: (UserInfo) -> Unit
) {
    PagingList(
        controller = vm,
        modifier = Modifier.fillMaxSize(),
        supportPullRefresh = true,
    ) {
        BlackedUserListItemView(it, itemClick, cancelBlackClick)
    }
}
