/*
 * Shows the view model's picture greeting entries in a four-column grid whose height is capped at
 * three rows. Each entry is drawn by PictureSayHiSettingItem, which receives the entry, its
 * position and both callbacks so that delete and tap events reach the caller.
 */
package com.teltador.melnolia.me.sayhisetting.picture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM

/**
 * Both callbacks default to no-ops, so a caller can pass only the one it handles.
 */
@Composable
fun PictureSayHiSettingScreen(
    vm: SayHiSettingVM,
    itemDeleteClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> },
    itemClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> },
){

    // The same gap is used between rows, between columns and in the size arithmetic below.
    val space: Dp = 8.dp

    // Largest cell the screen allows: 16dp side padding on both sides and three gaps across four columns.
    val cellSize: Dp = (LocalConfiguration.current.screenWidthDp.dp - 32.dp - space * 3) / 4

    // On a 360dp-wide screen, cellSize is (360 - 32 - 24) / 4 = 76dp, which gives a height cap of
    // 76 * 3 + 16 = 244dp.
    LazyVerticalGrid(columns = GridCells.Fixed(4)
        , Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(max = cellSize * 3 + space * 2)
        , verticalArrangement = Arrangement.spacedBy(space)
        , horizontalArrangement = Arrangement.spacedBy(space)
    ) {

        vm.items.value.apply {

            // The index is the entry's position in the current list.
            itemsIndexed(this){index,item->

                // Keyed by item id so moved or removed entries keep their own state
                key(item.id) {
                    PictureSayHiSettingItem(index, item, itemDeleteClick, itemClick)
                }

            }
        }
    }
}
