/*
 * Call-start layout that inflates its binding into itself, sends hang-up taps to onRejectCall and
 * ivPutAway taps to onAcceptCall, and fills its views from the bound params.
 */
package com.teltador.melnolia.call.calling.startcall.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.glide.loadTransformed
import app.viewutil.setVisibleIf
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.databinding.LayoutStartCallFemaleBinding

class StartCallLayoutFemale @JvmOverloads constructor(context: Context, listener: Listener) :
  StartCallBaseLayout(context, listener) {
  val vb: LayoutStartCallFemaleBinding

  init {
    vb = LayoutStartCallFemaleBinding.inflate(LayoutInflater.from(context), this)
    vb.ivBtnHangUp.setOnClickListener(::onRejectClicked)
    vb.ivPutAway.setOnClickListener(::onAcceptClicked)
  }

  private fun onRejectClicked(view: View) {
    mListener.onRejectCall()
  }

  private fun onAcceptClicked(view: View) {
    mListener.onAcceptCall()
  }

  override fun bindCallParams(enterParam: EnterCallParam, configParam: CallConfigParam) {
    // super runs first so mConfigParam and the stored enterParam are set before the views are
    // filled.
    super.bindCallParams(enterParam, configParam)
    vb.tvRoomExpense.text = enterParam.callParam.callerRoomPriceInfo
    // The price label is hidden when the price info string is empty, so no blank row is left.
    vb.tvRoomExpense.setVisibleIf(enterParam.callParam.callerRoomPriceInfo.isNotEmpty())
    val remoteUser = enterParam.callUser
    // The remote avatar is loaded only for video calls; for audio calls this image view is not
    // touched here.
    if (enterParam.isVideoCall) {
      vb.ivVideoCallRemoteAvatar.loadTransformed(
        remoteUser.avatar, R.drawable.shape_user_avatar_default_bg
      )
    }
    vb.tvRemoteName.text = getRemoteDisplayName(remoteUser)
    // Age gets the 岁 suffix, e.g. age 25 gives "25岁".
    vb.tvAge.text = "${remoteUser.age}岁"
  }

  override fun setCallTipsText(text: String) {
    vb.tvConnectTips.text = text
  }
}
