/*
 * Wraps a lazily created MediaPlayer that plays one audio file at a time with media usage. It
 * exposes the player's playing state, duration and position, and forwards completion to a single
 * CompletionListener.
 */
package com.teltador.melnolia.appbase.biz.audiorecord

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.teltador.baseutil.log.FMLog
import java.io.IOException

class SincerePlayer {

    private val mediaPlayer by lazy { MediaPlayer() }

    val isPlaying: Boolean
        get() = mediaPlayer.isPlaying

    fun playFile(outputPath: String) {
        // Resetting first lets each call replace whatever was loaded before; only IOException is
        // caught, so other failures reach the caller.
        mediaPlayer.reset()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.setDataSource(outputPath)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            FMLog.debug(TAG, "prepare() failed $e")
        }
    }

    fun stop() {
        mediaPlayer.stop()
    }

    fun release() {
        completionListener = null
        // The lazy delegate does not create a new MediaPlayer after this, so the released one
        // stays in place.
        mediaPlayer.release()
    }

    private var completionListener: CompletionListener? = null

    fun setCompletionListener(completionListener: CompletionListener) {
        this.completionListener = completionListener
        // The player's lambda captures the parameter, so it does not depend on the field that
        // release clears.
        mediaPlayer.setOnCompletionListener { completionListener.onCompletion() }
    }

    val duration: Int
        get() = mediaPlayer.duration

    val currentPosition: Int
        get() = mediaPlayer.currentPosition

    interface CompletionListener {
        fun onCompletion()
    }

    companion object {
        private const val TAG = "SincerePlayer"
    }
}
