/*
 * Callbacks from a chat message list to its host: loading older history from an anchor message,
 * taps on avatars and messages, resend, re-edit, long presses and per-message buttons. Only
 * onMessageLongClick returns a value, a Boolean.
 */
package app.chat.listener

import android.view.View
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

interface ChatMessageActionListener {
    fun onLoadMoreHistory(anchorMsg: FLIMMessage)
    fun onOtherAvatarClick(view: View, messageBean: FLIMMessage)
    fun onMessageClick(view: View, position: Int, messageBean: FLIMMessage)
    fun onResendClick(view: View, messageBean: FLIMMessage)
    fun onMessageLongClick(view: View, messageBean: FLIMMessage): Boolean
    fun onSelfAvatarClick(view: View?)
    fun onReEditClick(view: View, messageBean: FLIMMessage)
    fun onMessageButtonClick(viewId: Int, position: Int, messageInfo: FLIMMessage)
}
