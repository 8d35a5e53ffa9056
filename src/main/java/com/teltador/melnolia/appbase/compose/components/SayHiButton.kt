/*
 * Draws a 32dp-high button whose background image, icon, label and text color all switch on
 * canPrivateChat between a chat look and a say-hi look. A Row holding the icon, a 2dp spacer and
 * the label is laid over the background image. It has no click handling of its own, so any action
 * must come through the passed modifier.
 */
package com.teltador.melnolia.appbase.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.dimensionResourceSp
import com.teltador.melnolia.appbase.R

@Composable
fun SayHiButton(modifier: Modifier = Modifier,
                canPrivateChat: Boolean,
) {
    // The Box stacks its children in order, so the background image is drawn first and the Row is
    // drawn on top of it.
    Box(
        modifier = modifier
            .height(32.dp)
    ) {
        Image(
            painter = painterResource(id = if (canPrivateChat) { R.drawable.chat_button_bg } else { R.drawable.say_hi_button_bg }),
            contentDescription = null
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When canPrivateChat is true the label is a fixed literal; otherwise it comes from
            // the say_hi string resource, so only that branch follows resource localization.
            val text = if (canPrivateChat) {
                "私聊"
            } else {
                stringResource(id = R.string.say_hi)
            }
            // The 1dp top padding moves the icon down relative to the vertically centered text.
            Image(
                painter = painterResource(id = if (canPrivateChat) { R.drawable.icon_chat } else { R.drawable.icon_say_hi }),
                contentDescription = null,
                modifier = Modifier.padding(top = 1.dp)
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text,
                color = colorResource(id = if( canPrivateChat) { R.color.say_hi_button_chat_text_color } else { R.color.say_hi_button_sayhi_text_color }),
                fontSize = dimensionResourceSp(id = R.dimen.say_hi_button_text_size)
            )
        }
    }
}
