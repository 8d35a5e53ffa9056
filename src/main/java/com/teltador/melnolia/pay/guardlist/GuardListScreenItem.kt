/*
 * Draws one guard card: the guard's avatar beside the signed-in user's avatar, a heart over the
 * gap between them and the guard icon along their lower edge, then the intimacy value and, when
 * tips exist, the tip text, an optional button and optional centre and bottom lines. Tapping
 * either avatar opens that person's profile through IUserApiService, using whatever activity
 * ActivityStack reports as current. The card holds no state; the button only forwards the caller's
 * buttonClick, and every value is read from the GuardList item or the account singletons on each
 * recomposition.
 */
package com.teltador.melnolia.pay.guardlist

import app.account.AccountManager
import app.account2.AccountModel
import app.activity.ActivityStack
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.trackClick as onClick
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R as BaseR
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.appbase.compose.components.glideRoundedImage
import com.teltador.melnolia.appbase.compose.components.jbGlideImage
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.user.api.IUserApiService
import net.zalrelor.base.api.pay.GuardList
import app.utils.NumberFormatter

@Composable
fun GuardListScreenItem(
    item: GuardList,
    buttonClick: () -> Unit = {}
)
{
    // Padding placed before background leaves a 20dp margin outside the white rounded card on the
    // sides and bottom, while the later vertical padding is applied inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
            .background(
                Color.White, RoundedCornerShape(8.dp)
            )
            .padding(vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks its children, so the heart and icon are drawn on top of the avatar row
        // rather than below it.
        Box(
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
        ) {
            // Guard's avatar next to the current user's avatar
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center)
            ) {
                // Guard avatar; a null user gives an empty url and makes the tap do nothing.
                glideRoundedImage(
                    modifier = Modifier
                        .size(70.dp)
                        .onClick {
                            // Both the guard user and a current activity must be non-null for the
                            // profile to open; otherwise the tap is silently ignored.
                            item.user?.let {
                                ActivityStack.currentActivity?.let { activity ->
                                    Axis.getService(IUserApiService::class.java)
                                        .toUserInfoActivity(
                                            activity,
                                            it.uid, null, false
                                        )

                                }
                            }
                        },
                    url = item.user?.avatar ?: "",
                    radius = 35.dp,
                    borderWidth = 2.dp,
                    borderColor = Color(0xFFFF73D0),
                )
                Spacer(modifier = Modifier.width(14.dp))
                // The right avatar is always the signed-in user, taking the uid from
                // AccountManager and the avatar from AccountModel, and it is the only one with
                // showVip set.
                glideRoundedImage(
                    modifier = Modifier
                        .size(70.dp)
                        .onClick {
                            ActivityStack.currentActivity?.let { activity ->
                                Axis.getService(IUserApiService::class.java)
                                    .toUserInfoActivity(
                                        activity,
                                        AccountManager.uid, null, false
                                    )
                            }
                        },
                    url = AccountModel.userInfo?.avatar ?: "",
                    radius = 35.dp,
                    borderWidth = 2.dp,
                    borderColor = Color(0xFF69B7FF),
                    showVip = true,
                )
            }

            // Centred over the row, the heart lands across the 14dp spacer; the 3dp bottom padding
            // lifts it slightly above the true centre.
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(0.dp, 0.dp, 0.dp, 3.dp),
                painter = painterResource(id = R.drawable.intimacy_privilege_icon_small_heart),
                contentDescription = null,
            )

            // Of the 22dp height, 6dp is bottom padding, leaving 16dp for the image, which
            // FillHeight scales to that height and which overlaps the avatars' lower edge.
            jbGlideImage(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(22.dp)
                    .padding(0.dp, 0.dp, 0.dp, 6.dp),
                url = item.icon,
                contentScale = ContentScale.FillHeight,
            )
        }

        // Any intimacy of zero or below is shown as the literal "0", so 0 and -3 both display "0";
        // only positive values go through NumberFormatter.formatFloat.
        Text(
            text = stringResource(
                id = BaseR.string.intimacy_format,
                if (item.intimacy > 0) NumberFormatter.formatFloat(item.intimacy) else "0"
            ),
            fontSize = 18.sp,
            color = Color(0xFFFF254D),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 10.dp),
        )

        // When tips is null, everything below the intimacy text is skipped, including the button.
        item.tips?.let {
            Text(
                text = it.tips,
                modifier = Modifier,
                fontSize = 14.sp,
                color = Color(0xFFFF254D),
            )

            // The button appears only when button_visible is set; with the default buttonClick a
            // tap does nothing.
            if (it.button_visible) {
                GradientButton(
                    label = it.button,
                    onClick = buttonClick,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .width(200.dp)
                        .height(44.dp),
                    labelStyle = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    corner = 22.dp
                )
            }

            // Spacer and text are both skipped for an empty string, so no 18dp gap is left behind.
            if (it.center_tips.isNotEmpty()) {
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = it.center_tips,
                    modifier = Modifier,
                    fontSize = 18.sp,
                    color = Color(0xFF111111),
                )
            }

            // Same rule as the centre line: an empty bottom_tips adds neither spacing nor text.
            if (it.bottom_tips.isNotEmpty()) {
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = it.bottom_tips,
                    modifier = Modifier,
                    fontSize = 14.sp,
                    color = Color(0xFF111111),
                )
            }
        }
    }

}
