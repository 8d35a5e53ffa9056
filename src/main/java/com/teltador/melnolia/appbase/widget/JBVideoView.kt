/*
 * Plays one video item with ExoPlayer inside a layout that holds a cover image, a play icon and a
 * player view. setMedia stores the item, loads its cover, tears down any previous player and
 * prepares a new one. play, pausePlayback, resume and setMute then drive that player, and release
 * frees it. A player listener shows the cover and play icon only while not playing, and starts or
 * stops a 500ms progress loop that reports positions to mListener. preparePlayer does nothing
 * while a player exists, so a new item needs release first, as setMedia does.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.databinding.JbVideoViewLayoutBinding
import com.teltador.melnolia.appbase.util.ExoPlayerUtil
import app.glide.loadImage
import java.io.File
import app.utils.BuildConfigUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class JBVideoView: ConstraintLayout {

    companion object

    private val binding: JbVideoViewLayoutBinding

    /**
     * Null until preparePlayer succeeds and again after release; the control methods do nothing
     * when it is null.
     */
    private var player: ExoPlayer? = null
    private var media: JBMediaItem? = null
    var mListener: Listener? = null
    var mShowPlayIcon = true

    interface Listener {
        fun onPlayingChanged(isPlaying: Boolean)
        fun onProgress(position: Long)
        fun onPlaybackStateChanged(state: Int)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = JbVideoViewLayoutBinding.inflate(LayoutInflater.from(this.context), this)

        setBackgroundColor(Color.BLACK)
    }

    /**
     * Reposts itself before reporting, so it keeps firing every 500ms until stopProgressUpdates
     * removes it, even when no player exists.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            postDelayed(this, 500L)
            player?.run {
                mListener?.onProgress(currentPosition)
            }
        }
    }

    /**
     * Does nothing until setMedia has stored an item. If a player was already prepared, repeat
     * mode, volume and seek are applied to it; a seekTo of 0 or less skips the seek.
     */
    fun play(seekTo: Long = 0, loop: Boolean = true, mute: Boolean = true) {
        FMLog.debugWhenEnabled("JBVideoView", "play seekTo=$seekTo, loop=$loop, mute=$mute")

        val item = media ?: return
        preparePlayer(item)
        player?.run {
            repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            volume = if (mute) 0f else 1f
            prepare()
            play()

            if (seekTo > 0) {
                seekTo(seekTo)
            }

            startProgressUpdates()
        }
    }

    fun preparePlayer(item: JBMediaItem) {
        if (player != null) {
            return
        }

        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(ExoPlayerUtil.factory))
            .build()
        exoPlayer.addListener(object: Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                FMLog.debugWhenEnabled("JBVideoView", "onIsPlayingChanged $isPlaying")
                mListener?.run {
                    onPlayingChanged(isPlaying)
                }

                if (isPlaying) {
                    setPlayState(true)
                    startProgressUpdates()
                } else {
                    setPlayState(false)
                    // Progress updates stop whenever playback stops and restart when it plays
                    // again.
                    stopProgressUpdates()
                }
            }

            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                FMLog.debugWhenEnabled("JBVideoView", "onRenderedFirstFrame ${media?.url}")

                setPlayState(true)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                mListener?.run {
                    onPlaybackStateChanged(playbackState)
                }

                if (playbackState == Player.STATE_IDLE) {
                    FMLog.debugWhenEnabled("JBVideoView", "onPlaybackStateChanged STATE_IDLE")
                } else if (playbackState == Player.STATE_BUFFERING) {
                    FMLog.debugWhenEnabled("JBVideoView", "onPlaybackStateChanged STATE_BUFFERING")
                } else if (playbackState == Player.STATE_READY) {
                    FMLog.debugWhenEnabled("JBVideoView", "onPlaybackStateChanged STATE_READY")
                } else if (playbackState == Player.STATE_ENDED) {
                    FMLog.debugWhenEnabled("JBVideoView", "onPlaybackStateChanged STATE_ENDED")
                }
            }
        })

        // Create a media item.
        val url = item.url
        val mediaItem = if (url.startsWith("content://")) {
            MediaItem.fromUri(Uri.parse(url))
        } else if (url.startsWith("http")) {
            MediaItem.fromUri(url)
        } else {
            val file = File(url)
            val authority = BuildConfigUtil.applicationId + ".provider"
            // If the file cannot be mapped, the new player is released and the exception is
            // rethrown, which leaves player null and the view unbound.
            val uri = try {
                FileProvider.getUriForFile(context, authority, file)
            } catch (e: Exception) {
                exoPlayer.release()
                throw e
            }
            MediaItem.fromUri(uri)
        }

        exoPlayer.setMediaItem(mediaItem)

        player = exoPlayer
        binding.vPlayerView.setPlayer(exoPlayer)
    }

    fun pausePlayback() {
        FMLog.debugWhenEnabled("JBVideoView", "pause ${media?.url}")


        player?.run {
            pause()
        }
        stopProgressUpdates()
    }

    /**
     * Turning the icon on does not show it at once; it appears on the next setMedia or play-state
     * change.
     */
    fun setPlayIconShow(show: Boolean) {
        mShowPlayIcon = show
        if (!show) {
            binding.ivPlay.setGone()
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun setMute(mute: Boolean) {
        player?.volume = if (mute) { 0f } else { 1f }
    }

    /**
     * Leaves media set, so a later play() builds a new player for the same item through
     * preparePlayer.
     */
    fun release() {
        FMLog.debugWhenEnabled("JBVideoView", "release ${media?.url}")

        player?.release()
        binding.vPlayerView.setPlayer(null)
        player = null
        setPlayState(false)
        stopProgressUpdates()
    }

    /**
     * After starting, it seeks to the item's stored timestamp when that is positive, so each
     * resume jumps to that point rather than staying where playback paused.
     */
    fun resume() {
        FMLog.debugWhenEnabled("JBVideoView", "resume ${media?.url}")

        player?.run {
            play()
            if ((media?.timestamp ?: 0L) > 0) {
                seekTo(media!!.timestamp)
            }
        }
        startProgressUpdates()
    }

    fun setResizeMode(resizeMode: Int) {
        binding.vPlayerView.setResizeMode(resizeMode)
    }

    /**
     * Returns 0 when no player exists.
     */
    fun getPosition(): Long {
        val position = player?.run {
            currentPosition
        } ?: 0L
        FMLog.debugWhenEnabled("JBVideoView", "currentPosition $position")
        return position
    }

    /**
     * The cover and, when enabled, the play icon are visible exactly when not playing.
     */
    private fun setPlayState(isPlaying: Boolean) {
        binding.ivCover.setVisibleIf(!isPlaying)

        if (mShowPlayIcon) {
            binding.ivPlay.setVisibleIf(!isPlaying)
        }
    }

    /**
     * Removing first keeps a single progress chain queued, even though play and the playing
     * listener can both call this.
     */
    fun startProgressUpdates() {
        stopProgressUpdates()
        post(progressUpdater)
    }

    fun setMedia(media: JBMediaItem) {
        FMLog.debugWhenEnabled("JBVideoView", "setMedia ${media.url}")

        // Comparison uses JBMediaItem's equals, so setting an equal item again keeps the current
        // player and position.
        if (this.media == media) {
            return
        }

        this.media = media

        binding.ivCover.loadImage(media.cover)
        if (mShowPlayIcon) {
            binding.ivPlay.setVisible()
        }

        release()
        preparePlayer(media)
    }

    fun stopProgressUpdates() {
        removeCallbacks(progressUpdater)
    }
}
