/*
 * Lays out the price settings list: message, audio-call and video-call rows separated by thin
 * dividers, with an optional note box below them. Each row shows a price taken from the view
 * model. A tap passes that row's price type to itemClick, and the activity turns it into a price
 * class request.
 */
package com.teltador.melnolia.me.pricesetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.JBSettingItem
import com.teltador.melnolia.me.R

@Composable
fun PriceSettingScreen(vm: PriceSettingVM, itemClick: (Int) -> Unit) {
    Column {
        // Rows run from type 3 down to 1, the reverse of the type numbering. Message is 3, audio
        // call 2 and video call 1, matching the dialog titles in the activity.
        JBSettingItem(modifier = Modifier.height(60.dp), text = stringResource(id = R.string.setting_message_price), value = vm.thirdPrice.value, isActionEnabled = true, onClick = {
            itemClick(3)
        })
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.6.dp, color = colorResource(id = com.teltador.melnolia.appbase.R.color.fl_divider_light))
        JBSettingItem(modifier = Modifier.height(60.dp), text = stringResource(id = R.string.setting_audio_call_price), value = vm.secondPrice.value, isActionEnabled = true, onClick = {
            itemClick(2)
        })
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.6.dp, color = colorResource(id = com.teltador.melnolia.appbase.R.color.fl_divider_light))
        JBSettingItem(modifier = Modifier.height(60.dp), text = stringResource(id = R.string.setting_video_call_price), value = vm.firstPrice.value, isActionEnabled = true, onClick = {
            itemClick(1)
        })
        // The note box is left out entirely while baseInfo is empty, so no blank grey panel is
        // drawn.
        if(vm.baseInfo.value.isNotEmpty()) {
            // The inner padding comes after the background, so the text sits 16dp inside the grey
            // box. The outer padding spaces the box itself from the dividers and screen edges.
            Text(text = vm.baseInfo.value,
                modifier = Modifier
                    .padding(start = 15.dp, top = 18.dp, end = 15.dp)
                    .background(
                        color = Color(0xFFF9F9F9),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(16.dp),
                color = Color(0xFF92969E), fontSize = 14.sp, lineHeight = 20.sp
            )
        }
    }
}
