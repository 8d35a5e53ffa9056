package app.message.holder

import android.widget.TextView
import app.chat.holder.ChatBaseMessageViewHolder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

fun TextView.showTime(message: FLIMMessage, prev: FLIMMessage?) {
    text = ChatBaseMessageViewHolder.formatTime(message.time)
    visibility = if (prev == null || message.time - prev.time > ChatBaseMessageViewHolder.TIME_GAP) TextView.VISIBLE else TextView.GONE
}
