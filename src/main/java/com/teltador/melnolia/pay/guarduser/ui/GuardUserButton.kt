/*
 * Draws the payment footer: a hairline divider, a pill-shaped gradient buy button, and a row with
 * an agreement checkbox and tappable agreement text. Everything it shows comes from GuardUserVM.
 * guardTipsState picks the button label, goodsId together with anglePackage picks the subtitle,
 * and agreementChecked drives the checkbox. Tapping the button only calls onBuyClick. The only
 * view-model state this composable changes is agreementChecked, through the checkbox taps.
 */
package com.teltador.melnolia.pay.guarduser.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.router2.AppRouter
import com.teltador.baseui.widget.compose.trackClick as trackClickable
import com.teltador.melnolia.appbase.R.color
import com.teltador.melnolia.appbase.R.drawable
import com.teltador.melnolia.pay.R.string
import com.teltador.melnolia.pay.guarduser.GuardUserVM

/**
 * The caller's modifier goes only to the outer column. onBuyClick defaults to a no-op, so the
 * button does nothing when tapped unless the caller supplies a handler.
 */
@Composable
fun GuardingUserButton(vm: GuardUserVM, modifier: Modifier, onBuyClick: () -> Unit = {}) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Divider(modifier = Modifier
            .fillMaxWidth()
            .height(0.5f.dp)
            .background(Color(0xFFF8F7F7)))
        // The 29dp corner radius is half of the 58dp height, which gives the button fully rounded
        // ends. Padding comes before background, so the gradient is inset 16dp on each side and
        // sits 12dp below the divider.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .height(58.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = color.common_gradient_button_start_color),
                        colorResource(
                            id = color.common_gradient_button_end_color)
                    )
                ),
                shape = RoundedCornerShape(29.dp))
            .trackClickable { onBuyClick() }, contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Server-provided button text, falling back to the default label
                Text(text = if (vm.guardTipsState.value?.tips?.tips?.pay_button.isNullOrEmpty()) {
                    stringResource(id = string.guard_user_button)
                } else {
                    // This branch runs only when pay_button is non-empty, so orEmpty just
                    // satisfies the nullable type. A null or empty value takes the resource
                    // fallback above.
                    vm.guardTipsState.value?.tips?.tips?.pay_button.orEmpty()
                }, color = Color.White, fontSize = 16.sp)
                // The subtitle appears only when goodsId is set and anglePackage has a list item
                // with the same goods_id. The first match wins. Otherwise the button shows the
                // label alone.
                vm.goodsId.value?.let { goods_id ->
                    (vm.anglePackage?.list?.firstOrNull { it.goods_id == goods_id })?.let { item ->
                        Text(text = item.button_tips, color = Color(
                            0xCCFFFFFF
                        ), fontSize = 12.sp)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each tap writes the opposite value to agreementChecked, which recomposes into the
            // other branch. Because the click modifier comes after padding(5.dp), only the inner
            // 12dp square of the 22dp cell responds to taps.
            if (vm.agreementChecked.value) {
                Image(
                    painter = painterResource(id = drawable.icon_common_check),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .padding(5.dp).trackClickable {
                            vm.agreementChecked.value = false
                        })
            } else {
                // The unchecked state is an empty 12dp square with a 1dp rounded border. It is
                // drawn inside the same 22dp footprint as the check icon, so the text beside it
                // does not shift when toggled.
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .padding(5.dp)
                        .border(1.dp, color = Color(0xFF999999), shape = RoundedCornerShape(6.dp))
                        .clip(RoundedCornerShape(6.dp))
                        .trackClickable {
                            vm.agreementChecked.value = true
                        },
                )
            }
            // The text is built from two spans: a grey lead-in and an accent-coloured second part.
            // The whole text is one click target.
            Text(AnnotatedString.Builder().apply {
                withStyle(SpanStyle(color = Color(0x8A000000), fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                    append(stringResource(id = string.guard_user_agreement_1))
                }
                withStyle(SpanStyle(color = Color(0xFFDC7352), fontSize = 12.sp, fontWeight = FontWeight.Normal)) {
                    append(stringResource(id = string.guard_user_agreement_2))
                }
            }.toAnnotatedString(), style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.trackClickable {
                // If anglePackage or its agreement_url is null, the tap does nothing. Otherwise
                // the URL is handed to AppRouter.
                vm.anglePackage?.agreement_url?.let {
                    AppRouter.routeUrl(it)
                }
            })
        }
    }
}
