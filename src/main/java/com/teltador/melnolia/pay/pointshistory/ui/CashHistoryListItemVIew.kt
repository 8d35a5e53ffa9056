/*
 * Renders one entry of a cash log as a fixed 80 dp row: title and creation time on the left, the
 * formatted amount and resulting balance on the right, and a divider along the bottom edge. Both
 * number strings are built inside remember blocks keyed on the fields they read, so recomposing
 * with unchanged values reuses the cached text.
 */
package com.teltador.melnolia.pay.pointshistory.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.pay.R
import app.common.ResourceUtils
import app.utils.NumberFormatter
import app.wallet.CashLogData

@Composable
fun CashLogListItem(
    data: CashLogData
) {
    // Keyed only on data.units, so the amount is reformatted only when that value changes.
    val units = remember(data.units) {
        NumberFormatter.format(data.units)
    }
    // Keyed on both balance and cash type, since a change in either one changes which string
    // resource is used or what number it holds.
    val formattedBalance = remember(data.currentUnits, data.cashType) {
        // Cash type 0 shows a diamond balance, any other type a points balance
        if (data.cashType == 0) {
            ResourceUtils.getAppString(R.string.pay_diamond_balance_format, NumberFormatter.format(data.currentUnits))
        } else {
            ResourceUtils.getAppString(R.string.pay_points_balance_format, NumberFormatter.format(data.currentUnits))
        }
    }

    // A Box is used so the divider can be stacked over the row's bottom edge without adding to the
    // 80 dp height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
    ) {
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width the right column leaves, so a long title
            // shrinks here while the amount keeps its natural width.
            Column(modifier = Modifier.padding(end = 10.dp).weight(1f)) {
                Text(
                    text = data.title,
                    fontSize = 17.sp,
                    color = Color(0xFF333333)
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = data.createTime,
                    fontSize = 13.sp,
                    color = Color(0xFFBABABA)
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = units,
                    fontSize = 21.sp,
                    color = colorResource(AppBaseR.color.theme_color)
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = formattedBalance,
                    fontSize = 13.sp,
                    color = Color(0xFFBABABA)
                )
            }
        }

        // Aligned to BottomCenter inside the Box, the divider overlaps the bottom of the row.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            thickness = dimensionResource(AppBaseR.dimen.divider_height),
            color = colorResource(AppBaseR.color.fl_divider_light)
        )
    }
}
