/*
 * Shows two round 70dp avatars side by side, the other user on the left and the signed-in account
 * on the right, with a heart icon over the gap and a title image over their lower edge. Tapping an
 * avatar opens that user's profile through IUserApiService, started from the current activity. The
 * right avatar's URL and uid are read from AccountModel, not passed in.
 */
package com.teltador.melnolia.pay.privilege.ui

import app.account2.AccountModel
import app.activity.ActivityStack
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.compose.components.JBAvatarImage
import com.teltador.melnolia.appbase.compose.components.JBImage
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.user.api.IUserApiService
import net.zalrelor.base.api.userinfo.UserInfo

@Composable
fun IntimacyPrivilegeAvatar(titleIcon: String, targetUser: UserInfo?) {
    // Box children are layered in order, so the Row of avatars is drawn first, then the heart,
    // then the title image on top.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(bottom = 5.dp),
    ) {
        // The Row is 70 + 14 + 70 = 154dp wide, and the Box centers it.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
        ) {
            // 对方头像
            JBAvatarImage(
                modifier = Modifier
                    .size(70.dp)
                    .trackClick {
                        // With no target user the avatar shows an empty URL, and this return
                        // leaves only the click lambda, so nothing opens.
                        targetUser ?: return@trackClick
                        // If no activity is current, the tap is ignored.
                        ActivityStack.getCurrentActivity()
                            ?.let {
                                Axis.getService(IUserApiService::class.java)
                                    .toUserInfoActivity(it, targetUser.uid, null, false)
                            }
                    },
                targetUser?.avatar ?: "",
                radius = 35.dp,
                background = Color(0xFFFF73D0),
                strokeWidth = 2.dp,
                true
            )
            // The heart is also centered in the Box, so its center sits at 77dp, in the middle of
            // this 70–84dp gap.
            Spacer(modifier = Modifier.width(14.dp))
            // 我的头像
            JBAvatarImage(
                modifier = Modifier
                    .size(70.dp)
                    .trackClick {
                        // The account is read again when tapped, and nothing opens if it is null.
                        AccountModel.getUserInfo()
                            ?.let { info ->
                                ActivityStack.getCurrentActivity()
                                    ?.let {
                                        Axis.getService(IUserApiService::class.java)
                                            .toUserInfoActivity(it, info.uid, null, false)
                                    }
                            }
                    },
                AccountModel.getUserInfo()?.avatar ?: "",
                radius = 35.dp,
                background = Color(0xFF69B7FF),
                strokeWidth = 2.dp,
                true
            )
        }

        // The 3dp bottom padding moves the centered heart up by half that amount.
        Image(
            painter = painterResource(R.drawable.intimacy_privilege_icon_small_heart),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .padding(bottom = 3.dp)
        )
        // After the 6dp padding, 16dp of the 22dp height is left, and FillHeight scales the image
        // to that height.
        JBImage(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(22.dp)
                .padding(bottom = 6.dp),
            url = titleIcon,
            contentScale = ContentScale.FillHeight
        )
    }
}
