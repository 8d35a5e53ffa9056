/*
 * Audio-call start layout that inflates its binding into itself, routes hang-up taps to
 * onRejectCall and ivPutAway taps to onAcceptCall, and on bind shows the caller room price text.
 */
package com.teltador.melnolia.call.calling.startcall.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.viewutil.visible
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutStartCallMaleAudioBinding

/*
语音通话界面
 */
class StartCallLayoutMaleAudio @JvmOverloads constructor(context: Context, listener: Listener) :
  StartCallBaseLayout(context, listener) {

  /**
   * Set once in init with this layout as parent, so the views exist before any bind or tip call.
   */
  var vb: LayoutStartCallMaleAudioBinding

  init {
    vb = LayoutStartCallMaleAudioBinding.inflate(LayoutInflater.from(context), this)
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
    super.bindCallParams(enterParam, configParam)
    val callParam = enterParam.callParam
    vb.tvRoomExpense.text = callParam.callerRoomPriceInfo
    // The price label is made visible unconditionally, even when the price text is empty.
    vb.tvRoomExpense.visible()
    if (callParam.callType == 0) {
      vb.ivPutAway.setImageResource(R.drawable.call_icon_put_away)
    } else {
      vb.ivPutAway.setImageResource(R.drawable.call_icon_put_away)
    }
  }

  /**
   * Replaces the whole connection tip text with what the caller passes.
   */
  override fun setCallTipsText(text: String) {
    vb.tvConnectTips.text = text
  }
}
