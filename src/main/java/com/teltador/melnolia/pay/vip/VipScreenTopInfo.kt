/*
 * Draws the fixed header of the VIP screen: a cropped 160dp background image with a column laid
 * over its center. The column holds a label image, a status pill next to an expiry line, and a
 * white strip with rounded top corners. Nothing comes from parameters or state, so every text,
 * color and size is fixed here.
 */
package com.teltador.melnolia.pay.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.melnolia.pay.R

@Composable
fun VipScreenTopInfo() {
    // Box children are drawn in order, so the column is painted over the background image.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the image to cover the full width at 160dp height and cuts off whatever
        // overflows.
        Image(
            painter = painterResource(id = R.drawable.vip_video_top_bg),
            contentDescription = "icon",
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.vip_video_top_label),
                contentDescription = "icon",
                modifier = Modifier.padding(
                    start = 25.dp
                )
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifier order matters here. The 25dp start padding comes before background and
                // border, so it shifts the pill instead of widening its painted area. The later
                // 8dp horizontal padding sits inside the border around the text. An 11dp radius is
                // half the 22dp height, which gives fully round ends. The border alpha of 0x1A is
                // about 10% opacity.
                Box(
                    modifier = Modifier
                        .height(22.dp)
                        .padding(start = 25.dp)
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(11.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = Color(0x1A818181),
                            shape = RoundedCornerShape(11.dp)
                        )
                        .padding(horizontal = 8.dp)
                ) {
                    // The 1dp bottom padding nudges the text up inside the pill, and the expiry
                    // text gets the same shift so both line up.
                    Text(
                        text = "未开通",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(bottom = 1.dp),
                        color = Color(0xFF9A9A9A),
                        fontSize = 11.sp
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // Hard-coded expiry text shown beside the status pill.
                Text(
                    text = "有效期至2025.10.15",
                    modifier = Modifier.padding(bottom = 1.dp),
                    color = Color(0xFF676D73),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Two radii set only the top-start and top-end corners, so the strip is rounded on top
            // and square at the bottom. Its fillMaxWidth also stretches the column to the box's
            // full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        color = Color(0xFFFFFFFF),
                        shape = RoundedCornerShape(24.dp, 24.dp)
                    )
            )
        }
    }
}
