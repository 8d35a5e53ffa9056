/*
 * Renders one square tile of a say-hi picture grid: an add placeholder when the item is flagged as
 * the add slot, otherwise the picture from its content URL with a delete icon and, while under
 * review, a caption strip. Both callbacks receive the item together with its position, so the
 * caller can tell which tile was tapped.
 */
package com.teltador.melnolia.me.sayhisetting.picture

import androidx.compose.foundation.Image
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teltador.baseui.widget.compose.trackClick
import com.teltador.melnolia.appbase.R as BaseR
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.appbase.compose.components.JBImage
import com.teltador.melnolia.me.R

@Composable
fun PictureSayHiSettingItem(
    position: Int,
    item: SayHiSettingItem,
    onDeleteClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> },
    onItemClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> }
) {
    // Shared by the picture clip and the bottom corners of the review strip, so the strip's
    // corners line up with the picture's rounded edges.
    val cornerRadius = 4.dp
    // fillMaxSize followed by aspectRatio(1f) keeps the tile square within the space the grid cell
    // gives it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .trackClick {
                onItemClick(item, position)
            }
    ) {
        // The add slot shows only the add icon, with no delete icon or review strip.
        if (item.isAdd) {
            Image(
                painter = painterResource(R.drawable.greeting_setting_icon_picture_add),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // The picture is loaded from item.content as a URL, with the default background shown
            // in its place until it appears.
            JBImage(
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(cornerRadius)),
                url = item.content,
                placeholder = BaseR.drawable.shape_image_default_bg,
            )

            // The padding is 13dp on the start and bottom and 2dp on the top and end, so the icon
            // sits 2dp in from the top-right corner.
            Image(
                painter = painterResource(R.drawable.say_hi_setting_icon_photo_del),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(13.dp, 2.dp, 2.dp, 13.dp)
                    .trackClick {
                        onDeleteClick(item, position)
                    }
            )

            // The review strip is drawn last so it sits on top of the picture along the bottom
            // edge.
            if (item.isInReview()) {
                val reviewingTextSize = 10
                Text(
                    stringResource(BaseR.string.in_review),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(15.dp)
                        .background(
                            Color(0x80000000),
                            RoundedCornerShape(
                                bottomEnd = cornerRadius,
                                bottomStart = cornerRadius
                            )
                        )
                        .padding(
                            start = 4.dp,
                            end = 4.dp
                        ),
                    fontSize = reviewingTextSize.sp,
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
            }
        }
    }
}
