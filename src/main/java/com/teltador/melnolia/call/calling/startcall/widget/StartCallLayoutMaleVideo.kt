/*
 * Video-call start layout with a small local preview: prepareCallParams schedules showSmallVideo
 * 100 ms later on the small video view, and onDetachedFromWindow removes that pending runnable so
 * it cannot run after detach. bindCallParams fills name, age, price, a blurred background and the
 * avatar from the remote user. The camera buttons go through toggleCamera, which reads
 * mConfigParam.videoStatus, reports the flipped value to the listener, and swaps the button text
 * and top icon. toggleCamera does nothing before bindCallParams sets mConfigParam, and it never
 * writes videoStatus itself.
 */
package com.teltador.melnolia.call.calling.startcall.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.account.AccountManager
import app.account2.AccountModel
import app.common.ResourceUtils
import app.glide.loadTransformed
import app.ui.loadBlurImage
import app.viewutil.gone
import app.viewutil.visible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.databinding.LayoutStartCallMaleVideoBinding

/*
呼叫时的主界面
 */
class StartCallLayoutMaleVideo @JvmOverloads constructor(context: Context, listener: Listener) :
  StartCallBaseLayout(context, listener) {

  /**
   * Kept as a field so the very same instance can be removed in onDetachedFromWindow.
   */
  private val showSmallVideoRunnable = Runnable {
    showSmallVideo()
  }
  var vb: LayoutStartCallMaleVideoBinding

  init {
    vb = LayoutStartCallMaleVideoBinding.inflate(LayoutInflater.from(context), this)
    vb.ivBtnHangUp.setOnClickListener(::onRejectClicked)
    vb.tvOpenCamera.setOnClickListener(::onToggleCameraClicked)
    vb.tvSwitchCamera.setOnClickListener(::onVideoOptionClicked)
    vb.ivPutAway.setOnClickListener(::onAcceptClicked)
  }

  private fun onRejectClicked(view: View) {
    mListener.onRejectCall()
  }

  private fun onToggleCameraClicked(view: View) {
    toggleCamera()
  }

  private fun onVideoOptionClicked(view: View) {
    // If video is off (videoStatus false), the camera is turned on before the option is reported;
    // a null mConfigParam skips the toggle but still notifies the listener.
    if (mConfigParam?.videoStatus == false) {
      toggleCamera()
    }
    mListener.onVideoOptionSelected()
  }

  private fun onAcceptClicked(view: View) {
    mListener.onAcceptCall()
  }

  private fun showSmallVideo() {
    vb.cvSmallVideo.visible()
    val smallVideo = vb.layoutSmallVideoView
    smallVideo.setSmallMode(true)
    // With no config bound yet, the preview defaults to video on.
    setLocalVideoStatus(mConfigParam?.videoStatus ?: true)
    vb.layoutSmallVideoView.setVideoCanvas(AccountManager.uid)
  }

  override fun prepareCallParams(enterParam: EnterCallParam, configParam: CallConfigParam) {
    // The params are ignored here; only the delayed preview is scheduled.
    vb.layoutSmallVideoView.postDelayed(showSmallVideoRunnable, 100)
  }

  override fun bindCallParams(enterParam: EnterCallParam, configParam: CallConfigParam) {
    super.bindCallParams(enterParam, configParam)
    vb.tvRoomExpense.text = enterParam.callParam.callerRoomPriceInfo
    val remoteUser = enterParam.callUser
    vb.tvRemoteName.text = getRemoteDisplayName(remoteUser)
    vb.tvAge.text = "${remoteUser.age}岁"
    vb.ivBg.loadBlurImage(remoteUser.avatar, R.drawable.shape_image_default_bg)
    vb.ivRemoteAvatar.loadTransformed(remoteUser.avatar, R.drawable.shape_image_default_bg)
  }

  private fun toggleCamera() {
    mConfigParam?.let {
      // enable is the opposite of the current status, e.g. videoStatus true gives enable false,
      // the close-camera text and the disabled icon.
      val enable = !it.videoStatus
      mListener.onVideoStateChanged(enable)
      val drawable = if (enable) {
        vb.tvOpenCamera.text = ResourceUtils.getString(com.teltador.melnolia.call.R.string.call_open_camera)
        ResourceUtils.getDrawable(com.teltador.melnolia.call.R.drawable.call_icon_camera_enable)
      } else {
        vb.tvOpenCamera.text = ResourceUtils.getString(com.teltador.melnolia.call.R.string.call_close_camera)
        ResourceUtils.getDrawable(com.teltador.melnolia.call.R.drawable.call_icon_camera_disable)
      }
      // The icon goes in the top slot, above the button text.
      vb.tvOpenCamera.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    vb.layoutSmallVideoView.removeCallbacks(showSmallVideoRunnable)
  }

  override fun setCallTipsText(text: String) {
    vb.tvConnectTips.text = text
  }

  override fun setLocalVideoStatus(enable: Boolean) {
    FMLog.info("StartCallLayoutMale", "setLocalVideoEnable enable=$enable")
    // Turning video off shows the signed-in user's avatar, which may be null, as a cover and hides
    // the preview card.
    if (enable) {
      vb.layoutSmallVideoView.showVideo()
      vb.cvSmallVideo.visible()
    } else {
      vb.layoutSmallVideoView.showCover(AccountModel.userInfo?.avatar)
      vb.cvSmallVideo.gone()
    }
  }

}
