/*
 * Draws one row of a visitor list: a square avatar with an online dot, a bold name line with
 * optional tags, a grey summary line, and the visit time with a repeat count. The name and summary
 * strings are built once per composition with remember, then read by the Text calls below. A tap
 * anywhere on the 80dp row passes the same user to itemClick.
 */
package com.teltador.melnolia.message.visitme.ui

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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.auth.EGender
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.compose.components.FreeCallTagView
import com.teltador.melnolia.appbase.compose.components.JBImage
import com.teltador.melnolia.appbase.compose.components.RecentlyActiveTagView
import com.teltador.melnolia.appbase.repositories.message.pojo.VisitUserInfo
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import app.misc.UserInfoFormatter as HeightFormatter
import app.common.getString
import util.ext.isNotBlank as checkAvailable

@Composable
fun VisitMeListItemView(user:VisitUserInfo, onSayHiClick: (VisitUserInfo) -> Unit = {}, itemClick:(VisitUserInfo) -> Unit = {}) {
    // remember has no key, so the remark is looked up once when this item enters composition and
    // is not looked up again if a different user is passed to the same composition slot.
    val remark = remember {
        UserRemarkManager.getRemark(user.uid, user.nickname)
    }

    // "city | age | height" for women, "city | age | income" otherwise; missing parts are skipped
    val subInfo = remember {
        val sb = StringBuilder()
        val hasCity = user.currentCity.checkAvailable()
        if (hasCity) {
            sb.append(user.currentCity)
        }

        // The separator goes before the age only when a city was written. So a user with a blank
        // city shows the age string first with no leading " | ".
        if (!hasCity) {
            sb.append(R.string.app_age_format.getString(user.age))
        } else {
            sb.append(" | ")
            sb.append(R.string.app_age_format.getString(user.age))
        }

        // Only one of height and income can appear. A female user with height 0 or less gets no
        // third part. Any other user gets no third part when income is null or blank. Example:
        // city present, female, height 165 gives city, " | ", age, " | ", then the formatted
        // height.
        if (user.sex == EGender.FEMALE.value) {
            if (user.height > 0) {
                sb.append(" | ")
                sb.append(HeightFormatter.formatHeight(user.height))
            }
        } else {
            if (!user.income.isNullOrBlank()) {
                sb.append(" | ")
                sb.append(user.income)
            }
        }

        sb.toString()
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(80.dp)
        .padding(horizontal = 15.dp)
        .trackClick {
            itemClick(user)
        }) {
        // The Row is centred inside the fixed 80dp Box, so the 68dp avatar leaves 6dp above and
        // below.
        Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier
                .size(68.dp)) {
                JBImage(modifier = Modifier.fillMaxSize(), url = user.avatar, radius = 7.dp, isAvatar = true)
                if (user.isOnline)
                    // The dot is drawn only while isOnline is true. It is 7dp after 4dp of
                    // padding, pinned to the avatar's bottom-end corner. The green fill comes
                    // before the 0.5dp white ring, so the ring is drawn on top.
                    Box(modifier = Modifier
                        .padding(4.dp)
                        .size(7.dp)
                        .align(Alignment.BottomEnd)
                        .background(Color(0xFF0AE47B), CircleShape)
                        .border(0.5.dp, Color.White, CircleShape))
            }

            Column(modifier = Modifier
                .padding(start = 15.dp)
                .weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = remark,
                        modifier = Modifier.weight(1f, fill = false),
                        color = Color(0xFF1D1E20),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (user.isCallable) {
                        FreeCallTagView(modifier = Modifier.padding(start = 5.dp))
                    }

                    if (user.isActiveRecently) {
                        RecentlyActiveTagView(modifier = Modifier.padding(start = 5.dp))
                    }
                }

                Spacer(modifier = Modifier.height(5.dp))

                Text(
                    text = subInfo,
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(5.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = TimeFormatUtil.formatMessageTime(user.visitTime * 1000),
                        color = Color(0xFFBABABA),
                        fontSize = 14.sp
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        text = if (user.count > 1) {
                            stringResource(com.teltador.melnolia.message.R.string.visit_me_count_format, user.count)
                        } else "",
                        color = colorResource(R.color.theme_color),
                        fontSize = 14.sp
                    )
                }

            }
        }

        // The Divider is aligned to the bottom of the padded Box, so it is inset 15dp on both
        // sides, like the row content.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            thickness = dimensionResource(R.dimen.divider_height),
            color = colorResource(R.color.fl_divider_light))
    }
}
