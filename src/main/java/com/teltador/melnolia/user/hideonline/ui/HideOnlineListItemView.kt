/*
 * Draws one row of the hide-online list: the avatar with an online dot, three one-line texts, a
 * cancel button, and a divider along the bottom. The display name and the info line are built once
 * for each user with remember, and the Composable only reads them. A tap on the row and a tap on
 * the button go to two separate callbacks, and both pass the row's user.
 */
package com.teltador.melnolia.user.hideonline.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ResourceUtils
import com.teltador.baseui.widget.compose.noRippleClickable
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage
import com.teltador.melnolia.user.R as UserR
import net.zalrelor.base.api.userinfo.UserInfo
import util.ext.isNotBlank

/**
 * Both callbacks do nothing by default, so a caller can pass only the ones it needs.
 */
@Composable
fun HideOnlineListItemView(
    user: UserInfo,
    itemClick: (UserInfo) -> Unit = {},
    cancelBlackClick: (UserInfo) -> Unit = {}
){
    // Remembered for this user: the list lays rows out by position, so a slot may get another user
    // (after a row above it is removed) and must show that user's texts.
    val remark  =  remember(user) { UserRemarkManager.getRemark(user.uid, user.nick)}

    // Also remembered for this user. Age is always present; the optional parts get " | " before or
    // after them only when shown, so the text never starts or ends with a separator. For example,
    // a user with a city and an occupation but no income gives "<city> | <age> | <occupation>".
    val infoText = remember(user) {
        StringBuilder()
            .apply {
                // The separator goes after the city because the age is always appended next, so it
                // never ends up at the end of the text.
                if(user.ip_city.isNotBlank() != false){
                    this.append(user.ip_city).append(" | ")
                }
                this.append(
                    ResourceUtils.getString(R.string.app_age_format, user.age)
                )

                // A missing extra_info counts the same as a blank occupation, so nothing is
                // appended for either.
                if(!user.extra_info?.occupation.isNullOrBlank()){
                    this.append(" | ").append(user.extra_info?.occupation)
                }

                // This check means the same as the occupation check above, written another way, so
                // a null extra_info or a blank income adds nothing.
                if(user.extra_info?.income.isNullOrBlank().not()){
                    this.append(" | ").append(user.extra_info?.income)
                }
            }.toString()
    }

    // The height is fixed at 95dp whatever the content, so every row is the same height. The
    // horizontal padding comes after the size, so the content and the divider are both inset 15dp
    // from each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(95.dp)
            .padding(horizontal = 15.dp)
            .noRippleClickable {
                itemClick(user)
            }
    ) {

        // The Row and the divider are both children of the Box, so the divider is drawn over the
        // bottom edge and takes no height from the row's content.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 70dp Box holds the avatar, and the online dot is laid over its corner inside the
            // same bounds.
            Box(
                modifier = Modifier.size(70.dp)
            ) {
                glideRoundedImage(
                    url = user.avatar,
                    modifier = Modifier.fillMaxSize(),
                )

                // The padding comes before size and background, so the 7dp dot sits 4dp in from
                // the bottom-end corner of the avatar rather than touching the edge.
                if (user.online) {
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(7.dp)
                            .align(Alignment.BottomEnd)
                            .background(Color(0xFF0AE47B), CircleShape)
                            .border(0.5f.dp, Color.White, CircleShape)
                    )
                }
            }

            // weight(1f) gives the texts only the width left after the 70dp avatar and the 75dp
            // button. Long texts are then cut off with an ellipsis instead of pushing the button
            // out of the row.
            Column(modifier = Modifier
                .padding(start = 15.dp, end = 10.dp)
                .weight(1f)
            ) {
                Text(
                    text = remark,
                    fontSize = 17.sp,
                    color = Color(0xFF313131),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = infoText,
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(5.dp))
                // When extra_info or its declaration is null, the line is shown as empty text.
                Text(
                    text = user.extra_info?.declaration?:"",
                    fontSize = 14.sp,
                    color = Color(0xFF999999),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The button reports the same user as a row tap, but through cancelBlackClick, so the
            // caller can tell the two actions apart.
            GradientButton(
                modifier = Modifier
                    .width(75.dp)
                    .height(30.dp),
                label = stringResource(UserR.string.cancel_hide_online_button_label),
                labelStyle = TextStyle(
                    fontSize = 13.sp,
                    color = Color.White,
                ),
                corner = 30f,
                onClick = {
                    cancelBlackClick(user)
                }
            )
        }


        // The thickness and colour come from shared app resources, so this divider matches the
        // others that use them.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            thickness = dimensionResource(id = R.dimen.divider_height),
            color = colorResource(id = R.color.fl_divider_light),
        )
    }

}
