package com.teltador.melnolia.user.search.ui

import androidx.compose.runtime.Composable
import com.teltador.framework.core.compose.page.PagingList
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.search.UserSearchVM

@Composable
fun UserSearchScreen(
    vm: UserSearchVM,
    onSayHiClick: (UserInfo) -> Unit = {},
    itemClick: (UserInfo) -> Unit = {}
) {
    // Load-more is off (a search answers all its users at once); every row gets the same VM and both click callbacks.
    PagingList(vm, supportLoadMore = false) { user ->
        UserSearchListItemView(vm, user, onSayHiClick, itemClick)
    }
}
