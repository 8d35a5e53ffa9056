/*
 * Press-and-hold voice recorder view. A touch down on the record area creates an AAC AudioRecorder
 * if none exists, keeps the screen on, starts recording and runs a linear 0-to-1 animator that
 * drives the progress view and a seconds label over maxDuration. Lifting or cancelling the touch
 * resets that UI and completes the recording, passing as its cancel flag whether the release point
 * lies outside the circular button. Detaching cancels the animator, clears the keep-screen-on flag
 * and destroys the recorder.
 */
package com.teltador.melnolia.message.chat.ui.input

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.message.databinding.LayoutMessageChatRecordBinding
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import app.display.DimenUtil

class RecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    interface RecordStatusCallback {

    }

    companion object {
        const val PADDING = 8
    }

    private lateinit var binding: LayoutMessageChatRecordBinding
    private var audioRecorder: AudioRecorder? = null
    //最大录音时长 毫秒单位
    private var maxDuration: Long = 0
    private var recordCallback: IAudioRecordCallback? = null
    private var animator: ValueAnimator? = null
    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageChatRecordBinding.inflate(inflater, this)
        // That is 50,000 ms. The time label multiplies the animated fraction by the same 50, so
        // both values must change together.
        maxDuration = 50 * 1000
        // Returning true consumes ACTION_DOWN, which is needed for the later MOVE, UP and CANCEL
        // events to reach this listener.
        binding.layoutRecord?.setOnTouchListener { v: View, event: MotionEvent ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    initRecorder()
                    startRecording()
                    // The animator is built once and reused, so its duration stays at the
                    // maxDuration value read on the first press.
                    if(animator == null) {
                        animator = ValueAnimator.ofFloat(0f, 1f)
                        animator?.duration = maxDuration
                        animator?.interpolator = LinearInterpolator()
                        animator?.addUpdateListener { animation: ValueAnimator ->
                            binding.pvProgress?.setProgress(animation.animatedValue as Float)
                            // The label shows the fraction times 50 as whole seconds. A fraction
                            // of 0.5 gives "25'".
                            binding.tvAudioTime?.text =
                                "${((animation.animatedValue as Float) * 50).toInt()}'"
                        }
                    }
                    animator?.start()
                }
                event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP -> {
                    binding.pvProgress?.setProgress(0f)
                    animator?.cancel()
                    binding.tvAudioTime?.text = ""
                    // The recording is discarded only when the finger leaves outside the button; a
                    // release over it keeps the recording.
                    finishRecord(isOutsideButton(v, event))
                }
                event.action == MotionEvent.ACTION_MOVE -> {
                    updateCancelState(isOutsideButton(v, event))
                }
            }
            true
        }
    }
    private fun initRecorder() {
        // recordCallback is read only here, so setRecordCallback must run before the first press
        // to reach the recorder.
        audioRecorder ?: let {
            audioRecorder = AudioRecorder(
                context,
                RecordType.AAC,
                50,
                recordCallback
            )
        }
    }

    /**
     * Clears the screen flag and releases the recorder even if detached mid-recording. Nulling the
     * recorder makes the next press build a fresh one.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        val activity = context
        if (activity is Activity)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioRecorder?.destroyAudioRecorder()
        audioRecorder = null
        super.onDetachedFromWindow()
    }
    /**
     * A point below the view's top edge counts as inside. Above it, the point is outside unless it
     * lies in a circle of radius `diameter` centred at (left + diameter, top + diameter). With
     * diameter 150 and top-left (100, 1000), a release at (250, 900) is 250 from the centre (250,
     * 1150), so it is outside.
     */
    fun isOutsideButton(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val diameter = DimenUtil.dp(103)/2
        return if (event.rawY > location[1]) {
            false
        } else {
            !isPointInCircle(
                event.rawX, event.rawY,
                location[0] + diameter.toFloat(),
                location[1] + diameter.toFloat(), diameter.toFloat()
            )
        }
    }

    fun isPointInCircle(x: Float, y: Float, circleX: Float, circleY: Float, circleR: Float): Boolean {
        val disX = x - circleX
        val disY = y - circleY
        // The inequality is strict, so points exactly on the circumference count as outside.
        return circleR * circleR > disX * disX + disY * disY
    }
    private fun updateCancelState(outsideButton: Boolean) {

    }
    /**
     * 结束录音
     * [cancel] 是否是取消录音
     */
    private fun finishRecord(cancel: Boolean) {
        //取消屏幕常亮
        val activity = context
        if(activity is Activity)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_n)
        // If no recorder was ever created, this safe call does nothing.
        audioRecorder?.completeRecord(cancel)
    }
    //开始录音
    private fun startRecording() {
        //录音时保持屏幕常亮
        val activity = context
        if(activity is Activity)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.ivBtnRecord.setImageResource(R.drawable.icon_audio_record_n)
        audioRecorder?.startRecord()
    }

    /**
     * This only stores the callback. A recorder that already exists keeps the callback it was
     * built with.
     */
    fun setRecordCallback(audioRecordCallback: IAudioRecordCallback?) {
        recordCallback = audioRecordCallback
    }

    fun setRecordStatusCallback(statusCallback: RecordStatusCallback) {

    }
}
