package marker

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import app.chat.setGiftPlayed

/** Marks a gift message as shown here, so it plays once (read back by app.chat isGiftPlayed). */
object MessageMarker {
    fun markGiftPlayed(message: FLIMMessage, marked: Boolean) {
        message.nimMessage.setGiftPlayed(marked)
    }
}
