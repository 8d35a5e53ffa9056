/*
 * Builds the video-call control row: camera switch, microphone and gift, plus either a
 * beauty-settings button or a camera on/off button, chosen by the signed-in user's gender.
 * Choosing beauty settings hides the other buttons and shows the FaceUnity panel, and the panel's
 * exit button brings them back; each direction calls mListener.onFaceSettingToggled. Camera and
 * microphone state start from the construction-time CallConfigParam, and setCallConfigParam later
 * redraws the camera button from a new one. Camera-related clicks are ignored while
 * mMonitorVideoDisable is set.
 */
package com.teltador.melnolia.call.calling.base.widget.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.account2.AccountModel
import app.viewutil.setGone
import app.viewutil.setInvisible
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.auth.EGender
import com.teltador.melnolia.appbase.biz.beauty.BeautyManager
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallingMenuVideoOperateBinding
import com.teltador.melnolia.faceunity.nama.data.FaceUnityDataFactory

/**
 * 视频呼叫 中界面操作按钮
 */
class CallingMenuVideoLayout(context: Context, configParam: CallConfigParam) :
    CallingMenuBaseLayout(context, configParam), View.OnClickListener {

    companion object


    private val binding: LayoutCallingMenuVideoOperateBinding =
        LayoutCallingMenuVideoOperateBinding.inflate(LayoutInflater.from(context), this)
    

    init {
        val userInfo = AccountModel.userInfo
        // A male user gets the camera on/off button. Any other value, including a missing
        // userInfo, gets the beauty-settings button, so exactly one of the two is shown.
        if (userInfo?.sex == EGender.MALE.value) {
            binding.faceSettingLayout.setVisibleIf(false)
            binding.cameraStatusLayout.setVisibleIf(true)
        } else {
            binding.faceSettingLayout.setVisibleIf(true)
            binding.cameraStatusLayout.setVisibleIf(false)
        }

        binding.faceUnityView.setBtnExitVisibility(true)
        binding.apply {
            cameraSwitchLayout.setOnClickListener(this@CallingMenuVideoLayout)
            audioLayout.setOnClickListener(this@CallingMenuVideoLayout)
            giftLayout.setOnClickListener(this@CallingMenuVideoLayout)
            faceSettingLayout.setOnClickListener(this@CallingMenuVideoLayout)
            cameraStatusLayout.setOnClickListener(this@CallingMenuVideoLayout)
            // The exit button reverses hideFaceUnityPanel and reports the beauty panel as closed.
            faceUnityView.setOnExitClickListener {
                showFaceUnityPanel()
                mListener?.onFaceSettingToggled(false)
            }
            // The factory is kept in the base-class field so that onRendererPrepare can pass calls
            // on to it.
            mFaceUnityDataFactory = FaceUnityDataFactory(0, context, BeautyManager.getBeautyData())
            faceUnityView.bindDataFactory(mFaceUnityDataFactory)
        }

        setVideoUIStatus(configParam.videoStatus)
        updateAudioIcon(
            configParam.audioStatus,
            binding.micStatusImage,
            binding.micStatusText
        )
    }

    /**
     * Closes the beauty panel. faceUnityView becomes gone and takes no space, and the four menu
     * buttons become visible again; cameraStatusLayout is left as it was. setSeekBarIsClick gets
     * false here and true in hideFaceUnityPanel.
     */
    fun showFaceUnityPanel() {
        binding.faceUnityView.setSeekBarIsClick(false)
        binding.apply {
            faceUnityView.setGone()
            cameraSwitchLayout.setVisible()
            giftLayout.setVisible()
            audioLayout.setVisible()
            faceSettingLayout.setVisible()
        }
    }

    /**
     * Opens the beauty panel. The menu buttons become invisible rather than gone, so they keep
     * their place in the layout while the panel is shown.
     */
    fun hideFaceUnityPanel() {
        binding.faceUnityView.setSeekBarIsClick(true)
        binding.apply {
            faceUnityView.setVisible()
            cameraSwitchLayout.setInvisible()
            giftLayout.setInvisible()
            audioLayout.setInvisible()
            faceSettingLayout.setInvisible()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.cameraSwitchLayout -> {
                //switch camera front side / back side
                if (mMonitorVideoDisable) {
                    return
                }
                mListener?.onCameraSwitch()
            }
            // The microphone does not check mMonitorVideoDisable, because toggleLocalAudio applies
            // the audio lock itself.
            binding.audioLayout -> {
                //toggle local audio
                toggleLocalAudio(binding.micStatusImage, binding.micStatusText)
            }
            binding.giftLayout -> {
                //send gift
                notifyMenuAction()
            }
            binding.faceSettingLayout -> {
                //face setting
                if (mMonitorVideoDisable) {
                    return
                }
                mListener?.onFaceSettingToggled(true)
                // Sets the beauty guide flag before this row switches to the panel.
                BeautyManager.setNeedShowBeautyGuide(true)
                hideFaceUnityPanel()
            }

            binding.cameraStatusLayout -> {
                //toggle local video
                toggleCamera()
            }
        }
    }


    /**
     * Redraws the camera button from the new param. toggleCamera still inverts the constructor's
     * configParam, not this one.
     */
    override fun setCallConfigParam(configParam: CallConfigParam) {
        super.setCallConfigParam(configParam)
        setVideoUIStatus(configParam.videoStatus)
    }

    /**
     * 切换 镜头状态
     */
    fun toggleCamera() {
        if (mMonitorVideoDisable) {
            return
        }
        // The new state goes to the listener and the UI is redrawn, but configParam.videoStatus is
        // not written. For example, videoStatus true gives enable false, which shows the disabled
        // camera icon.
        val enable = !configParam.videoStatus
        mListener?.onVideoToggled(enable)

        setVideoUIStatus(enable)
    }

    /**
     * 设置 镜头 ui
     */
    override fun setVideoUIStatus(basicVideoEnable: Boolean) {
        binding.run {

            // Both branches set the same switch icon; only the on/off icon and its text depend on
            // the flag.
            if (basicVideoEnable) {
                cameraImage.setImageResource(R.drawable.call_icon_camera_switch)
                openCameraImage.setImageResource(R.drawable.call_icon_camera_enable)
                openCameraText.setText(R.string.call_open_camera)
            } else {
                cameraImage.setImageResource(R.drawable.call_icon_camera_switch)
                openCameraImage.setImageResource(R.drawable.call_icon_camera_disable)
                openCameraText.setText(R.string.call_close_camera)
            }
        }
    }


    /**
     * Only this view is made visible. The beauty panel, the button visibility and the icons stay
     * as they were.
     */
    override fun resetUi() {
        setVisible()
    }


}
