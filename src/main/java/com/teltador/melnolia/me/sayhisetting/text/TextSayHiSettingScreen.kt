/*
 * Draws a list of text items from the view model, each with a delete action, plus an add button
 * pinned to the bottom. sayHiSettingScreen reads vm.items.value: an empty list shows
 * commonEmptyScreen, otherwise a LazyColumn of white rounded cards, each holding the item's
 * content, a sayHiSettingDeleteButton and, when item.isInReview() is true, a
 * sayHiSettingReviewTag. No click is handled here; both actions go to the callbacks the caller
 * supplies.
 */
package com.teltador.melnolia.me.sayhisetting.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.status.commonEmptyScreen
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM

@Composable
fun sayHiSettingScreen(
    vm: SayHiSettingVM,
    deleteClick: (SayHiSettingItem, index: Int) -> Unit,
    buttonAddClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (vm.items.value.isEmpty()) {
            commonEmptyScreen()
        } else {
            // The 84dp bottom padding keeps the last card clear of the add button, which takes
            // 44dp of height plus 20dp bottom padding, 64dp in all, leaving a 20dp gap.
            LazyColumn(modifier = Modifier.padding(bottom = 84.dp).fillMaxSize()) {
                // The index passed to deleteClick is the item's position in the list as drawn in
                // this composition.
                itemsIndexed(vm.items.value) { index, item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                            .background(Color.White, RoundedCornerShape(16.dp))
                    ) {
                        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(item.content, color = Color(0xFF333333), fontSize = 15.sp, modifier = Modifier.weight(1f).padding(end = 16.dp))
                            sayHiSettingDeleteButton(onClick = { deleteClick(item, index) })
                        }
                        if (item.isInReview()) {
                            // The card's padding comes before its background, so TopEnd here is
                            // the card's own top-end corner, whose 16dp rounding the tag's topEnd
                            // shape repeats.
                            sayHiSettingReviewTag(modifier = Modifier.align(Alignment.TopEnd))
                        }
                    }
                }
            }
        }
        // Placed after the list in the Box, the button is drawn over it and shows in both the
        // empty and the filled state; corner 22f is half the 44dp height.
        GradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                .height(44.dp)
                .align(Alignment.BottomCenter),
            label = stringResource(R.string.say_hi_setting_add),
            corner = 22f,
            onClick = buttonAddClick
        )
    }
}

@Composable
fun sayHiSettingDeleteButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area around the label takes clicks too.
    Text(
        stringResource(R.string.say_hi_setting_delete_button),
        color = Color(0xFF666666),
        fontSize = 12.sp,
        modifier = modifier
            .background(Color(0xFFF2F2F2), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    )
}

@Composable
fun sayHiSettingReviewTag(modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.say_hi_setting_label_review),
        color = Color.White,
        fontSize = 10.sp,
        modifier = modifier
            .background(Color(0xFFFF7167), RoundedCornerShape(topEnd = 16.dp, bottomStart = 8.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
