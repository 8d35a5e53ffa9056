/*
 * Plays a sound file from the app's assets and keeps replaying it until it is stopped. The
 * completion listener calls start() again every time playback ends, so the sound repeats whether
 * or not looping is set. The one-way stopped flag blocks every later play or restart. The expected
 * order is playAssetSound, then stopPlay, then release.
 */
package com.teltador.melnolia.call.fastcallpair

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.teltador.baseutil.log.FMLog

class FastCallPairMediaPlayer(private val context: Context) {

    /**
     * Filled on first use by getAssetManager and reused afterwards.
     */
    private var assetManager: AssetManager? = null

    /**
     * Read on each play and each completion restart, so a change takes effect the next time
     * playback starts.
     */
    var looping = false

    //专门用于防止被调用stop后，还能再次播放
    private var stopped = false

    /**
     * Created on first access, including a first access from stopPlay or release.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnCompletionListener {
                FMLog.instance.info(TAG, "Completion stop=$stopped")
                //这里严格保证执行了stop后，再也不进行播放
                if (stopped) {
                    return@setOnCompletionListener
                }

                try {
                    // Restarts from the beginning after each completion. Only stopPlay ends the
                    // repetition.
                    isLooping = looping
                    start()
                } catch (e: Exception) {
                    FMLog.instance.error(TAG, "player start", e)
                }
            }
        }
    }

    private fun getAssetManager(): AssetManager {
        if (assetManager == null) {
            assetManager = context.assets
        }
        return assetManager!!
    }

    /**
     * Returns without effect once stopped or while already playing. Otherwise it loads the asset
     * and starts playback on the calling thread, because prepare() is synchronous.
     */
    fun playAssetSound(assetPath: String) {
        FMLog.instance.info(TAG, "playAssetSound stop=$stopped")

        //严格保证调用了stop后,这里不再执行新的逻辑
        if (stopped) {
            return
        }

        //如果当前已经在播放了，则直接退出
        if (mediaPlayer.isPlaying) {
            return
        }

        //设置是否循环播放
        mediaPlayer.isLooping = looping

        //可能抛出Exception
        val afd = getAssetManager().openFd(assetPath)
        mediaPlayer.apply {
            try {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                //播放准备
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                prepare()
                start()
            } catch (e: Exception) {
                FMLog.instance.error(TAG, "prepare() failed", e)
            } finally {
                // The descriptor is closed whether or not prepare and start succeed.
                afd.close()
            }
        }
    }

    /**
     * Only frees the player after stopPlay has set stopped. Before that it just clears looping.
     */
    fun release() {
        FMLog.instance.info(TAG, "release stop=$stopped")

        //将循环标志设置为false
        looping = false

        //只有stop置位后，才进行release操作，否则不释放资源
        if (!stopped) {
            return
        }

        //释放资源
        mediaPlayer.release()
    }

    /**
     * Idempotent. The first call stops and releases the player, and later calls only reset the
     * flags.
     */
    fun stopPlay() {
        FMLog.instance.info(TAG, "stopPlay stop=$stopped")

        //如果已经是true,则直接返回。表示此次操作是一个冗余操作，可不做
        val needResume = !stopped
        // Set before the early return, so even a redundant call leaves the player permanently
        // blocked.
        stopped = true
        looping = false

        if (!needResume) {
            return
        }

        //调用mp的stop和release函数
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: Exception) {
            FMLog.instance.error(TAG, "stopPlay", e)
        }
    }

    companion object {
        private const val TAG = "FastCallPairMediaPlayer"
    }
}
