/*
 * Shows one media item either in a video view or as an image over a blurred copy, and drives video
 * playback from the host's lifecycle calls. setMedia picks the branch by type and clears hadPlay;
 * onResume then plays the video the first time and resumes it later, while onPause pauses it.
 * Detaching from the window releases the player, and attaching clears resumed so the next onResume
 * runs again. Tapping the video toggles between pause and resume.
 */
package com.teltador.melnolia.appbase.biz.videoshow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.databinding.VideoShowHorizontalMediaLayoutBinding
import app.glide.loadImageWithListener
import app.ui.loadBlurImage
import app.utils.ImageUrlUtil
import app.viewutil.setGone
import app.viewutil.setVisible

class VideoShowHorizontalMediaLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val vb = VideoShowHorizontalMediaLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Guards onResume against repeat calls; it is cleared by onPause and on attach.
     */
    private var resumed = false
    private var currentMedia: JBMediaItem? = null
    /**
     * Tells onResume whether to start playback or resume it; it is cleared whenever new media is
     * set or the player is released.
     */
    private var hadPlay = false

    init {
        initClickListener()
    }

    private fun initClickListener() {
        vb.videoView.setOnClickListener {
            if (vb.videoView.isPlaying()) {
                vb.videoView.pausePlayback()
            } else {
                vb.videoView.resume()
            }
        }
    }


    fun onDestroy() {
        FMLog.debugWhenEnabled(TAG, "onDestroy ${currentMedia?.url}")
        vb.videoView.release()
        hadPlay = false
    }

    fun onPause() {
        resumed = false
        currentMedia?.let {
            if (it.type == 2) {
                FMLog.debug(TAG, "onPause")
                vb.videoView.pausePlayback()
            }
        }
    }


    fun onResume() {
        // A second onResume without an onPause in between does nothing, so playback is not
        // restarted.
        if (resumed) {
            return
        }
        resumed = true
        currentMedia?.let {
            if (it.type == 2) {
                if (!(vb.videoView.isPlaying())) {
                    FMLog.debug(TAG, "onResume hadPlay=$hadPlay")
                    if (hadPlay) {
                        vb.videoView.resume()
                    } else {
                        vb.videoView.play(mute = false)
                        hadPlay = true
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FMLog.debugWhenEnabled(TAG, "onAttachedToWindow ${currentMedia?.url}")
        resumed = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debugWhenEnabled(TAG, "onDetachedFromWindow ${currentMedia?.url}")
        // This also clears hadPlay, so after a reattach onResume calls play rather than
        // resume.
        onDestroy()
    }

    fun setMedia(media: JBMediaItem) {
        currentMedia = media
        hadPlay = false
        // type 2 is shown in the video view, anything else as an image
        if (media.type == 2) {
            vb.iv.setGone()
            vb.ivBlurBg.setGone()
            vb.videoView.setVisible()
            vb.videoView.setMedia(media)
        } else {
            vb.videoView.setGone()
            // Stops any video still playing from the previous media.
            vb.videoView.pausePlayback()
            vb.ivBlurBg.setVisible()
            vb.iv.setVisible()
            vb.iv.loadImageWithListener(media.url)
            // The blur layer loads the URL returned by ImageUrlUtil.toImageUrl200, not the full
            // one.
            vb.ivBlurBg.loadBlurImage(ImageUrlUtil.toImageUrl200(media.url))
        }
    }

    companion object {

        private const val TAG = "VideoUserListHorizontalMediaLayout"
    }
}
