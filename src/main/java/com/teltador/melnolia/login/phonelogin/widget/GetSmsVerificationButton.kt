/*
 * Shows the SMS code button's cooldown. startCountDown reads the remaining seconds from
 * LoginSmsCooldown and either enables the button at once, or disables it and starts a runnable
 * that updates the label once per second until the count runs out.
 */
package com.teltador.melnolia.login.phonelogin.widget

import android.content.Context
import android.util.AttributeSet

import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.login.LoginSmsCooldown
import com.teltador.melnolia.login.R

import app.common.ResourceUtils

class GetSmsVerificationButton : JBTextView {
    private var remainingSeconds = 0
    private val countdownTask = CountdownRunnable()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startCountDown() {
        // Drops any pending tick first, so two chains never decrement the same counter.
        removeCallbacks(countdownTask)
        remainingSeconds = LoginSmsCooldown.getRemainingSeconds()
        if (remainingSeconds == 0) {
            setText(R.string.phone_login_get_verification_code)
            isEnabled = true
            return
        }
        isEnabled = false
        post(countdownTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the self-reposting tick once the view leaves the window.
        removeCallbacks(countdownTask)
    }

    private inner class CountdownRunnable : Runnable {
        override fun run() {
            // Shows the value before decrementing, so the label counts down from the cooldown's
            // remaining seconds.
            text = ResourceUtils.getString(R.string.phone_login_get_verification_cooling_time, remainingSeconds)
            remainingSeconds--
            if (remainingSeconds > 0) {
                postDelayed(this, 1000)
            } else {
                setText(R.string.phone_login_get_verification_code)
                isEnabled = true
            }
        }
    }
}
