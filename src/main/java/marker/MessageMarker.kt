package marker

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import app.chat.setGiftPlayed

/** Marks a gift message as shown here, so it plays once (read back by app.chat isMarkedLocal). */
object MessageMarker {
    fun markLocal(message: FLIMMessage, marked: Boolean) {
        message.nimMessage.setGiftPlayed(marked)
    }
}
