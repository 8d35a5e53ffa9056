/*
 * Wraps a tap-to-record control: each tap on the layout toggles between starting and ending a
 * recording, while a linear ValueAnimator running from 0 to 1 over mMaxDuration drives the
 * progress view and reports elapsed seconds to mListener. The listener decides whether a start may
 * happen through canStartRecord and is told of each stop through onRecordStopped; the layout
 * itself records no audio. The tap path and the animator's end callback share two flags: recording
 * blocks a second stop, and cancelled tells the end callback whether endRecord or the end of the
 * animation stopped the run.
 */
package com.teltador.melnolia.appbase.biz.audiorecord

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.AudioRecordLayoutBinding
import ui.animation.AnimationListener
import app.display.DimenUtil

class AudioRecordLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////

    private val binding: AudioRecordLayoutBinding

    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////

    var mListener: AudioRecordLayoutListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = AudioRecordLayoutBinding.inflate(inflater, this)
        setOnClickListener(::toggleRecord)
    }

    private fun toggleRecord(v: View) {
        if (recording) {
            endRecord(false)
        } else {
            startRecord()
        }
    }

    private var progressAnimator: ValueAnimator? = null
    private fun updateProgress(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // Whole seconds of mMaxDuration are taken first by integer division, then scaled: 60000 ms
        // at progress 0.5 gives 60 * 0.5 = 30, while 1500 ms gives 1 * progress, so the reported
        // value never passes 1.
        val value = (mMaxDuration / 1000 * progress).toInt()
        mListener?.onRecordProgress(value)
        binding.pvProgress.setProgress(progress)
    }

    var mMaxDuration = 60000L

    /**
     * Does nothing unless a listener is set and returns true from canStartRecord; cancelled is
     * cleared first so that a run ending on its own is treated as a timeout.
     */
    fun startRecord() {
        cancelled = false
        val canStart = mListener?.canStartRecord() ?: false
        FMLog.debug(TAG, "startRecord $canStart")
        if (!canStart) {
            return
        }
        recording = true
        startRecordAnimation()
    }

    private fun startRecordAnimation() {
        // The animator is built once and reused, so its duration is the mMaxDuration read at the
        // first start; a new one is built only after onDetachedFromWindow clears it.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = mMaxDuration
                interpolator = LinearInterpolator()
                addUpdateListener(::updateProgress)
                addListener(object : AnimationListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        FMLog.debugWhenEnabled(TAG, "onAnimationEnd $cancelled")
                        // Cancelling a running animator also ends it, so this callback runs for
                        // manual stops too, and the flag keeps them from counting as a timeout.
                        // When the flag is still false, as after cancelRecordAnimation or a detach
                        // mid-recording, the recording is ended here.
                        if (cancelled) {
                            return
                        }
                        endRecord(byAnimation = true)
                    }
                })
            }
        }
        binding.tvTips.setText(R.string.audio_record_click_to_stop_record)
        binding.ivBtnRecord.isSelected = true
        progressAnimator?.start()
    }

    private var cancelled = false
    private var recording = false

    fun cancelRecordAnimation() {
        FMLog.debug(TAG, "cancel")
        progressAnimator?.cancel()
    }

    /**
     * byAnimation is false for taps and outside calls, which mark the run as cancelled before the
     * animator is stopped. The recording check turns repeated calls into no-ops, so
     * onRecordStopped fires once per started recording.
     */
    fun endRecord(byAnimation: Boolean) {
        FMLog.debug(TAG, "endRecord ")
        if (!recording) {
            return
        }
        recording = false
        if (!byAnimation) {
            cancelled = true
        }
        binding.tvTips.setText(R.string.audio_record_click_to_record)
        binding.ivBtnRecord.isSelected = false
        progressAnimator?.cancel()
        binding.pvProgress.setProgress(0f)
        mListener?.onRecordStopped()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        // Dropping the reference makes the next start build a new animator with the current
        // mMaxDuration.
        progressAnimator = null
    }

    fun setTips(tips: String) {
        binding.tvTips.text = tips
    }

    val RECORD_CANCEL_DELTA = DimenUtil.dp(45)

    /**
     * canStartRecord gates each start, onRecordProgress receives whole elapsed seconds, and
     * onRecordStopped follows every stop, whether it came from a tap, a direct call or the
     * animation running out.
     */
    interface AudioRecordLayoutListener {

        fun onRecordStopped()

        fun canStartRecord(): Boolean

        fun onRecordProgress(progress: Int)
    }

    companion object {

        private const val TAG = "AudioRecordLayout"
    }
}
