/*
 * Watches one call name. Each accepted setCallState for states 2 to 5, and each heartbeat with the
 * matching name, reposts a 60 s main-thread task that calls onStateReset. State 1 or a heartbeat
 * with a different name destroys the monitor. After that it ignores updates and drops its
 * listener, so the reset never fires.
 */
package com.teltador.melnolia.appbase.biz.call

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor

internal class CallStateMonitor(val callName: String) {

    companion object

    private var state = 1

    private var destroyed = false

    var listener: CallStateListener? = null

    private val heartBeatTask = Runnable { notifyListener() }

    private fun notifyListener() {
        listener?.onStateReset()
    }

    /**
     * cname is only logged here; the monitor keeps its own callName. States outside 1 to 5 cancel
     * the timer without rescheduling it.
     */
    fun setCallState(cname: String, state: Int) {

        FMLog.instance.info(
            "CallStateMonitor",
            "setCallState state=$state, old cname=${this.callName}, new cname=$cname, destroy=$destroyed"
        )

        // The removal runs before the destroyed check, so every call leaves at most one task
        // pending.
        FMTaskExecutor.instance.removeFromMain(heartBeatTask)


        if (destroyed) {
            return
        }

        this.state = state

        when (state) {
            1 -> {
                onDestroy()
            }

            2, 3, 4, 5 -> {
                FMTaskExecutor.instance.postToMainDelayed(heartBeatTask, 60 * 1000)
            }
        }
    }

    fun callHeartBeat(cname: String) {
        FMLog.instance.info(
            "CallStateMonitor",
            "callHeartBeat old cname=${this.callName}, new cname=$cname, destroy=$destroyed"
        )

        FMTaskExecutor.instance.removeFromMain(heartBeatTask)

        if (destroyed) {
            return
        }
        if (cname != this.callName) {
            onDestroy()
        } else {
            FMTaskExecutor.instance.postToMainDelayed(heartBeatTask, 60 * 1000)
        }
    }

    fun onDestroy() {
        FMLog.instance.info("CallStateMonitor", "onDestroy cname=${this.callName}")

        destroyed = true
        listener = null
        FMTaskExecutor.instance.removeFromMain(heartBeatTask)
    }

    interface CallStateListener {
        fun onStateReset()
    }
}
