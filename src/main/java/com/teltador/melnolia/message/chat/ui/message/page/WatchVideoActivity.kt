/*
 * The start helper packs the message's file path and video duration into the intent. initViews
 * reads them back into a media item and plays it once with sound. The lifecycle callbacks then
 * pause, resume and release that one lazily built video view.
 */
package com.teltador.melnolia.message.chat.ui.message.page

import android.content.Context
import android.content.Intent
import app.chat.getFilePath
import app.chat.getVideoDuration
import app.statusbar.StatusBarConfig
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.widget.JBVideoView

/** Plays a chat video message's downloaded file full screen; a tap pauses or resumes. */
class WatchVideoActivity : BaseNativeActivity() {

    companion object {
        fun start(context: Context, message: FLIMMessage) {
            context.startActivity(
                Intent(context, WatchVideoActivity::class.java)
                    .putExtra("path", message.getFilePath())
                    .putExtra("duration", message.getVideoDuration())
            )
        }
    }

    /**
     * Created on first access and then shared by the status-bar config, the click listener and the
     * lifecycle callbacks.
     */
    private val videoView by lazy { JBVideoView(this) }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(rootView = videoView).apply { setLightStatusBar(false) }
    }

    override fun initListener() {
        videoView.setOnClickListener {
            if (videoView.isPlaying()) videoView.pausePlayback() else videoView.resume()
        }
    }

    override fun initViews() {
        // Without a path the activity stays open with an empty view and nothing plays; a missing
        // duration falls back to 0.
        val path = intent.getStringExtra("path") ?: return
        videoView.setMedia(JBMediaItem(type = 2, url = path, duration = intent.getLongExtra("duration", 0L)))
        videoView.play(loop = false, mute = false)
    }

    override fun onPause() {
        super.onPause()
        videoView.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }
}
