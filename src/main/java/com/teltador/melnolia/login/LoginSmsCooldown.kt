package com.teltador.melnolia.login

import android.os.SystemClock

/** Login-flow state shared by the login pages: the agreement tick, the SMS resend cooldown and whether a login sub-page handles WeChat results itself. */
object LoginSmsCooldown {
    private const val COOLDOWN_MS = 60_000L

    private var privacyAgreed = false
    private var cooldownBypass = false
    private var lastSendTime = 0L

    fun isFeatureEnabled(): Boolean = privacyAgreed

    fun setPrivacyAgreed(agreed: Boolean) {
        privacyAgreed = agreed
    }

    fun isCooldownBypass(): Boolean = cooldownBypass

    fun setCooldownBypass(bypass: Boolean) {
        cooldownBypass = bypass
    }

    fun startCooldown() {
        lastSendTime = SystemClock.elapsedRealtime()
    }

    fun getRemainingSeconds(): Int {
        if (lastSendTime == 0L) return 0
        val left = COOLDOWN_MS - (SystemClock.elapsedRealtime() - lastSendTime)
        return if (left > 0) ((left + 999) / 1000).toInt() else 0
    }

    fun reset() {
        cooldownBypass = false
    }
}
