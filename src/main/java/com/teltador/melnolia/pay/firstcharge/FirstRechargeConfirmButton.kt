/*
 * Draws the first-recharge purchase button with an agreement row beneath it. The composable holds
 * no state. The caller owns agreementChecked and must flip it in onAgreementCheckedToggle, or the
 * box never changes. The buy tap is passed to onBuyClick whatever the agreement state, so any
 * check that the agreement is accepted belongs to the caller. Tapping the agreement text opens the
 * recharge agreement web page on the current activity through ICommonApiService.
 */
package com.teltador.melnolia.pay.firstcharge

import app.activity.ActivityStack
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.service.ICommonApiService
import app.url.UrlConstant

@Composable
fun FirstRechargeConfirmButton(
    modifier: Modifier = Modifier,
    agreementChecked: Boolean = false,
    onAgreementCheckedToggle: () -> Unit = {},
    onBuyClick: () -> Unit = {},
) {
    // spacedBy puts 12dp between the button and the agreement row, on top of the button's own 12dp
    // top padding.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), modifier = modifier) {
        // The padding comes before height and background, so the gradient pill is exactly 54dp
        // tall. It is inset 22dp on each side, and its 27dp corner radius, half the height, gives
        // fully round ends.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp)
                .padding(top = 12.dp)
                .height(54.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(id = R.color.common_gradient_button_start_color),
                            colorResource(id = R.color.common_gradient_button_end_color)
                        )
                    ),
                    shape = RoundedCornerShape(27.dp)
                )
                .trackClick(onClick = onBuyClick)
        ) {
            Text(text = "立即抢购", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both branches use the same 22dp size with 5dp padding, so the row does not shift
            // when toggled. That leaves a 12dp visible mark inside a 22dp touch area.
            if (agreementChecked) {
                Image(
                    painter = painterResource(id = R.drawable.icon_common_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .padding(5.dp)
                        .trackClick(onClick = onAgreementCheckedToggle)
                )
            } else {
                // Unchecked state: an empty rounded square
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .padding(5.dp)
                        .border(1.dp, Color(0xFF999999), RoundedCornerShape(6.dp))
                        .clip(RoundedCornerShape(6.dp))
                        .trackClick(onClick = onAgreementCheckedToggle)
                )
            }
            // Two spans make one sentence, a grey lead-in followed by the agreement title in the
            // accent colour. Both are set to 12sp, which overrides the style's font size.
            val annotatedText = buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0x8A000000), fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                    append("我已阅读并同意")
                }
                withStyle(SpanStyle(color = Color(0xFFDC7352), fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                    append("《充值协议》")
                }
            }
            // Named in full because the plain Text import refers to the material version used for
            // the button label. The click applies to the whole sentence, not only the agreement
            // title.
            androidx.compose.material3.Text(
                text = annotatedText,
                modifier = Modifier.trackClick(onClick = {
                    ActivityStack.currentActivity?.let {
                        // The page address comes from UrlConstant.instance.rechargeUrl, so
                        // changing it there changes what this link opens.
                        Axis.getService(ICommonApiService::class.java).openWebPage(
                            activity = it,
                            url = UrlConstant.instance.rechargeUrl,
                        )
                    }
                }),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
