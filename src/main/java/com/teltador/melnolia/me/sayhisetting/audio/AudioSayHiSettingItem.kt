/*
 * Draws one audio greeting as a white rounded card in Compose. On the left, a tinted pill shows an
 * icon, the length in whole seconds and a play or pause icon. A delete button sits at the right
 * end. The caller owns playback: it passes isPlaying, and both callbacks get the item with its
 * list position.
 */
package com.teltador.melnolia.me.sayhisetting.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltador.baseui.widget.compose.clickableItem
import com.teltador.melnolia.appbase.biz.user.pojo.SayHiSettingItem
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.text.sayHiSettingDeleteButton
import com.teltador.melnolia.me.sayhisetting.text.sayHiSettingReviewTag

/**
 * The position is never used for layout. It is only handed back through onDeleteClick and
 * onItemClick, so handlers that look rows up by index depend on it matching the caller's list.
 */
@Composable
fun AudioSayHiSettingItem(
    position: Int,
    item: SayHiSettingItem,
    isPlaying: Boolean = false,
    remainTime: Int = 7 * 1000,
    onDeleteClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> },
    onItemClick: (SayHiSettingItem, Int) -> Unit = { _, _ -> },
) {
    // The padding comes before the height and the background. This makes the white card 84dp tall
    // and leaves the 12dp bottom gap outside it, so each row takes 96dp of list space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .height(84.dp)
            .background(
                Color.White,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // The content fills the card with a 16dp horizontal inset, and every child is centred
        // vertically in the 84dp height.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This box takes all the width the delete button leaves free. That pushes the button
            // to the right edge. The pill inside wraps its own content instead of stretching.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            ) {
                // Three corners are 18dp and the bottom end is 3dp. clickableItem comes after the
                // background, so only the 40dp pill responds to taps, not the rest of the card.
                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .background(
                            Color(0xFFFFF4F2),
                            shape = RoundedCornerShape(
                                topStart = 18.dp,
                                topEnd = 18.dp,
                                bottomEnd = 3.dp,
                                bottomStart = 18.dp
                            )
                        )
                        .clickableItem {
                            // This only reports the tap. The row never flips isPlaying itself, so
                            // the icon and seconds change only when the caller recomposes with new
                            // state.
                            onItemClick(item, position)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.say_hi_setting_icon_audio_anim),
                        null,
                        modifier = Modifier
                            .padding(start = 14.dp)
                    )
                    // While playing, the remaining seconds are taken from the item itself
                    Text(
                        text = "${
                            if (isPlaying) {
                                item.remainDuration / 1000
                            } else {
                                item.duration / 1000
                            }
                        }\"",
                        color = Color(0xFFFF7167),
                        fontSize = 15.sp,
                        modifier = Modifier
                            .padding(
                                start = 4.dp
                            )
                            .width(46.dp)
                    )

                    // The seconds text before this icon has a fixed 46dp width. That keeps this
                    // icon in the same place when the count drops, for example from 10 to 9.
                    Image(
                        painterResource(
                            if (isPlaying) {
                                R.drawable.say_hi_setting_icon_audio_pause
                            } else {
                                R.drawable.say_hi_setting_icon_audio_play
                            }
                        ), null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                    )
                }
            }
            // Deleting reports the same item and position pair as a tap on the pill, so one
            // handler shape serves both callbacks.
            sayHiSettingDeleteButton(onClick = {
                onDeleteClick(item, position)
            })
        }
        // This is declared after the Row, so the review tag draws on top of it, pinned to the
        // card's top right corner, above the delete button (as on the text greeting's row).
        if (item.isInReview()) {
            sayHiSettingReviewTag(modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}
