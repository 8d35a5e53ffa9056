/*
 * Renders one card of an intimacy privilege list with Jetpack Compose. The card shows the intimacy
 * range heading, the description and a fixed row of four privilege icon slots. An avatar badge is
 * overlaid in its top-end corner. The badge pairs the target user's avatar with the avatar from
 * AccountModel.getUserInfo(), with a heart image and the item's title icon stacked over them. No
 * state is held: every value is read from the passed item and user on each composition.
 */
package com.teltador.melnolia.pay.privilege.ui

import app.account2.AccountModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.appbase.compose.components.GlideRoundedImage
import com.teltador.melnolia.appbase.compose.components.JbGlideImage
import com.teltador.melnolia.pay.R
import net.zalrelor.base.api.pay.IntimacyPrivilegeList
import net.zalrelor.base.api.userinfo.UserInfo

@Composable
internal fun IntimacyPrivilegeListItemView(item: IntimacyPrivilegeList, targetUser: UserInfo) {
    // Modifier order matters here. The first padding sits outside the white background, leaving a
    // 12dp gap on the left, top and right and none at the bottom, while the last 16dp padding
    // insets the content.
    Box(
        modifier = Modifier
            .padding(12.dp, 12.dp, 12.dp, 0.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.intimacy_privilege_item_heart),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentHeight()
                )
                Text(
                    text = item.intimacy_range,
                    color = Color(0xFFFF254D),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(10.dp, 0.dp, 0.dp, 0.dp)
                )
            }
            // The description carries literal backslash-n pairs, which become real line breaks, so
            // the text a\nb renders as two lines.
            Text(
                text = item.desc.replace("\\n", "\n"),
                color = Color(0xFF666666),
                fontSize = 14.sp,
                modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // SpaceBetween spreads the four slots across the full width, so the first and last
            // slots touch the edges whatever the number of real privileges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Always four slots; missing privileges leave an empty gap
                for (i in 0 until 4) {
                    // getOrNull yields null past the end of the list. With two privileges, slots 0
                    // and 1 show icons and slots 2 and 3 get spacers. Entries at index 4 and later
                    // are never shown.
                    val privilegeInfo = item.info.getOrNull(i)
                    if (privilegeInfo == null) {
                        // The 50dp spacer keeps an empty slot's share of the row, so the filled
                        // slots keep their positions.
                        Spacer(modifier = Modifier.width(50.dp))
                    } else {
                        PrivilegeIconLabelItem(
                            Modifier,
                            privilegeInfo.icon,
                            privilegeInfo.name
                        )
                    }
                }
            }
        }
        // Declared after the Column inside the same Box, so it draws over the card content, within
        // the 16dp inner padding.
        IntimacyPrivilegeItemAvatar(
            modifier = Modifier.align(Alignment.TopEnd),
            titleIcon = item.icon,
            targetUser = targetUser
        )
    }
}

/**
 * Shows one privilege as a 44dp square image loaded from url, centred above its label.
 */
@Composable
private fun PrivilegeIconLabelItem(modifier: Modifier, url: String, label: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        JbGlideImage(
            Modifier
                .width(44.dp)
                .height(44.dp),
            url
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = label,
            color = Color(0xFFFF254D),
            fontSize = 12.sp
        )
    }
}

@Composable
private fun IntimacyPrivilegeItemAvatar(
    modifier: Modifier = Modifier,
    titleIcon: String,
    targetUser: UserInfo?
) {
    // The children are drawn in order, so the heart covers the avatars and the title icon is on
    // top.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // The 8dp bottom padding lifts the avatar pair so the title icon at the bottom centre sits
        // below it.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(0.dp, 0.dp, 0.dp, 8.dp)
                .align(Alignment.Center)
        ) {
            // The target user's avatar sits on the left with a pink border; a null user or avatar
            // is passed as an empty string.
            GlideRoundedImage(
                Modifier
                    .width(36.dp)
                    .height(36.dp),
                targetUser?.avatar.orEmpty(),
                18.dp,
                Color(0xFFFF73D0),
                1.dp,
                true
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The current account's avatar sits on the right with a blue border; a null result is
            // passed as an empty string.
            GlideRoundedImage(
                Modifier
                    .width(36.dp)
                    .height(36.dp),
                AccountModel.getUserInfo()?.avatar.orEmpty(),
                18.dp,
                Color(0xFF69B7FF),
                1.dp,
                true
            )
        }
        // The 10dp bottom padding shifts the centred heart upward over the gap between the two
        // avatars.
        Image(
            painter = painterResource(id = R.drawable.intimacy_privilege_item_icon_heart),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .padding(0.dp, 0.dp, 0.dp, 10.dp)
        )
        // Only the height is fixed at 15dp, so the title icon's width follows the loaded image.
        JbGlideImage(
            Modifier
                .align(Alignment.BottomCenter)
                .height(15.dp),
            titleIcon
        )
    }
}
