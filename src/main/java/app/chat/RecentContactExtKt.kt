/*
 * Maps a RecentContact's last message type to a category code, following the same mapping as
 * IMMessage.messageCategory.
 */
package app.chat

import com.teltador.melnolia.appbase.biz.im.attachment.BaseCustomAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

val RecentContact.recentContactViewType: Int
    get() = when (this.msgType) {
        MsgTypeEnum.text -> MessageType.codes.text()
        MsgTypeEnum.image -> MessageType.codes.image()
        MsgTypeEnum.audio -> MessageType.codes.audio()
        MsgTypeEnum.video -> MessageType.codes.video()
        // A custom contact whose attachment is not a BaseCustomAttachment falls back to 1000, like
        // any unmatched type.
        MsgTypeEnum.custom -> {
            val attachment = this.attachment
            if (attachment is BaseCustomAttachment) {
                attachment.msgType
            } else 1000
        }

        else -> 1000
    }
