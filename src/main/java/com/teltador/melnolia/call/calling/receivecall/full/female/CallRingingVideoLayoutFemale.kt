/*
 * Builds the incoming-call ringing view for video calls, wired like the audio one: four buttons
 * forward to the CallRingingListener, and a connecting message gains one to three dots every 800
 * ms. setCallParams also loads the caller's avatar and shows their name, and it is where the dot
 * loop starts. The loop keeps re-posting itself until onDetachedFromWindow removes the pending
 * runnable.
 */
package com.teltador.melnolia.call.calling.receivecall.full.female

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common.ResourceUtils
import app.glide.loadTransformed
import app.viewutil.visible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.LayoutReceiveCallFemaleVideoBinding

class CallRingingVideoLayoutFemale(
    context: Context,
    listener: CallRingingListener
) : CallRingingBaseLayout(context, listener) {

    /**
     * Inflated in the property initializer, which runs before the init block, so the click wiring
     * there already has its views.
     */
    private val binding: LayoutReceiveCallFemaleVideoBinding =
        LayoutReceiveCallFemaleVideoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Handler names don't match their targets: put-away reaches onButtonPutAwayClick, reject
        // reaches onButtonRejectClick(false), accept reaches onButtonAcceptClick(true), and ignore
        // reaches onButtonIgnoreClick.
        binding.ivPutAway.setOnClickListener { onAcceptClicked(it) }
        binding.tvBtnReject.setOnClickListener { onDeclineClicked(it) }
        binding.tvBtnAccept.setOnClickListener { onHangUpClicked(it) }
        binding.tvBtnIgnore.setOnClickListener { onQuickReplyClicked(it) }
    }

    private fun onAcceptClicked(view: View) {
        mListener.onButtonPutAwayClick()
    }

    private fun onDeclineClicked(view: View) {
        mListener.onButtonRejectClick(false)
    }

    private fun onHangUpClicked(view: View) {
        mListener.onButtonAcceptClick(true)
    }

    private fun onQuickReplyClicked(view: View) {
        mListener.onButtonIgnoreClick()
    }

    /**
     * Suffixes shown in turn; tipIndex goes 0, 1, 2 and is reset once it reaches 3.
     */
    private val tipDots = arrayOf(".", "..", "...")
    private var tipIndex = 0
    private val tipRunnable = Runnable { updateTipsTick() }

    /**
     * Runs once per 800 ms tick. A tipIndex of 3 becomes 0, so the text cycles base + ".", "..",
     * "..." and back to ".", and the tick queues the next one itself.
     */
    private fun updateTipsTick() {
        if (tipIndex >= tipDots.size) {
            tipIndex = 0
        }
        setCallTipsText(ResourceUtils.getString(R.string.call_connecting_tips_receive_video) + tipDots[tipIndex])
        tipIndex++
        scheduleTipsUpdate()
    }

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        super.setCallParams(param, configParam)
        binding.tvRoomExpense.text = param.callParam.calleeRoomPriceInfo
        binding.tvRoomExpense.visible()
        binding.layoutJoiningOperate.visible()
        // Loads the caller's avatar, passing the app base module's default avatar background
        // drawable as the second argument.
        binding.ivRemoteAvatar.loadTransformed(
            param.callUser.avatar,
            AppBaseR.drawable.shape_user_avatar_default_bg
        )
        // The shown name comes from the base layout's getRemarkName for callUser.
        binding.tvRemoteName.text = getRemarkName(param.callUser)


        // Starts the dot loop.
        scheduleTipsUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.instance.debug(TAG, "onDetachedFromWindow")
        // Without this, the self-reposting runnable would keep ticking after the view leaves the
        // window.
        removeCallbacks(tipRunnable)
    }

    private fun setCallTipsText(tips: String) {
        binding.tvConnectTips.text = tips
    }

    fun scheduleTipsUpdate() {
        // The same runnable object is posted each time, so removeCallbacks(tipRunnable) cancels
        // the pending tick.
        postDelayed(tipRunnable, 800)
    }

    companion object {
        private const val TAG = "CallRingingVideoLayoutFemale"
    }
}
