/*
 * Plays one media item full screen, with a back button and tap-to-pause. start() opens it from the
 * topmost activity, passing the item and a flag that chooses fill or fit. initViews reads both and
 * starts a single non-looping playback. The lifecycle methods pause playback in onPause, resume it
 * in onResume and release the player in onDestroy. Playback events are only logged.
 */
package com.teltador.melnolia.mix.video

import android.content.Intent
import android.view.LayoutInflater
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.widget.JBVideoView
import com.teltador.melnolia.mix.databinding.VideoPreviewActivityBinding
import app.activity.ActivityStack
import app.statusbar.StatusBarConfig
import util.IntentUtils

class VideoPreviewActivity : BaseNativeActivity() {

    companion object {
        fun start(media: JBMediaItem, isCover: Boolean) {
            // With no current activity the call does nothing and reports nothing.
            val activity = ActivityStack.instance.currentActivity ?: return
            activity.startActivity(
                Intent(
                    activity,
                    VideoPreviewActivity::class.java
                ).putExtra("media", media).putExtra("zoom", isCover)
            )
        }
    }

    /**
     * Inflated on first use; createConfig and every view access share this one binding.
     */
    private val vb by lazy {
        VideoPreviewActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = vb.root).apply { setLightStatusBar(false) }
    }

    override fun initListener() {
        vb.back.setOnClickListener {
            finish()
        }
        vb.videoView.setOnClickListener {
            vb.videoView.apply {
                if (isPlaying()) {
                    pausePlayback()
                } else {
                    resume()
                }
            }
        }
        vb.videoView.mListener = PlaybackLogListener()
    }

    override fun initViews() {
        // If the media extra is missing, the method returns before the resize mode is set or
        // playback starts.
        val mediaInfo = IntentUtils.getExtra(intent, "media", JBMediaItem::class.java) ?: return
        if (intent.getBooleanExtra("zoom", false)) {
            // zoom to fill
            vb.videoView.setResizeMode(4)
        } else {
            // fit
            vb.videoView.setResizeMode(0)
        }
        vb.videoView.apply {
            setMedia(mediaInfo)
            // loop = false plays the item once and then stops.
            play(loop = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release runs after super.onDestroy(), so the player is freed only once the activity is
        // torn down.
        vb.videoView.release()
    }

    override fun onPause() {
        super.onPause()
        vb.videoView.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        vb.videoView.resume()
    }


    /**
     * A nested class rather than an inner one, so it holds no reference to the activity.
     */
    class PlaybackLogListener : JBVideoView.Listener {
        override fun onPlayingChanged(playing: Boolean) {
            FMLog.instance.info("VideoPreviewActivity", "onIsPlayingChanged $playing")
        }

        override fun onProgress(progress: Long) {
            FMLog.instance.info("VideoPreviewActivity", "onProgress $progress")
        }

        override fun onPlaybackStateChanged(state: Int) {
            FMLog.instance.info("VideoPreviewActivity", "onPlaybackStateChanged $state")
        }
    }
}
