/*
 * Shows the first video of a Moment and keeps its playback state on the model's MomentMediaInfo so
 * playback can resume. setMoment picks that media, sizes the view from the video list and hands
 * the player a converted copy with a 400-size cover URL. With no video, it releases the player and
 * hides the view. pause and releaseVideo save the player position into mMedia before stopping, and
 * play resumes from the saved position. Detaching from the window always releases the player.
 */
package com.teltador.melnolia.moment.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentMediaInfo
import com.teltador.melnolia.moment.api.databinding.MomentVideoLayoutBinding
import app.utils.ImageUrlUtil
import app.moment.actions.MomentImageSizer
import app.viewutil.setGone
import app.viewutil.setVisible

class MomentVideoLayout : ConstraintLayout {

    /**
     * Points at an element of moment.videoList, so the isPlaying and currentPosition values
     * written here are stored on the model object itself.
     */
    var mMedia: MomentMediaInfo? = null
    private val binding: MomentVideoLayoutBinding
    constructor(context: Context) : super(context) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = MomentVideoLayoutBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = MomentVideoLayoutBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = MomentVideoLayoutBinding.inflate(inflater, this)
    }


    /**
     * 暂停播放
     */
    fun pause() {
        FMLog.instance.debugWhenEnabled("MomentMediaVideoLayout", "pause " + mMedia?.cover)
        // The flag is cleared even when the player is idle, but the position is saved only while
        // it is actually playing; otherwise the last saved position is kept.
        mMedia?.isPlaying = false
        if (binding.videoView.isPlaying()) {
            mMedia?.currentPosition = binding.videoView.getPosition()
            binding.videoView.pausePlayback()
        }
    }

    /**
     * 开始播放时，需要获取之前的播放位置
     */
    fun play(): Boolean {
        FMLog.instance.debugWhenEnabled("MomentMediaVideoLayout", "play " + mMedia?.cover)
        mMedia?.isPlaying = true
        // If the player is already playing, only the flag changes. With no media bound, nothing
        // starts, yet true is still returned.
        if (!binding.videoView.isPlaying()) {
            mMedia?.let {
                binding.videoView.play(it.currentPosition)
            }
        }
        return true
    }

    /**
     * 释放播放器资源
     */
    fun releaseVideo() {
        FMLog.instance.debugWhenEnabled("MomentMediaVideoLayout", "releaseVideoView " + mMedia?.cover)
        // Saving the position before release lets a later play() on the same media resume from
        // that point.
        if (binding.videoView.isPlaying()) {
            mMedia?.currentPosition = binding.videoView.getPosition()
        }
        binding.videoView.release()
    }


    /**
     * 设置视图的宽高
     */
    fun resize(newWidth: Int, newHeight: Int) {
        // Mutates the current layoutParams in place, so the view must already have layout params
        // from its parent.
        layoutParams.width = newWidth
        layoutParams.height = newHeight
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FMLog.instance.debugWhenEnabled("MomentMediaVideoLayout", "onAttachedToWindow " + mMedia?.cover)
    }
    /**
     * Detaching releases the player, so a reattached view needs play() again, which resumes from
     * the saved position.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.instance.debugWhenEnabled("MomentMediaVideoLayout", "onDetachedFromWindow " + mMedia?.cover)
        // 释放播放器
        releaseVideo()
    }

    fun setMoment(moment: Moment) {
        val mediaInfo: MomentMediaInfo? = moment.videoList.firstOrNull()
        mediaInfo?.let {
            setVisible(this)
            // 尺寸调整
            val size = MomentImageSizer.computeImageSize(moment.videoList)
            // The sizer receives the whole videoList and returns width at index 0 and height at
            // index 1.
            resize(size[0], size[1])
            // 设置视频
            this.mMedia = it
            val media = it.toJBMedia(true)
            media.cover = ImageUrlUtil.toImageUrl400(it.cover)
            binding.videoView.setMedia(media)
        } ?: let {
            // Release runs while the previous media is still bound, so its position is saved
            // before mMedia is dropped.
            releaseVideo()
            this.mMedia = null
            setGone(this)
        }
    }

    companion object

}
