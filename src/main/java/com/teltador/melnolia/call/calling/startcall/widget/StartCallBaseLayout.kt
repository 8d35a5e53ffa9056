/*
 * Abstract ConstraintLayout base for the call-start screens; each subclass inflates its own views
 * and forwards button taps to the Listener given at construction. bindCallParams stores the enter
 * and config params, so overrides must call super first to have mConfigParam set before reading
 * it. prepareCallParams, setCallTipsText and setLocalVideoStatus are empty hooks that subclasses
 * may override.
 */
package com.teltador.melnolia.call.calling.startcall.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser

/**
 * 呼叫时展示不同 UI 的布局的基类
 */
abstract class StartCallBaseLayout @JvmOverloads constructor(
    context: Context,
    val mListener: Listener
) :
  ConstraintLayout(context) {

  private var loadingDots = arrayOf(".", "..", "...")
  private var enterParam: EnterCallParam? = null
  /**
   * Null until bindCallParams runs, so subclasses read it with safe calls and fall back when
   * nothing is bound.
   */
  var mConfigParam: CallConfigParam? = null

  open fun prepareCallParams(
    enterParam: EnterCallParam,
    configParam: CallConfigParam
  ) {
  }

  open fun bindCallParams(enterParam: EnterCallParam, configParam: CallConfigParam) {
    this.enterParam = enterParam
    this.mConfigParam = configParam
    onCallParamsBound()
  }

  fun onCallParamsBound() {

  }

  /**
   * The shown name comes from UserRemarkManager using the remote uid and nickname rather than the
   * nickname alone.
   */
  fun getRemoteDisplayName(remoteUser: CallUser): String {
    return UserRemarkManager.getRemark(remoteUser.uid, remoteUser.nickname)
  }


  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    FMLog.debug("CreateCallBaseLayout", "onDetachedFromWindow")
  }

  interface Listener {
    fun onAcceptCall()

    /**
     * 用户挂断呼叫
     */
    fun onRejectCall()

    fun onVideoOptionSelected()

    /**
     * 用户选择开关摄像头
     */
    fun onVideoStateChanged(enable: Boolean)
  }

  open fun setCallTipsText(text: String) {}

  open fun setLocalVideoStatus(enable: Boolean) {}
}
