package com.teltador.melnolia.call.fastcallpair

import app.config4.AppEnvironment
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.call.R

/** The pairing music: it plays while a random match runs and the page's music switch is on. */
object ControlMessage {
    private const val MUSIC = "fast_call_pair.mp3"

    private var player: FastCallPairMediaPlayer? = null

    fun onPairingStarted() {
        if (CommonDBCache.getBoolean(R.string.db_fast_call_pair_music, true)) {
            playMusic()
        }
    }

    fun onPairingStopped() = stopMusic()

    fun playMusic() {
        if (player != null) return
        player = FastCallPairMediaPlayer(AppEnvironment.applicationContext).apply {
            looping = true
            runCatching { playAssetSound(MUSIC) }
        }
    }

    fun stopMusic() {
        player?.stopPlay()
        player = null
    }
}
