/*
 * A text button that blocks new SMS code requests during a cooldown. startCountdown asks
 * SmsRequestThrottle how many seconds are left. If none are left, the button is enabled with the
 * request label. Otherwise it disables itself and posts CountdownRunnable, which rewrites the
 * label once per second until the count runs out.
 */
package com.teltador.melnolia.me.phoneauth.widget

import android.content.Context
import android.util.AttributeSet

import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.phoneauth.SmsRequestThrottle

import app.common.ResourceUtils

class GetSmsVerificationButton : JBTextView {
    var remainingSeconds = 0
    private val countdownTask = CountdownRunnable()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startCountdown() {
        val remainingTime = SmsRequestThrottle.INSTANCE.getRemainingSeconds()
        if (remainingTime == 0) {
            setText(R.string.phone_auth_get_verification_code)
            isEnabled = true
            return
        }
        remainingSeconds = remainingTime
        post(countdownTask)
        isEnabled = false
    }

    private inner class CountdownRunnable : Runnable {
        override fun run() {
            setText(ResourceUtils.getString(R.string.phone_auth_get_verification_cooling_time, remainingSeconds))
            // With 3 seconds left, runs one second apart show 3 and then 2. The third run restores
            // the request label and re-enables the button.
            remainingSeconds--
            if (remainingSeconds > 0) {
                postDelayed(this, 1000)
            } else {
                setText(R.string.phone_auth_get_verification_code)
                isEnabled = true
            }
        }
    }
}
