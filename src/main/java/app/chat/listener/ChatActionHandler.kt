/*
 * Contract for the actions a chat input area triggers: typing state, sending text, voice and
 * phrases, and opening the album, camera, gifts and calls. Only sendFile has a default body, and
 * it does nothing.
 */
package app.chat.listener

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import java.io.File

interface ChatActionHandler {
    fun onTyping(typing: Boolean)
    fun canChat(): Boolean
    fun sendText(content: String, replyMessage: FLIMMessage?): Boolean
    fun sendAudio(audioFile: File, duration: Long, replyMessage: FLIMMessage?): Boolean
    fun sendFile(replyMessage: FLIMMessage?) {}
    fun sendCommonPhrase(content: String)
    fun loadCommonPhrases()
    fun sayHi()
    fun openAlbum()
    fun openCamera()
    fun openGift()
    fun startVideoCall()
    fun startAudioCall()
}
