/*
 * Schedules two independent call timeouts as delayed tasks on the main thread, one for an outgoing
 * invite and one for answering, and reports each expiry to the listener. Each start posts a fixed
 * Runnable instance, which is what lets the matching cancel remove it. onDestroy cancels both and
 * sets a flag, so a task that still runs reports nothing.
 */
package com.teltador.melnolia.call.calling.engine

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor

class CallTimeoutTask(private var mListener: CallTimeoutListener) {

    interface CallTimeoutListener {
        fun onInviteTimeout()
        fun onAnswerTimeout()
    }

    private var destroyed = false

    private val inviteTimeoutTask = Runnable {
        FMLog.instance.info("CallTimeoutTask", "invite call timeout")
        handleInviteTimeout()
    }

    private val answerTimeoutTask = Runnable {
        FMLog.instance.info("CallTimeoutTask", "receiveCallTimeout")
        handleAnswerTimeout()
    }

    fun startInviteTimeout(timeout: Long) {
        FMLog.instance.info("CallTimeoutTask", "startInviteTimeoutTask")
        FMTaskExecutor.lazyInstance().postToMainDelayed(inviteTimeoutTask, timeout)
    }

    fun startAnswerTimeout(timeout: Long) {
        FMLog.instance.info("CallTimeoutTask", "startAnswerTimeoutTask")
        FMTaskExecutor.lazyInstance().postToMainDelayed(answerTimeoutTask, timeout)
    }

    internal fun cancelInviteTimeout() {
        FMLog.instance.info("CallTimeoutTask", "cancelInviteTimeoutTask")
        FMTaskExecutor.lazyInstance().removeFromMain(inviteTimeoutTask)
    }

    internal fun cancelAnswerTimeout() {
        FMLog.instance.info("CallTimeoutTask", "cancelAnswerTimeoutTask")
        FMTaskExecutor.lazyInstance().removeFromMain(answerTimeoutTask)
    }

    /**
     * Answering ends only the invite wait; a pending answer timeout stays scheduled until
     * cancelAnswerTimeout or onDestroy.
     */
    internal fun onCallAnswered() {
        cancelInviteTimeout()
    }

    fun onDestroy() {
        FMLog.instance.info("CallTimeoutTask", "onDestroy")
        destroyed = true
        cancelInviteTimeout()
        cancelAnswerTimeout()
    }

    /**
     * This handler is public, so it can also be called directly; the destroyed check applies
     * either way.
     */
    fun handleInviteTimeout() {
        FMLog.instance.info("CallTimeoutTask", "onInviteTimeout $destroyed")
        if (destroyed) return
        mListener.onInviteTimeout()
    }

    fun handleAnswerTimeout() {
        FMLog.instance.info("CallTimeoutTask", "onAnswerTimeout $destroyed")
        if (destroyed) return
        mListener.onAnswerTimeout()
    }

}
