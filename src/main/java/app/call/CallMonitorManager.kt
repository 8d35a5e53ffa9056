/*
 * Applies call monitor instructions to the call screen through listener. A monitor with a positive
 * disable duration reports its video or audio flag now and schedules a main-thread timeout that
 * reports false after that many seconds. Every applied monitor also triggers a toast. destroyed
 * gates all further monitors: destroy sets it and cancels pending timeouts, and a monitor with a
 * positive countdown sets it too.
 */
package app.call

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.im.custom.CallMonitor

class CallMonitorManager {

    companion object {
        private const val TAG = "CallMonitorManager"
    }

    var listener: CallMonitorCallback? = null

    private var destroyed = false

    private var monitor: CallMonitor? = null

    private val videoDisableTimeout = Runnable {
        onVideoDisableTimeout()
    }

    private val audioDisableTimeout = Runnable {
        onAudioDisableTimeout()
    }

    private fun onAudioDisableTimeout() {
        // Timeouts report the target uid of the most recent monitor, or 0 if none was stored.
        listener?.onAudioDisabled(false, monitor?.targetUid ?: 0)
    }

    private fun onVideoDisableTimeout() {
        listener?.onVideoDisabled(false, monitor?.targetUid ?: 0)
    }

    fun destroy() {
        destroyed = true
        FMTaskExecutor.instance.removeFromMain(videoDisableTimeout)
        FMTaskExecutor.instance.removeFromMain(audioDisableTimeout)
    }

    fun applyCallMonitor(callMonitor: CallMonitor?) {
        FMLog.debug(TAG, "setCallMonitor destroy=${destroyed}, monitor=" + callMonitor)
        if (destroyed) {
            return
        }
        if (callMonitor == null) {
            return
        }
        this.monitor = callMonitor

        if (callMonitor.videoDisableDuration > 0) {
            listener?.onVideoDisabled(callMonitor.videoDisable, callMonitor.targetUid)
            // Cancels any pending timeout first, so a newer monitor restarts the timer rather than
            // stacking it. For example, a duration of 5 posts the runnable with a 5000 ms delay.
            FMTaskExecutor.instance.removeFromMain(videoDisableTimeout)
            FMTaskExecutor.instance.postToMainDelayed(videoDisableTimeout, callMonitor.videoDisableDuration * 1000L)
        }
        if (callMonitor.audioDisableDuration > 0) {
            listener?.onAudioDisabled(callMonitor.audioDisable, callMonitor.targetUid)
            FMTaskExecutor.instance.removeFromMain(audioDisableTimeout)
            FMTaskExecutor.instance.postToMainDelayed(audioDisableTimeout, callMonitor.audioDisableDuration * 1000L)
        }
        // Sent for every applied monitor, whatever its toast text or duration.
        listener?.onToast(callMonitor.toast, callMonitor.toastDuration)

        if (callMonitor.countdown > 0) {
            // Later monitors are then ignored, but timeouts already posted still fire, because
            // they are not cancelled here.
            destroyed = true
            listener?.onCountdown(callMonitor.countdown)
        }
    }


    interface CallMonitorCallback {

        fun onVideoDisabled(disabled: Boolean, target: Long)

        fun onAudioDisabled(disabled: Boolean, target: Long)

        fun onToast(toast: String, duration: Int)

        fun onCountdown(seconds: Int)
    }
}
