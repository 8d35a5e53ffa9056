/*
 * Holds the state and behaviour shared by the in-call menu rows: the call's CallConfigParam, a
 * MenuListener that receives every user action, and two flags that lock the video and audio
 * controls. Subclasses inflate their own buttons and call toggleLocalAudio, notifyMenuAction and
 * updateAudioIcon from their click handlers. The owner sets mListener and the lock flags from
 * outside. A subclass may create mFaceUnityDataFactory, and this class only uses it to pass on
 * renderer preparation.
 */
package com.teltador.melnolia.call.calling.base.widget.menu

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewutil.setVisible
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.faceunity.nama.data.FaceUnityDataFactory

/**
 * 通话中的功能区界面
 */
abstract class CallingMenuBaseLayout(
    context: Context,
    val configParam: CallConfigParam,
) : ConstraintLayout(context) {

    companion object {
        private const val TAG = "CallingMenuBaseLayout"
    }

    /**
     * 回调外部系统当前页面的状态
     * 挂断、音视频开启关闭、切换镜头等等
     */
    interface MenuListener {
        fun onSpeakerToggled(open: Boolean)

        fun onHangupClicked()

        fun onVideoToggled(open: Boolean)

        fun onFaceSettingToggled(open: Boolean)

        fun onCameraSwitch()

        fun onAudioToggled(open: Boolean)

        fun onGiftClicked()
    }

    /**
     * This is separate from the constructor's configParam. setCallConfigParam fills this field,
     * but the toggle methods read configParam.
     */
    var mConfigParam: CallConfigParam? = null
    var mListener: MenuListener? = null

    /**
     * 视频 控制权利
     */
    var mMonitorVideoDisable: Boolean = false

    /**
     * 语音 控制权利
     */
    var mMonitorAudioDisable: Boolean = false

    var mFaceUnityDataFactory: FaceUnityDataFactory? = null

    open fun setCallConfigParam(configParam: CallConfigParam) {
        mConfigParam = configParam
    }

    fun toggleLocalAudio(imgAudio: JBImageView, textAudio: JBTextView) {
        if (this.mMonitorAudioDisable) {
            return
        }
        // The new state is the inverse of the constructor's configParam.audioStatus. This method
        // stores it nowhere and only reports it to the listener and redraws. For example,
        // audioStatus false gives enable true, which shows the enabled mic icon and label.
        val enable = !configParam.audioStatus
        mListener?.onAudioToggled(enable)
        FMLog.debug(TAG, "setLocalAudioEnable enable=$enable")
        updateAudioIcon(enable, imgAudio, textAudio)
    }


    fun notifyMenuAction() {
        mListener?.onGiftClicked()
    }


    fun onRendererPrepare() {
        FMLog.debug(TAG, "onRendererPrepare")
        // Does nothing when no subclass has created the factory, as in the audio layout.
        mFaceUnityDataFactory?.onRendererPrepare()

    }

    /**
     * 更新 镜头 ui
     */
    open fun setVideoUIStatus(basicVideoEnable: Boolean) {

    }


    /**
     * 更新 音频按钮的状态
     */
    fun updateAudioIcon(
        enabled: Boolean,
        imgAudio: JBImageView,
        textAudio: JBTextView
    ) {
        val audioLabelRes: Int = when (enabled) {
            true -> R.string.call_mic_enabled
            false -> R.string.call_mic_disable
        }
        val iconRes: Int = when (enabled) {
            true -> R.drawable.call_icon_mic_enable
            false -> R.drawable.call_icon_mic_disable
        }

        textAudio.setText(audioLabelRes)
        imgAudio.setImageResource(iconRes)
    }

    /**
     * Only shows the view again; subclasses add their own redraws.
     */
    open fun resetUi() {
        setVisible()
    }


    fun setVideoDisableState(disable: Boolean, uid: Long) {
        this.mMonitorVideoDisable = disable
    }

    fun setCallAudioMonitor(disable: Boolean) {
        this.mMonitorAudioDisable = disable
    }
}
