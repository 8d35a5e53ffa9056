/*
 * Renders one notification row: the sender's avatar, nickname, time, tips and optional comment
 * text, plus a quoted origin block showing either the parent comment or the moment the
 * notification refers to. setData rewrites these views on every bind, so a view hidden for one row
 * is shown again by setVisible for the next.
 */
package com.teltador.melnolia.moment.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotification
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.LayoutMomentNotificationItemBinding
import emoji.EmojiTextHelper
import app.ui.loadImageWithPlaceholder
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.R as AppBaseR

class MomentNotificationItemLayout : ConstraintLayout {

    val vb: LayoutMomentNotificationItemBinding

    /**
     * Every constructor inflates the same binding with this view as parent, so the children sit
     * directly in this ConstraintLayout.
     */
    constructor(context: Context) : super(context) {
        vb = LayoutMomentNotificationItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = LayoutMomentNotificationItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        vb = LayoutMomentNotificationItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(data: MomentNotification) {
        vb.ivAvatar.loadImageWithPlaceholder(
            data.user?.avatar,
            AppBaseR.drawable.shape_user_avatar_default_bg
        )
        vb.tvNickname.text = data.user?.nickname
        vb.tvTime.text = data.time
        // Blank as well as null comment text hides the content line.
        if (data.comment?.content.isNullOrBlank()) {
            vb.tvContent.setGone()
        } else {
            vb.tvContent.setVisible()
            EmojiTextHelper.setEmojiText(context, vb.tvContent, data.comment?.content)
        }
        vb.tvTips.text = data.tips
        // When status equals 2, the origin avatar is hidden and a string resource replaces the
        // quote: a missing comment is checked before a missing moment, so a row lacking both shows
        // the comment message.
        if (data.status == 2) {
            vb.ivOriginAvatar.setGone()
            if (data.comment == null) {
                vb.tvOriginContent.setText(R.string.moment_notify_comment_delete_message)
            } else if (data.moment == null) {
                vb.tvOriginContent.setText(R.string.moment_notify_moment_delete_message)
            }
        } else {
            vb.ivOriginAvatar.setVisible()
            when (data.type) {
                // Types 2 and 4 quote the parent of the notification's comment; a null comment or
                // parent falls back to the comment-deleted message.
                2, 4 -> {
                    data.comment?.parentComment.also { parentComment ->
                        if (parentComment == null) {
                            vb.ivOriginAvatar.setGone()
                            vb.tvOriginContent.setText(R.string.moment_notify_comment_delete_message)
                            // Because also is inline, this return exits setData itself, skipping
                            // the avatar and text loading below.
                            return
                        }
                        vb.ivOriginAvatar.loadImageWithPlaceholder(
                            parentComment.user?.avatar,
                            AppBaseR.drawable.shape_user_avatar_default_bg
                        )
                        EmojiTextHelper.setEmojiText(
                            context,
                            vb.tvOriginContent,
                            parentComment.content
                        )
                    }
                }
                // Types 1 and 3 quote the moment's notificationContent with its author's avatar,
                // or show the moment-deleted message when there is no moment.
                1, 3 -> {
                    data.moment.also { moment ->
                        if (moment == null) {
                            vb.ivOriginAvatar.setGone()
                            vb.tvOriginContent.setText(R.string.moment_notify_moment_delete_message)
                        } else {
                            vb.ivOriginAvatar.loadImageWithPlaceholder(
                                moment.user?.avatar,
                                AppBaseR.drawable.shape_user_avatar_default_bg
                            )
                            EmojiTextHelper.setEmojiText(
                                context,
                                vb.tvOriginContent,
                                moment.notificationContent
                            )
                        }
                    }
                }
            }
        }

    }
}
