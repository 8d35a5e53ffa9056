/*
 * Data event holding one FLIMMessage; equality compares that message.
 */
package event

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

data class ImMessageEvent(val message: FLIMMessage)
