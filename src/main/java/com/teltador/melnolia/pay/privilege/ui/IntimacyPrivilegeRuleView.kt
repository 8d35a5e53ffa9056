/*
 * Builds the bottom section of the intimacy privilege page from one GetIntimacyPrivilegeRsp: a
 * heading, the response title, one row per privilege item, a rules heading with HTML rule text,
 * and an underlined link. Plain strings use Compose Text. The rule goes through a remembered
 * Android TextView hosted by AndroidView, so setHtmlText can render its markup. Each privilege row
 * receives targetUser unchanged, and tapping the link hands resp.anti_url to AppRouter.
 */
package com.teltador.melnolia.pay.privilege.ui

import android.util.TypedValue
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.router2.AppRouter
import app.viewutil.setHtmlText

import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.pay.R

import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp
import net.zalrelor.base.api.userinfo.UserInfo

@Composable
fun IntimacyPrivilegeRuleView(resp: GetIntimacyPrivilegeRsp, targetUser: UserInfo) {

    // Padding comes before background, so the 25dp top gap stays outside the grey panel, whose top
    // corners are rounded by 16dp.
    Box(
        modifier = Modifier
            .padding(top = 25.dp)
            .background(
                color = Color(0xfff8f7f7),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ).fillMaxWidth()
    ) {
        val context = LocalContext.current
        // The rule text is rendered as HTML, so a classic TextView is kept across recompositions
        val tv = remember {
            // Color and the 14sp size are set once here; later recompositions only replace the
            // text through the AndroidView update block.
            TextView(context).apply {
                setTextColor(0xff666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
        Column {
            SessionTitle(stringResource(R.string.intimacy_privilege_title))
            Text(
                resp.title,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 22.dp, top = 10.dp),
                color = Color(0xffff254d),
                fontSize = 14.sp
            )
            // Rows follow the order of resp.list; an empty list leaves the title directly above
            // the rules heading.
            for (item in resp.list) {
                IntimacyPrivilegeListItemView(item, targetUser)
            }
            SessionTitle(stringResource(R.string.intimacy_privilege_session_title_rule))
            // The factory returns the remembered instance, and update re-applies resp.rule on each
            // recomposition, so a new response refreshes the HTML without creating another
            // TextView.
            AndroidView(
                factory = { tv },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(start = 22.dp, top = 10.dp, end = 22.dp)
                    .wrapContentHeight(),
                update = { it.setHtmlText(resp.rule) }
            )
            // Tapping this underlined label routes to resp.anti_url; its 40dp bottom padding ends
            // the panel.
            Text(
                resp.anti_button, modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 22.dp, top = 20.dp, bottom = 40.dp)
                    .trackClick(true) { AppRouter.routeUrl(resp.anti_url) },
                style = TextStyle(
                    color = Color(0xffff254d),
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}
