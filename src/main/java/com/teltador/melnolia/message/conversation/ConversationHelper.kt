/*
 * Builds the confirm dialogs for deleting a conversation, and turns a recent contact's last
 * attachment into preview text stored on a MessageData. It also reads and writes two timestamps in
 * CommonDBCache. Each dialog method passes a config and a click listener to CommonDialog and hands
 * the result to showDialog. Both listeners dismiss the dialog first, then report true for the
 * positive button and false for the negative one. updateMessagePreview writes msg.message, and in
 * some unread cases msg.ssbMessage through highlightText, then returns the plain text.
 */
package com.teltador.melnolia.message.conversation

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.biz.im.attachment.CallAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.CallInviteAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.BaseCustomAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.ExchangeWechatAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.GreetingAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.OfficialMsgAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.SystemTipsAttachment
import com.teltador.melnolia.appbase.biz.im.attachment.TextH5Attachment
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R
import com.netease.nimlib.sdk.msg.model.RecentContact
import util.ext.isNotBlank
import app.ui.showDialog

object ConversationHelper {

    /**
     * Title, message and button labels come from string resources. A null callback makes either
     * button a plain dismiss.
     */
    fun showDeleteConversationDialog(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val config = CommonDialogConfig(
            titleRes = R.string.chat_history_delete_dialog_title,
            messageRes = R.string.chat_history_delete_dialog_message,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel,
            positiveButtonRes = R.string.chat_history_delete_dialog_positive_button
        )
        showDialog(CommonDialog(activity, config, DeleteCallbackPlain(callback), "ConversationDeleteDialog"))
    }

    /**
     * Follows the same flow as showDeleteConversationDialog, but uses fixed Chinese texts instead
     * of resources; both dialogs pass the same tag string to CommonDialog.
     */
    fun showDeleteConversationWarningDialog(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val config = CommonDialogConfig(
            title = "确定删除该会话？",
            message = "确定后，该会话将从消息列表移除且所有聊天记录将全部删除，请谨慎操作！",
            negativeButton = "取消",
            positiveButton = "删除"
        )
        showDialog(
            CommonDialog(
                activity,
                config,
                DeleteCallbackWarning(callback),
                "ConversationDeleteDialog"
            )
        )
    }

    /**
     * Dismisses before invoking the callback, so the dialog is already closed when the callback
     * runs; with a null callback a click only dismisses.
     */
    class DeleteCallbackPlain(
        private val callback: ((Boolean) -> Unit)?
    ) : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            callback?.invoke(false)
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            callback?.invoke(true)
        }
    }

    /**
     * Behaves exactly like DeleteCallbackPlain: negative gives false and positive gives true, each
     * after the dialog is dismissed.
     */
    class DeleteCallbackWarning(
        private val callback: ((Boolean) -> Unit)?
    ) : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            callback?.invoke(false)
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            callback?.invoke(true)
        }
    }

    /**
     * A Kotlin when takes the first matching branch, so the specific attachment types are tried
     * before the BaseCustomAttachment branch. An attachment matching none of them falls back to
     * contact.content, which becomes empty when null. Only the plain string is returned; any
     * styled form is left on msg.ssbMessage.
     */
    fun updateMessagePreview(contact: RecentContact, msg: MessageData): String? {
        // Reset first so that a highlight from an earlier preview on the same MessageData does not
        // survive when the chosen branch sets none.
        msg.ssbMessage = null
        val attachment = contact.attachment
        when (attachment) {
            is CallAttachment -> {
                // The description from describeCall is wrapped in square brackets; for example, a
                // description X becomes "[X]".
                msg.message =
                    "[" + CallAttachment.describeCall(attachment, null, true) + "]"
                // A refused call is colored only while the conversation has unread messages. The
                // span covers the whole text, just as highlightText would.
                if (CallAttachment.isRefusedCall(attachment) && contact.unreadCount > 0) {
                    msg.ssbMessage =
                        SpannableStringBuilder(msg.message).apply {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#FF5151")),
                                0, msg.message.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                }
            }

            is GiftAttachment -> msg.message =
                "送出了[${attachment.giftInfo.name}]"

            is GreetingAttachment -> {
                // Greeting text is highlighted whenever anything is unread, with no per-message
                // flag, unlike the tips, H5, exchange and invite branches.
                msg.message = attachment.getConversationContent()
                if (contact.unreadCount > 0) {
                    msg.ssbMessage = highlightText(msg.message)
                }
            }

            is SystemTipsAttachment -> {
                // An empty contactContent falls back to the bracketed system-message placeholder,
                // which is never highlighted.
                if (attachment.tipsInfo.contactContent.isEmpty()) {
                    msg.message = "[系统消息]"
                } else {
                    msg.message = attachment.tipsInfo.contactContent
                    if (contact.unreadCount > 0 && attachment.tipsInfo.contactContentHighlight) {
                        msg.ssbMessage = highlightText(msg.message)
                    }
                }
            }

            is TextH5Attachment -> {
                (attachment.getConversationContent() ?: "").let {
                    // Null content was already mapped to "", so both null and empty content give
                    // the placeholder.
                    if (it.isEmpty()) {
                        msg.message = "[系统消息]"
                    } else {
                        msg.message = it
                        // The highlight flag here is an Int, and only the value 1 turns it on.
                        if (contact.unreadCount > 0 && attachment.contactContentHighlight == 1) {
                            msg.ssbMessage = highlightText(it)
                        }
                    }
                }
            }
            is ExchangeWechatAttachment -> {
                (attachment.getConversationContent() ?: "").let {
                    if (it.isEmpty()) {
                        msg.message = "[系统消息]"
                    } else {
                        msg.message = it
                        // Highlighting depends on both unread messages and the attachment's own
                        // conversationContentHighlight check.
                        if (contact.unreadCount > 0 && attachment.conversationContentHighlight()) {
                            msg.ssbMessage = highlightText(it)
                        }
                    }
                }
            }
            is CallInviteAttachment -> {
                // Follows the same rule as the system-tips branch: empty contactContent gives the
                // placeholder, otherwise the text is shown and highlighted only when unread and
                // flagged.
                if (attachment.info.contactContent.isEmpty()) {
                    msg.message = "[系统消息]"
                } else {
                    msg.message = attachment.info.contactContent
                    if (contact.unreadCount > 0 && attachment.info.contactContentHighlight) {
                        msg.ssbMessage = highlightText(msg.message)
                    }
                }
            }

            is OfficialMsgAttachment -> {
                // A non-blank title wins over content. The image placeholder appears only when
                // both are blank and an image is present, so the preview can end up as an empty
                // string.
                attachment.officialMessageBean.let {
                    val text = if (it.title.isNotBlank()) {
                        it.title ?: ""
                    } else if (it.content.isNotBlank()) {
                        it.content ?: ""
                    } else {
                        ""
                    }
                    // Image-only official messages get a placeholder text
                    msg.message = if (text.isBlank() && it.image.isNotBlank()) "[图片]" else text
                }
            }

            is BaseCustomAttachment -> msg.message = "[系统消息]"
            else -> msg.message = contact.content ?: ""
        }
        return msg.message
    }

    /**
     * Colors the whole string with the fixed highlight color. SPAN_EXCLUSIVE_INCLUSIVE means text
     * later appended at the end also takes the color, and an empty text gets a zero-length span.
     */
    fun highlightText(text: String): SpannableStringBuilder {
        return SpannableStringBuilder(text).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF5151")),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Read from the cache on every access rather than held here; returns 0 until saveNoticeTime
     * has run once.
     */
    val noticeTime: Long
        get() = CommonDBCache.getLong(R.string.db_close_message_notice_time, 0)

    val floatWindowNoticeTime: Long
        get() = CommonDBCache.getLong(
            R.string.db_close_message_float_window_notice_time,
            0
        )

    /**
     * Stores the current wall-clock time in milliseconds. saveFloatWindowNoticeTime uses a
     * separate key, so the two times are independent.
     */
    fun saveNoticeTime() {
        CommonDBCache.put(
            R.string.db_close_message_notice_time,
            System.currentTimeMillis()
        )
    }

    fun saveFloatWindowNoticeTime() {
        CommonDBCache.put(
            R.string.db_close_message_float_window_notice_time,
            System.currentTimeMillis()
        )
    }

}
