/*
 * Draws one row of a blocked-users list: a rounded avatar with an online dot, a column of three
 * single-line texts, a button that lifts the block, and a divider along the bottom. The display
 * name and a combined info line are worked out from the UserInfo once per user, and the rest is
 * read straight from it while laying out. Tapping the row passes that same UserInfo to itemClick,
 * and pressing the button passes it to cancelBlackClick. Both callbacks default to doing nothing,
 * so a caller may leave either out.
 */
package com.teltador.melnolia.user.black.ui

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import textutil.StringUtils

import com.teltador.baseui.widget.compose.noRippleClickable
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage

import app.common.ResourceUtils

@Composable
fun BlackedUserListItemView(user: UserInfo, itemClick: ((UserInfo) -> Unit) = {}, cancelBlackClick: ((UserInfo) -> Unit) = {}) {

    // Remembered for this user: the list lays rows out by position, so a slot may get another user
    // (after a row above it is removed) and must show that user's texts.
    val nickname = remember(user) { UserRemarkManager.getRemark(user.uid, user.nickname) }
    // Parts are joined with " | ". The age text comes from a format resource filled with user.age
    // and is always present, so the city puts its separator after itself and occupation and income
    // put theirs before. That way no separator ever leads or trails. For example, a city "A", an
    // empty occupation and an income "B" give "A | <age text> | B".
    val base_info = remember(user) {
        buildString {
            if (StringUtils.hasContent(user.currentCity)) {
                append(user.currentCity)
                append(" | ")
            }
            append(ResourceUtils.getString(R.string.app_age_format, user.age))
            if (!user.occupation.isNullOrBlank()) {
                append(" | ")
                append(user.occupation)
            }
            if (!user.income.isNullOrBlank()) {
                append(" | ")
                append(user.income)
            }
        }
    }

    // The padding comes before noRippleClickable in the chain, so the 15dp strips on each side are
    // not part of the tap area. The divider below is also inset by that padding.
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(95.dp)
            .padding(horizontal = 15.dp)
            .noRippleClickable { itemClick(user) },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center),
        ) {
            // The dot is drawn after the image, so it sits on top of it in the bottom-end corner.
            // It is a 7dp circle with a white rim, held 4dp in from the edges.
            Box(modifier = Modifier.size(70.dp)) {
                glideRoundedImage(
                    modifier = Modifier.fillMaxSize(),
                    url = user.avatar,
                )
                //在线标志, 在线的用户显示
                if (user.isOnline()) {
                    Box(modifier = Modifier.padding(4.dp).size(7.dp).align(Alignment.BottomEnd)
                        .background(Color(0xFF0AE47B), shape = CircleShape)
                        .border(0.5.dp, Color.White, shape = CircleShape),)
                }
            }
            // weight(1f) gives this column all the width left after the 70dp avatar and the 60dp
            // button. Long texts are then cut off with an ellipsis instead of pushing the button
            // out of the row.
            Column(
                modifier = Modifier.padding(start = 15.dp, end = 10.dp)
                    .weight(1f)
            ) {
                Text(
                    text = nickname,
                    color = Color(0xFF313131),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = base_info,
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // A null declaration becomes an empty line, so the column keeps its three-line
                // shape.
                Text(
                    text = user.declaration ?: "",
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            GradientButton(
                modifier =
                    Modifier.width(60.dp)
                        .height(30.dp),
                label = "解除",
                labelStyle =
                    TextStyle(
                        fontSize = 13.sp,
                        color = Color.White,
                    ),
                corner = 30f,
                onClick = { cancelBlackClick(user) },
            )
        }
        // The divider is aligned to the bottom of the 95dp Box and does not depend on the Row. Its
        // colour and thickness come from app resources.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            color = colorResource(R.color.fl_divider_light),
            thickness = dimensionResource(R.dimen.divider_height),
        )
    }
}
