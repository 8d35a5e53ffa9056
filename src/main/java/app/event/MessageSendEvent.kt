package app.event

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** An IM message was handed to the IM for sending or saved locally. */
class MessageSendEvent(val message: FLIMMessage)
