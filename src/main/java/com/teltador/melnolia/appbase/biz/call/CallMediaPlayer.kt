/*
 * Plays call sounds from the app's assets through one lazily created MediaPlayer. playAssetSound
 * records the loop flag, opens the asset, resets and configures the player, then prepares it
 * synchronously and starts it. When a Bluetooth headset is connected it uses media audio usage;
 * otherwise it uses ringtone usage. stopPlay is one-way: nothing clears stopped, so after it later
 * plays return early and completion never restarts playback.
 */
package com.teltador.melnolia.appbase.biz.call

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer

import com.teltador.baseutil.log.FMLog

import app.audio.AudioOutputHelper

class CallMediaPlayer(private val context: Context) {

    companion object

    /**
     * Filled from context.assets on the first getAssetManager call and reused afterward.
     */
    private var assetManager: AssetManager? = null

    //是否循环播放
    private var looping = false

    //是否已销毁的标志位
    private var stopped = false

    @JvmName("obtainAssetManager") private fun getAssetManager(): AssetManager {
        if (assetManager == null) {
            assetManager = context.assets
        }
        return assetManager!!
    }

    /**
     * Completion starts playback again only when not stopped and the looping flag, as it is at
     * that moment, is on.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnCompletionListener {
                FMLog.instance.info("CallMediaPlayer", "Completion stop=$stopped")
                if (stopped || !looping) {
                    return@setOnCompletionListener
                }
                try {
                    // The looping flag is applied again before the restart, so the player loops
                    // from then on.
                    isLooping = looping
                    start()
                } catch (e: Exception) {
                    FMLog.instance.error("CallMediaPlayer", "player start", e)
                }
            }
        }
    }

    fun playAssetSound(assetPath: String, isLoop: Boolean = false) {
        FMLog.instance.info("CallMediaPlayer", "playAssetSound stop=$stopped")
        // The flag is stored before the stopped check, so a call after stopPlay still changes it
        // even though nothing plays.
        looping = isLoop
        if (stopped) {
            return
        }
        // openFd sits outside the try, so a missing asset throws to the caller. Failures inside
        // the try are only logged, and the descriptor is closed in finally.
        val fileDescriptor = getAssetManager().openFd(assetPath)
        val player = mediaPlayer
        try {
            // reset puts a reused player back to idle so setDataSource can be called again.
            player.reset()
            player.isLooping = looping
            val hasBluetoothHeadset = AudioOutputHelper.isBluetoothHeadsetConnected()
            FMLog.instance.info("CallMediaPlayer", "playAssetSound bluetoothHeadset=$hasBluetoothHeadset")
            if (hasBluetoothHeadset) {
                player.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            } else {
                player.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
            }
            // Offset and length select this asset's bytes within the descriptor.
            player.setDataSource(
                fileDescriptor.fileDescriptor,
                fileDescriptor.startOffset,
                fileDescriptor.length
            )
            // prepare blocks the calling thread until the player is ready.
            player.prepare()
            player.start()
        } catch (e: Exception) {
            FMLog.instance.error("CallMediaPlayer", "prepare() failed", e)
        } finally {
            fileDescriptor.close()
        }
    }

    /**
     * release mediaPlayer
     */
    fun release() {
        FMLog.instance.info("CallMediaPlayer", "release stop=$stopped")
        // If stopPlay has not run, this only clears looping, so the next completion will not
        // restart playback; the player release happens only once stopped is set.
        looping = false
        if (stopped) {
            mediaPlayer.release()
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        FMLog.instance.info("CallMediaPlayer", "stopPlay stop=$stopped")
        // Keeping the old value makes stop and release run only on the first call; repeated calls
        // only log.
        val oldStopped = stopped
        stopped = true
        looping = false
        if (!oldStopped) {
            try {
                // If playAssetSound never ran, this access creates the player here. Any exception
                // from stop or release is logged, not thrown.
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (e: Exception) {
                FMLog.instance.error("CallMediaPlayer", "stopPlay", e)
            }
        }
    }
}
