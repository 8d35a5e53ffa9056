/*
 * Shows a seconds countdown in a text view: startCountdown seeds the counter and posts
 * countdownTask, which redraws the text and reposts itself once a second until the counter runs
 * out. Detaching the view cancels any pending tick.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.call.R
import app.common.getString
import app.viewutil.setVisible

class CallMonitorCountdownView : JBTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private var remainingSeconds = 0
    /**
     * Never cleared, so only the first call with a positive value starts a countdown for this
     * view.
     */
    private var started = false

    fun startCountdown(seconds: Int) {
        FMLog.info(TAG, "startMonitorCountdownView: $seconds")
        if (seconds <= 0 || started) return
        started = true
        remainingSeconds = seconds
        post(countdownTask)
    }

    private val countdownTask = object : Runnable {
        override fun run() {
            setVisible(this@CallMonitorCountdownView)
            setText(getString(R.string.call_monitor_countdown_tips_format, remainingSeconds))
            // With startCountdown(3) the text shows 3, 2 and 1 a second apart; after 1 the counter
            // hits 0, no tick is posted, and 1 stays on screen.
            remainingSeconds -= 1
            if (remainingSeconds <= 0) return

            postDelayed(this, 1000L)
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(countdownTask)
    }

    companion object {
        private const val TAG = "CallMonitorCountdownView"
    }
}
