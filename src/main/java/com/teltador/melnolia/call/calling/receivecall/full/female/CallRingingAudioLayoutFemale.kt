/*
 * Builds the incoming-call ringing view for audio calls. It inflates its layout into itself and
 * forwards the four button taps to the CallRingingListener. It also animates a connecting message
 * with cycling dots. setCallParams fills and shows the price text and the joining controls, then
 * starts the dot loop. The loop re-posts itself every 800 ms on this view's message queue until
 * onDetachedFromWindow removes it.
 */
package com.teltador.melnolia.call.calling.receivecall.full.female

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common.ResourceUtils
import app.viewutil.visible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.LayoutReceiveCallFemaleAudioBinding

class CallRingingAudioLayoutFemale(
    context: Context, listener: CallRingingListener
) : CallRingingBaseLayout(context, listener) {
    private val binding: LayoutReceiveCallFemaleAudioBinding

    init {
        // The two-argument form attaches the inflated views to this layout, so no separate addView
        // is needed.
        binding = LayoutReceiveCallFemaleAudioBinding.inflate(LayoutInflater.from(context), this)

        // The handler names don't follow the listener calls they make: put-away goes to
        // onButtonPutAwayClick, reject to onButtonRejectClick(false), accept to
        // onButtonAcceptClick(true) and ignore to onButtonIgnoreClick.
        binding.putAwayButton.setOnClickListener { onAcceptClicked(it) }

        // 拒绝
        binding.rejectButton.setOnClickListener { onDeclineClicked(it) }

        // 接听
        binding.acceptButton.setOnClickListener { onHangUpClicked(it) }

        // 忽略
        binding.ignoreButton.setOnClickListener { onQuickReplyClicked(it) }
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
     * Suffixes shown in turn after the connecting text; tipIndex walks 0, 1, 2 and then wraps back
     * to 0.
     */
    private val tipDots = arrayOf(".", "..", "...")
    private var tipIndex = 0
    private val tipRunnable = Runnable { updateTipsTick() }

    /**
     * Runs on each 800 ms tick. A tipIndex of 3 is first reset to 0, so the text reads base + "."
     * then ".." then "..." then "." again, and the next tick is queued at the end.
     */
    private fun updateTipsTick() {
        if (tipIndex >= tipDots.size) {
            tipIndex = 0
        }
        setCallTipsText(ResourceUtils.getString(R.string.call_connecting_tips_receive_audio) + tipDots[tipIndex])
        tipIndex++
        scheduleTipsUpdate()
    }

    /**
     * Besides filling the price text, this is where the dot loop is first started.
     */
    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        super.setCallParams(param, configParam)
        binding.roomExpenseText.text = param.callParam.calleeRoomPriceInfo
        binding.roomExpenseText.visible()
        binding.joiningOperateLayout.visible()

        scheduleTipsUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.instance.debug(TAG, "onDetachedFromWindow")
        // Without this, the self-reposting runnable would keep firing after the view has left the
        // window.
        removeCallbacks(tipRunnable)
    }

    private fun setCallTipsText(tips: String) {
        binding.connectTipsText.text = tips
    }

    fun scheduleTipsUpdate() {
        // The same runnable object is posted every time, so a single removeCallbacks(tipRunnable)
        // cancels whatever tick is pending.
        postDelayed(tipRunnable, 800)
    }

    companion object {
        private const val TAG = "CallRingingAudioLayoutFemale"
    }
}
