/*
 * Shows VisitMeVM's data as a full-width paging list with pull-to-refresh, drawing each entry as a
 * VisitMeListItemView and passing its clicks to itemClick, which does nothing by default.
 */
package com.teltador.melnolia.message.visitme.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teltador.framework.core.compose.page.PagingList
import com.teltador.melnolia.appbase.repositories.message.pojo.VisitUserInfo
import com.teltador.melnolia.message.visitme.VisitMeVM

@Composable
fun VisitMeListScreen(vm: VisitMeVM, itemClick: (item: VisitUserInfo) -> Unit = {}) {
    PagingList(controller = vm, modifier = Modifier.fillMaxWidth(), supportPullRefresh = true) { item ->
        VisitMeListItemView(
            user = item,
            itemClick = {
                itemClick(it)
            }
        )
    }
}
