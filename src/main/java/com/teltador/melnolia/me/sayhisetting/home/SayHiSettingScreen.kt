/*
 * Draws the greeting settings as one column. It shows three navigation rows (text, voice,
 * picture), each with a summary read from view-model state, and each reports its type code through
 * itemClick. An AI switch row appears only when a user config is present. The column ends with a
 * fixed explanation box. The composable reads the state values directly, so it recomposes when the
 * view model changes them.
 */
package com.teltador.melnolia.me.sayhisetting.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.JBSettingItemView
import com.teltador.melnolia.appbase.R as AppbaseR
import com.teltador.melnolia.appbase.compose.components.JBSwitchSettingItemView
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM

/**
 * From top to bottom the rows send 1, 3, 2. These codes follow the activity's routing (1 text, 2
 * picture, 3 voice), not the order on screen.
 */
@Composable
fun SayHiSettingScreen(vm: SayHiSettingVM, itemClick: (Int) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Reading type1Summary.value during composition subscribes this row to that state. The
        // voice and picture rows do the same with type3Summary and type2Summary.
        JBSettingItemView(
            modifier = Modifier.height(60.dp),
            title = stringResource(R.string.say_hi_setting_text),
            showArrow = true,
            desc = vm.type1Summary.value,
            onItemClick = {
                itemClick(1)
            }
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.6.dp,
            color = colorResource(id = AppbaseR.color.fl_divider_light)
        )
        JBSettingItemView(
            modifier = Modifier.height(60.dp),
            title = stringResource(R.string.say_hi_setting_voice),
            showArrow = true,
            desc = vm.type3Summary.value,
            onItemClick = {
                itemClick(3)
            }
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.6.dp,
            color = colorResource(id = AppbaseR.color.fl_divider_light)
        )
        JBSettingItemView(
            modifier = Modifier.height(60.dp),
            title = stringResource(R.string.say_hi_setting_picture),
            showArrow = true,
            desc = vm.type2Summary.value,
            onItemClick = {
                itemClick(2)
            }
        )
        // The divider and the switch are both inside let, so neither appears while userConfig is
        // null.
        vm.userConfig.value?.let {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.6.dp,
                color = colorResource(id = AppbaseR.color.fl_divider_light)
            )
            // The minimum height depends on the description: an empty desc gives 60dp and any text
            // gives 80dp. The switch does not hold its own state. It shows aiEnabled and only asks
            // toggleAiConfig to change it.
            JBSwitchSettingItemView(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .heightIn(min = if (it.desc.isEmpty()) 60.dp else 80.dp),
                isChecked = vm.aiEnabled.value,
                title = it.configName,
                desc = it.desc,
                onSwitchChange = {
                    vm.toggleAiConfig()
                }
            )
        }
        // The modifier order matters here. The first padding is an outer margin, then the
        // background fills the rest, and the last 16dp padding is inside the grey box.
        Text(
            text = stringResource(id = R.string.say_hi_setting_desc),
            color = Color(0xFF92969E),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            modifier = Modifier.padding(start = 15.dp, top = 18.dp, end = 15.dp)
                .background(Color(0xFFF9F9F9), RoundedCornerShape(4.dp)).padding(16.dp)
        )

    }
}
