package app.chataudio

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** Follows the voice message ChatAudioMessagePlayer plays: start, position, stop. */
interface ChatAudioListener {
    fun onStartAudio(message: FLIMMessage)

    fun onPlayProgress(message: FLIMMessage, position: Long)

    fun onStopPlayback(message: FLIMMessage)
}
