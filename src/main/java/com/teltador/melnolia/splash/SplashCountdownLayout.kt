/*
 * Shows a skip button that counts down once per second and reports to a listener when the user
 * skips or the count runs out. The countdown value and its Runnable are shared between the ticking
 * loop and the skip click, which runs the same Runnable immediately.
 */
package com.teltador.melnolia.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.teltador.baseutil.thread.ThreadUtils
import com.teltador.melnolia.databinding.SplashCountdownLayoutBinding
import com.teltador.melnolia.R
import app.common.ResourceUtils

class SplashCountdownLayout : FrameLayout {

    private val binding: SplashCountdownLayoutBinding =
        SplashCountdownLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts at 0 and is decremented before each display; the loop stops once it goes negative.
     */
    private var countdown = 0

    // Ticks once a second until the countdown drops below zero
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: from 3 the ticks show 2 and 1 in the formatted text, then plain skip text
            // at 0 and again at -1, where onCountdownFinish fires instead of rescheduling.
            updateCountdownText(--countdown)
            if (countdown >= 0) {
                ThreadUtils.executeDelayed(this, 1000)
            } else {
                mCountdownListener?.onCountdownFinish()
            }
        }
    }

    interface CountdownListener {
        fun onSkip()
        fun onCountdownFinish()
    }

    var mCountdownListener: CountdownListener? = null

    init {
        binding.skipButton.setOnClickListener { onSkipClick(it) }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    private fun onSkipClick(view: View) {
        // With the count at 0, the immediate run drops it to -1, so onCountdownFinish is reported
        // as well as onSkip.
        ThreadUtils.executeNow(countdownRunnable)
        mCountdownListener?.onSkip()
    }

    private fun updateCountdownText(countdown: Int) {
        // Zero or below shows the plain skip label without a number.
        if (countdown <= 0) {
            binding.skipButton.setText(R.string.splash_skip)
        } else {
            binding.skipButton.text =
                ResourceUtils.getFormattedString(R.string.splash_skip_format, countdown)
        }
    }
}
