/*
 * Renders one row of a user search result list with Jetpack Compose: an avatar with an optional
 * online dot, the display name with tags, a one-line profile summary, a declaration line and a
 * say-hi button, drawn above a divider. The display name and summary are computed inside remember,
 * so they are built when the row first enters composition and kept across recompositions. A tap
 * anywhere on the row calls itemClick, and a tap on the button calls onSayHiClick; both hand back
 * the same user. The button's state combines the user's own flag with the selection map held by
 * the view model.
 */
package com.teltador.melnolia.user.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ResourceUtils
import com.teltador.baseui.widget.compose.noRippleClickable
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.compose.components.FreeCallTagView
import com.teltador.melnolia.appbase.compose.components.RecentlyActiveTagView
import com.teltador.melnolia.appbase.compose.components.SayHiButton
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage
import com.teltador.melnolia.user.search.UserSearchVM
import util.ext.isNotBlank

/**
 * Both callbacks default to empty lambdas, so a caller may pass only the ones it needs.
 */
@Composable
fun UserSearchListItemView(
    vm: UserSearchVM,
    user: UserInfo,
    onSayHiClick: (info: UserInfo) -> Unit = {},
    itemClick: (info: UserInfo) -> Unit = {},
) {
    // The name comes from UserRemarkManager using the uid and nickname; remember has no keys, so
    // this lookup runs once for this composition slot.
    val remark = remember {
        UserRemarkManager.getRemark(user.uid, user.nickname)
    }
    // Joins the available fields with " | ", and the age is always included. For example, city
    // "Paris", occupation "Designer" and a blank income give "Paris | <age text> | Designer". With
    // a blank city the text starts with the age.
    val content = remember {
        val stringBuilder = StringBuilder()
        if (isNotBlank(user.currentCity)) {
            stringBuilder.append(user.currentCity)
            stringBuilder.append(" | ")
        }
        stringBuilder.append(
            ResourceUtils.getString(
                R.string.app_age_format,
                user.age
            )
        )
        if (!user.occupation.isNullOrBlank()) {
            stringBuilder.append(" | ")
            stringBuilder.append(user.occupation)
        }
        if (!user.income.isNullOrBlank()) {
            stringBuilder.append(" | ")
            stringBuilder.append(user.income)
        }
        stringBuilder.toString()
    }
    // The containsKey check comes before getValue because Kotlin's Map.getValue throws on a
    // missing key. A uid mapped to false, or not present at all, counts as selected only when
    // canPrivateChat is true.
    val hasSelected = user.canPrivateChat ||
            (vm.uidSelection.containsKey(user.uid) && vm.uidSelection.getValue(user.uid))
    // The height is fixed at 95dp, and a Box is used so the divider can be overlaid at the bottom
    // edge of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(95.dp)
            .padding(horizontal = 15.dp)
            .noRippleClickable { itemClick(user) }
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The TopStart alignment positions the avatar, and the status dot overrides it with
            // its own BottomEnd alignment.
            Box(modifier = Modifier.size(70.dp), contentAlignment = Alignment.TopStart) {
                val avatar = user.avatar
                glideRoundedImage(
                    modifier = Modifier.fillMaxSize(),
                    url = avatar,
                )
                // Online indicator dot
                if (user.isOnline()) {
                    // The dot is inset 4dp from the avatar's corner, and its white border keeps it
                    // visible against the image.
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(7.dp)
                            .align(Alignment.BottomEnd)
                            .background(Color(0xFF0AE47B), shape = CircleShape)
                            .border(
                                width = 0.5.dp,
                                color = Color.White,
                                shape = CircleShape,
                            )
                    )
                }
            }
            // weight(1f) gives the text column all the width that is left, so the say-hi button
            // keeps its natural size on the right.
            Column(
                Modifier
                    .padding(start = 15.dp)
                    .weight(1f)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With fill = false the name can shrink and be ellipsized when the tags need
                    // room, but it doesn't stretch, so the tags sit right after a short name.
                    Text(
                        text = remark,
                        modifier = Modifier.weight(1f, fill = false),
                        color = Color(0xFF313131),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (user.isCallable()) {
                        FreeCallTagView(
                            modifier = Modifier.padding(start = 5.dp)
                        )
                    }
                    if (user.isActiveRecently()) {
                        RecentlyActiveTagView(
                            modifier = Modifier.padding(start = 5.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = content,
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // A null declaration is shown as an empty line, so every row keeps the same
                // three-line layout.
                Text(
                    text = user.declaration ?: "",
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The click is attached through the modifier rather than a button callback, so it
            // reports the same user as the row click does.
            SayHiButton(
                modifier = Modifier.noRippleClickable { onSayHiClick(user) },
                canPrivateChat = hasSelected,
            )
        }
        // The divider sits inside the outer Box's horizontal padding, so it is inset 15dp on each
        // side.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            thickness = dimensionResource(id = R.dimen.divider_height),
            color = colorResource(id = R.color.fl_divider_light)
        )
    }
}
