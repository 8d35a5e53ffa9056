/*
 * Wraps one NERtc video view together with a cover image, a video-disabled hint and a monitor
 * layer, and switches between them for a single user. setVideoCanvas binds the view to the local
 * stream or to a remote stream, depending on whether uid equals the signed-in account, and
 * clearVideoCanvas unbinds it using the same stored uid. setVideoStatus chooses between live video
 * and the cover. setMonitorVideoStatus separately swaps the whole video view for the monitor
 * layer, and setSmallMode sets up the view for its small position.
 */
package com.teltador.melnolia.call.calling.base.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutVideoViewWrapperBinding
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcEx
import app.glide.loadImage
import app.common.ResourceUtils
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.R as AppBaseR

class VideoViewWrapperLayout : FrameLayout {
    var uid: Long = 0
    /**
     * small and showDisableTips are set only by setSmallMode. Because showDisableTips starts
     * false, no disabled hint is shown until setSmallMode has been called with showTips true.
     */
    private var small = false
    private var showDisableTips: Boolean = false // 是否显示视频关闭的提示
    /**
     * Holds the last value passed to setVideoStatus. null means no value yet, so the first enable
     * always calls showVideo.
     */
    private var videoStatus: Boolean? = null // 视频状态
    var mIsFloat: Boolean = false

    /**
     * Each constructor body runs after the init block below, so vb is already inflated when the
     * scaling type is set.
     */
    constructor(context: Context) : super(context) {
        vb.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(
        context,
        attrs,
        style
    ) {
        vb.vVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
    }

    private val vb: LayoutVideoViewWrapperBinding

    init {
        val li = LayoutInflater.from(context)
        vb = LayoutVideoViewWrapperBinding.inflate(li, this)
    }

    fun logState(log: String) {
        FMLog.debug(
            TAG,
            "$log, isSelf=${(uid == AccountManager.uid)}, small=$small, uid=$uid, float=$mIsFloat, hc=${hashCode()}"
        )
    }

    /**
     * Media-overlay z-order is only ever switched on here, never back off. The corner radius is
     * applied to the cover in both modes.
     */
    fun setSmallMode(isSmall: Boolean, showTips: Boolean = true) {
        small = isSmall
        showDisableTips = showTips

        if (small) {
            vb.vVideoView.setZOrderMediaOverlay(true)
        }
        if (!showDisableTips) {
            vb.layoutVideoDisableTips.setGone()
        }
        val cornerRadius = ResourceUtils.getDimension(R.dimen.call_small_video_radius)
        vb.rivCover.setCornerRadius(cornerRadius)
    }

    /**
     * A uid equal to AccountManager.uid binds the local camera canvas, and any other uid binds the
     * remote canvas for that user. Storing uid lets clearVideoCanvas and logState refer to the
     * same user.
     */
    fun setVideoCanvas(uid: Long, isFloat: Boolean = false) {
        this.uid = uid
        logState("setVideoCanvas setupVideoCanvas $uid")
        if (uid == AccountManager.uid) {
            NERtcEx.getInstance().setupLocalVideoCanvas(vb.vVideoView)
        } else {
            NERtcEx.getInstance().setupRemoteVideoCanvas(vb.vVideoView, uid)
        }
    }

    /**
     * Passes a null canvas for the stored uid, so it relies on setVideoCanvas having set uid
     * first.
     */
    fun clearVideoCanvas() {
        // The user is matched here against AccountManager, as in setVideoCanvas.
        if (uid == AccountManager.uid) {
            NERtcEx.getInstance().setupLocalVideoCanvas(null)
        } else {
            NERtcEx.getInstance().setupRemoteVideoCanvas(null, uid)
        }
    }

    /**
     * Traced transitions: null→true and false→true show the video, and true→true changes nothing.
     * true→false and false→false both show the cover again and reload its image.
     */
    fun setVideoStatus(enabled: Boolean, coverUrl: String?) {
        logState("setVideoStatus oldStatus=$videoStatus, newStatus=$enabled")

        if (enabled) {
            if (videoStatus != true) {
                showVideo()
            }
        } else {
            showCover(coverUrl)
        }

        videoStatus = enabled
    }


    /**
     * Hides only the inner render view, not vb.vVideoView itself, so this is independent of the
     * monitor toggling in setMonitorVideoStatus.
     */
    fun showCover(coverUrl: String?) {
        logState("showCover")
        vb.vVideoView.mVideoView.setGone()

        vb.rivCover.loadImage(coverUrl, AppBaseR.drawable.shape_user_avatar_default_bg)
        vb.rivCover.setVisible()
        // The disabled hint appears only if setSmallMode last allowed it.
        if (showDisableTips) {
            vb.layoutVideoDisableTips.setVisible()
        }
    }

    fun showVideo() {
        logState("showVideo")
        vb.vVideoView.mVideoView.setVisible()

        vb.rivCover.setGone()
        vb.layoutVideoDisableTips.setGone()
    }

    /**
     * Toggles the outer vVideoView and leaves the inner view alone, so re-enabling brings back
     * whatever inner state showVideo or showCover last set.
     */
    fun setMonitorVideoStatus(enabled: Boolean) {
        if (enabled) {
            vb.vCallMonitorLayer.setGone()
            vb.vVideoView.setVisible()
        } else {
            vb.vVideoView.setGone()
            vb.vCallMonitorLayer.setVisible()
        }
    }

    fun clearVideoImage() {
        vb.vVideoView.clearImage()
    }

    companion object {
        private const val TAG = "VideoViewWrapperLayout"
    }
}
