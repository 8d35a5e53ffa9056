/*
 * Controls the ring and vibration for calls through a single object. startCall starts both, and
 * every accept, start, pairing stop or finish path ends in stopAll. callStarting is set by
 * prepareCall and setCallStarting and cleared by finish.
 */
package com.teltador.melnolia.appbase.biz.call

import app.config4.AppEnvironment
import app.utils.VibrationUtils
import com.teltador.baseutil.log.FMLog

/** Rings and vibrates for incoming and outgoing calls and stops them when the call moves on. */
object CallManager {

    private const val TAG = "CallManager"
    private const val RING_ASSET = "call_ring.mp3"

    private var player: CallMediaPlayer? = null
    private var callStarting = false

    fun prepareCall() {
        stopAll()
        callStarting = true
    }

    fun startCall() {
        startRing()
        startVibrate()
    }

    fun setCallStarting(starting: Boolean) {
        callStarting = starting
    }

    fun startRing() {
        // The old player is stopped first so that two rings never overlap.
        stopRing()
        val p = CallMediaPlayer(AppEnvironment.applicationContext)
        player = p
        try {
            p.playAssetSound(RING_ASSET, true)
        } catch (e: Exception) {
            // After a failure the player stays assigned, so stopRing still stops it.
            FMLog.instance.error(TAG, "startRing", e)
        }
    }

    fun stopRing() {
        player?.stopPlay()
        player = null
    }

    fun startVibrate() {
        VibrationUtils.instance.vibrate(VibrationUtils.vibratePattern, 0)
    }

    fun stopVibrate() {
        VibrationUtils.instance.cancelVibration()
    }

    fun onCallAccepted() = stopAll()

    fun onCallStarted() = stopAll()

    fun stopPairing() = finish()

    fun finishCall() = finish()

    fun finish() {
        callStarting = false
        stopAll()
    }

    fun stopAll() {
        stopRing()
        stopVibrate()
    }
}
