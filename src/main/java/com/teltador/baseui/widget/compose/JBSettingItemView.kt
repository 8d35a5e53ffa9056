/*
 * Renders one settings row: an optional icon, a one-line label and an optional red dot, then a
 * value and arrow pushed to the trailing edge. Only the label is required, and the caller can
 * override styles, sizes and paddings.
 */
package com.teltador.baseui.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.R

/**
 * The labelTextStyle default is computed from labelBold, so labelBold has no effect once a custom
 * labelTextStyle is passed.
 */
@Composable
fun JBSettingItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    label: String,
    value: String? = null,
    labelBold: Boolean = false,
    showArrow: Boolean = true,
    showRedPoint: Boolean = false,
    iconSize: Dp = 20.dp,
    labelTextStyle: TextStyle = TextStyle(
        Color(0xff333333),
        15.sp,
        fontWeight = if (labelBold) FontWeight.Bold else FontWeight.Normal
    ),
    valueTextStyle: TextStyle = TextStyle(Color(0xff666666), 15.sp, fontWeight = FontWeight.Normal),
    @DrawableRes arrowRes: Int = R.drawable.fm_setting_item_icon_arrow,
    valueMaxWidth: Dp = 120.dp,
    padding: Dp = 15.dp,
    onClick: () -> Unit = {},
) {
    // trackClick comes after the horizontal padding, so the tappable area sits inside that padding
    // and spans the rest of the row.
    Row(
        modifier.fillMaxWidth().padding(horizontal = padding).trackClick(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            // The end padding is applied inside the fixed iconSize, so with the default 20.dp only
            // 10.dp of width is left for the drawn image.
            Image(
                painterResource(iconRes),
                modifier = Modifier.size(iconSize).padding(end = 10.dp),
                contentDescription = null
            )
        }
        // The label has no weight, so it is measured before the spacer, and a long label can
        // squeeze the value and arrow.
        Text(
            label, modifier = Modifier.padding(end = 10.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelTextStyle
        )
        if (showRedPoint) {
            Box(modifier = Modifier.size(8.dp).background(Color.Red, CircleShape))
        }
        // The weighted spacer takes whatever width is left, which pushes the value and arrow to
        // the trailing edge.
        Spacer(Modifier.weight(1f))
        // Null and empty values both skip the value text.
        if (!value.isNullOrEmpty()) {
            // The 8.dp gap before the arrow is added only when the arrow is shown.
            Text(
                value,
                modifier = Modifier.padding(end = if (showArrow) 8.dp else 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = valueTextStyle
            )
        }
        if (showArrow) {
            // Decorative arrow with no content description.
            Image(painterResource(arrowRes), null)
        }
    }
}
