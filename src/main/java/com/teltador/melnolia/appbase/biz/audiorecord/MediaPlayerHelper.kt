/*
 * Plays bundled assets through one MediaPlayer shared by every caller of this object. playAsset
 * remembers the last asset path and its open file descriptor. A repeat request for that path while
 * the descriptor is open only starts the player again. A new path resets the player, closes the
 * old descriptor and prepares the new asset synchronously before starting. The audio usage comes
 * from each call, unless AudioUsageHelper asks for media usage.
 */
package com.teltador.melnolia.appbase.biz.audiorecord

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import menu.AudioUsageHelper

object MediaPlayerHelper {

    private val player = MediaPlayer()

    private var assetManager: AssetManager? = null

    fun getAssetManager(): AssetManager {
        // Caches the application's AssetManager on the first call.
        return assetManager ?: AppEnvironment.instance.applicationContext.assets.also { assetManager = it }
    }

    private var currentAssetPath: String? = null

    private var currentFd: AssetFileDescriptor? = null

    private var looping: Boolean = false

    fun setAudioUsage(usage: Int, mediaPlayer: MediaPlayer) {
        // 1 selects media usage; 0 and every other value select notification usage.
        when (usage) {
            0 -> {
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }

            1 -> {
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
            }

            else -> {
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }
        }
    }

    fun playAsset(assetPath: String, loop: Boolean = false, audioUsage: Int) {
        // currentAssetPath starts null, so the first call always takes this reset branch.
        if (assetPath != currentAssetPath) {
            // 重置播放器
            player.reset()
            currentFd?.close()
            currentFd = null
            currentAssetPath = assetPath
        } else {
            val fd = currentFd
            // A descriptor kept for the same path means the asset is still prepared, so the player
            // is started without preparing it again.
            if (fd != null) {
                resume()
                return
            }
        }
        // Reached for a new path, or for the same path after a failure cleared the descriptor.
        currentFd = getAssetManager().openFd(assetPath)
        looping = loop
        player.isLooping = loop
        try {
            val fd = currentFd
            fd ?: return
            if (AudioUsageHelper.needsSpecialAudioUsage()) {
                player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
                )
            } else {
                setAudioUsage(audioUsage, player)
            }
            player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            FMLog.error(TAG, "prepare() failed $e")
            // On failure the player is reset and the descriptor is closed and cleared, so the next
            // call for this path prepares it from scratch.
            player.reset()
            currentFd?.close()
            currentFd = null
        }
    }

    fun resume() {
        if (player.isPlaying) return
        player.start()
    }

    private const val TAG = "MediaPlayerHelper"
}
