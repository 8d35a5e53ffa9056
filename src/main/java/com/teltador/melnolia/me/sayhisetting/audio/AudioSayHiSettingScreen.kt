/*
 * Shows a list of audio greeting settings over a fixed add button, or the shared empty screen when
 * there are none. Row callbacks pass straight through to each AudioSayHiSettingItem along with the
 * view model's current id and pending count.
 */
package com.teltador.melnolia.me.sayhisetting.audio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.status.commonEmptyScreen
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM

/**
 * The delete and item-click callbacks default to no-ops, so callers must pass them for rows to
 * react.
 */
@Composable
fun AudioSayHiSettingScreen(
    vm: SayHiSettingVM,
    deleteClick: (SayHiSettingItem, index: Int) -> Unit = { _, _ -> },
    onItemClick: (SayHiSettingItem, index: Int) -> Unit = { _, _ -> },
    buttonAddClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (vm.items.value.isEmpty()) {
            commonEmptyScreen()
        } else {
            // The 84dp bottom padding covers the button's 44dp height plus its 20dp bottom margin,
            // with 20dp to spare, so the last row can scroll clear of it.
            LazyColumn(
                modifier = Modifier.padding(bottom = 84.dp).fillMaxSize()
            ) {
                val items = vm.items.value
                // Each row is marked current when its id equals vm.currentId.
                itemsIndexed(items) { index, item ->
                    AudioSayHiSettingItem(index, item, item.id == vm.currentId, vm.pendingCount.value, deleteClick, onItemClick)
                }
            }
        }
        // Declared after the list so it draws on top, and shown in both the empty and non-empty
        // branches.
        GradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                .height(44.dp)
                .align(Alignment.BottomCenter),
            label = stringResource(R.string.say_hi_setting_add),
            corner = 22.dp,
            onClick = buttonAddClick
        )
    }
}
