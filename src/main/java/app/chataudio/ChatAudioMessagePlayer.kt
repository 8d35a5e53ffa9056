/*
 * Plays one chat voice message at a time. startPlayAudioDelay downloads the file, then the
 * download callback builds a fresh AudioPlayer and starts it 500 ms later. PlayListener or
 * stopAudio end playback through stopPlayback. These paths share the singleton fields:
 * currentMessage names the message being downloaded or played, and playState tracks the player.
 * One ChatAudioListener receives start, progress and stop events. Switching the stream type while
 * the player runs restarts it and seeks back to the saved position.
 */
package app.chataudio

import app.chat.MessageType
import app.chat.getFileUrl
import app.chat.getFilePath
import app.chat.setFileAttachmentPath
import app.config4.AppEnvironment
import app.download.FileDownloadListener
import app.session.ChatSession
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import melnolia.upload.DownloadManager
import java.util.LinkedHashMap

/**
 * 会话列表播放语音消息
 */
object ChatAudioMessagePlayer {

    private var player : AudioPlayer? = null
    private var listener : ChatAudioListener? = null
    /**
     * Set as soon as a download starts, so a message is current while its file downloads; download
     * results are matched against its clientId.
     */
    private var currentMessage: FLIMMessage? = null
    // 0：空闲，1：已开始，2：已准备
    private var playState = 0
    /**
     * Read through mode when startAudio begins playback.
     */
    private var speakerEnabled = true
    // 播放使用的音频流类型
    private var streamType = 0
    private var defaultStreamType = 0
    /**
     * Position saved by setStreamType; onPrepared seeks back to it after the player restarts.
     */
    private var savedPosition : Long = 0
    private var seekPending = false

    fun setAudioListener(listener: ChatAudioListener) {
        this.listener = listener
    }

    fun isPlaying(message: FLIMMessage): Boolean {
        val uuid = message.clientId
        val lastUuid = currentMessage?.clientId
        FMLog.debug("ChatAudioMessagePlayer",
            "isMessagePlaying current=${uuid}, last=${lastUuid}")

        // Compares the message objects by equality, not by clientId; the ids are only logged.
        return message == currentMessage
    }

    fun isPlaying(): Boolean {
        // False while a download is pending, since no player exists until the download callback
        // calls startAudio.
        return player != null && (
                playState == 1 ||
                        playState == 2)
    }

    fun removeListener(listener: ChatAudioListener) {
        if (this.listener == listener)
            this.listener = null
    }

    fun startPlayAudioDelay(message: FLIMMessage, listener: ChatAudioListener) {

        val uuid = message.clientId
        val lastUuid = currentMessage?.clientId
        FMLog.debug("ChatAudioMessagePlayer",
            "startPlayAudioDelay new=${uuid}, last=${lastUuid}")

        if (message.getFLMsgType() != MessageType.audioType()) {
            return
        }



        if (isPlaying()) {
            // Read before stopAudio, which clears currentMessage. Tapping the playing message
            // therefore stops it and returns, while tapping another message stops playback and
            // goes on to download.
            val sameUuid = message.clientId == currentMessage?.clientId
            stopAudio()
            if (sameUuid) {
                return
            }
        }

            // 先下载语音文件，下载成功后再播放
            val params = LinkedHashMap<String, Any>()
            params["audio_message"] = message
            // A message whose download is still running is replaced here without being stopped;
            // its later success callback sees a different clientId and only logs.
            this.listener = listener
            currentMessage = message
            // A null file URL becomes an empty string; the message travels in extParam so the
            // callback can match it against currentMessage.
            DownloadManager.download(ChatSession.getCacheDir(), message.getFileUrl().orEmpty(),
                true, useCache = true, listener = downloadCallback, extParam = params)
    }

    /**
     * Called with mode, so streamType is 0 with the speaker on and 3 otherwise.
     */
    private fun startAudio(message: FLIMMessage, streamType: Int, delayMillis: Long): Boolean {
        FMLog.debug("ChatAudioMessagePlayer", "startAudio ${message.clientId}")
        if (isPlaying()) {
            stopAudio()
        }
        playState = 0
        currentMessage = message
        // Each start builds a new player; the old one's listener is detached so it can no longer
        // drive the shared state.
        val newPlayer = AudioPlayer(AppEnvironment.applicationContext)
        newPlayer.setDataSource(message.getFilePath())
        newPlayer.setOnPlayListener(playListener)
        player?.setOnPlayListener(null)
        player = newPlayer
        this.streamType = streamType
        playState = 1
        // Removing first keeps at most one delayed start pending; the listener hears onStartAudio
        // now, before the player actually starts after delayMillis.
        FMTaskExecutor.instance.removeFromMain(playRunnable)
        FMTaskExecutor.instance.postToMainDelayed(playRunnable, delayMillis)
        this.listener?.onStartAudio(message)
        return true
    }

    fun stopAudio() {
        FMLog.debug("ChatAudioMessagePlayer", "stopAudio ${playState}")
        stopPlayback()
    }

    fun setStreamType(streamType: Int) {
        val newPlayer = player ?: return
        // Restarts the running player on the new stream, and onPrepared then seeks to
        // savedPosition; for example, a switch at position 4200 seeks back to 4200.
        if (newPlayer.isPlaying) {
            savedPosition = newPlayer.getCurrentPosition()
            seekPending = true
            this.streamType = streamType
            newPlayer.start(this.streamType)
        } else {
            // Without a running player the requested type is dropped and the default 0 is kept.
            this.streamType = defaultStreamType
        }
    }

    fun setSpeakerEnabled(enabled: Boolean) {
        speakerEnabled = enabled
        if (enabled) {
            changeMode(0)
        } else {
            changeMode(3)
        }
    }

    fun changeMode(newMode: Int): Boolean {
        // Returns true only when playback is active and the type differs, e.g. 3 while streamType
        // is 0.
        return if (isPlaying()) {
            if (newMode != streamType) {
                setStreamType(newMode)
                true
            } else false
        } else false
    }

    private val mode: Int
        get() {
            return if (speakerEnabled) 0 else 3
        }


    private val playRunnable = Runnable {
        FMLog.info("ChatAudioMessagePlayer", "mPlayRunnable start")
        if (player != null) {
            player!!.start(streamType)
        }
    }

    private val downloadCallback: FileDownloadListener = DownloadCallback()

    private class DownloadCallback : FileDownloadListener {

        override fun onDownloadSuccessExt(
            data: FileDownloadData, url: String, savePath: String,
            extParam: Map<String, Any>
        ) {
            val message = extParam["audio_message"] as? FLIMMessage
            val oldUuid = message?.clientId
            // A result for a message that is no longer current, or with no message in extParam, is
            // only logged.
            if (message != null && currentMessage?.clientId == message.clientId) {
                FMLog.info("ChatAudioMessagePlayer", "downloadSuccessExt uuid=${message.clientId}")
                // Stores the save path first because startAudio reads getFilePath as the player's
                // data source.
                message.setFileAttachmentPath(savePath)
                startAudio(message, mode, 500)
            } else {
                val newUuid = currentMessage?.clientId
                FMLog.info("ChatAudioMessagePlayer",
                    "message had change old=${oldUuid}, new=${newUuid}")
            }
        }

        override fun onDownloadFailed(data: FileDownloadData, errCode: Int, extParam: Map<String, Any>) {
            // A failure of the current message's download ends its playback state.
            val message = if (extParam.containsKey("audio_message")) extParam["audio_message"] as? FLIMMessage else null
            FMLog.error("ChatAudioMessagePlayer", "downloadFailed errCode=${errCode}, uuid=${message?.clientId}")
            if (message != null && currentMessage?.clientId == message.clientId) {
                stopPlayback()
            }
        }
    }

    private val playListener: OnPlayListener = PlayListener()

    private class PlayListener : OnPlayListener {

        override fun onPrepared() {
            FMLog.debug("ChatAudioMessagePlayer", "onPrepared")
            playState = 2
            // A pending seek is applied once here and cleared, so later prepares don't seek again.
            if (seekPending) {
                seekPending = false
                if (player != null) {
                    player!!.seekTo(savedPosition.toInt())
                }
            }
        }

        override fun onError(errorMsg: String) {
            FMLog.debug("ChatAudioMessagePlayer", "onError")
            stopPlayback()
        }

        override fun onPlaying(currPos: Long) {
            val message = currentMessage
            if (message != null) {
                listener?.onPlayProgress(message, currPos)
            }

        }

        // Completion, interruption and errors all go through stopPlayback, so the listener gets
        // onStopPlayback for the message that was current.
        override fun onCompletion() {
            FMLog.debug("ChatAudioMessagePlayer", "onCompletion")
            stopPlayback()
        }

        override fun onInterrupt() {
            FMLog.debug("ChatAudioMessagePlayer", "onInterrupt")
            stopPlayback()
        }
    }

    private fun stopPlayback() {
        FMTaskExecutor.instance.removeFromMain(playRunnable)
        if (player != null) {
            // The listener is detached before stop so callbacks from the stopped player no longer
            // reach the shared state.
            player!!.setOnPlayListener(null)
            player!!.stop()
        }

        player = null

        playState = 0

        // currentMessage is cleared, so isPlaying(message) is false after playback stops.
        val message = currentMessage
        currentMessage = null
        // No callback fires when nothing was current; a stop during a download still reports the
        // downloading message.
        if (message != null) {
            listener?.onStopPlayback(message)
        }
    }
}
