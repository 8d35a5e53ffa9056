/*
 * Reports call room events to the server. Entering the RTC room schedules an enter report three
 * seconds later, which is retried on failure, and onDestroy stops pending retries and reports
 * REJOIN. Every report runs in its own coroutine on the default dispatcher, so the failure
 * callback and any rescheduling happen off the caller's thread.
 */
package com.teltador.melnolia.call.service

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.repositories.call.CallRepositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CallEventModel {

    private val mCallRepo by lazy { CallRepositories() }

    private var cname = ""
    private var callType = 0
    private var role = 0

    private var retryCount = 0
    private var destroyed = false

    fun onDestroy() {
        FMLog.instance.info(TAG, "onDestroy")
        destroyed = true
        // Cancelling removes only a pending delayed run. A report already in flight may still
        // resubmit the task, and the destroyed flag makes that run return at once.
        FMTaskExecutor.lazyInstance().cancelTask(mRetryTask)
        reportEvent(REJOIN)
    }

    fun onSelfEnterRtcRoom(cname: String, callType: Int, role: Int) {
        FMLog.instance.info(TAG, "onSelfEnterRtcRoom cname=$cname, callType=$callType, role=$role")
        this.cname = cname
        this.callType = callType
        this.role = role
        FMTaskExecutor.lazyInstance().submitDelayed(mRetryTask, 3 * 1000L)
    }

    private val mRetryTask = object : Runnable {
        override fun run() {
            if (destroyed) return
            // Role 0 reports as creator (1); any other role reports as answerer (2).
            val event = if (role == 0) CREATOR_ENTER else ANSWERER_ENTER
            reportEvent(event) {
                // Failures reschedule with delays of 3 s, 5 s and 10 s, and the fourth failure
                // stops. Starting from zero retries, that gives at most four attempts.
                retryCount++
                FMLog.instance.info(TAG, "retryCount=$retryCount")
                if (retryCount > 3) return@reportEvent
                val delay = when (retryCount) {
                    1 -> 3 * 1000L
                    2 -> 5 * 1000L
                    else -> 10 * 1000L
                }
                // Here this is the enclosing Runnable, so the same task is resubmitted.
                FMTaskExecutor.lazyInstance().submitDelayed(this, delay)
            }
        }
    }

    private fun reportEvent(event: Int, failedCallback: (() -> Unit)? = null) {
        FMLog.instance.info(TAG, "reportEvent cname=$cname, event=$event")
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            val result = mCallRepo.callEvent(cname, event)
            if (result.isError()) {
                failedCallback?.invoke()
            }
        }
    }


    companion object {
        const val TAG = "CallEventModel"

        const val CREATOR_ENTER = 1
        const val ANSWERER_ENTER = 2
        const val REJOIN = 3
    }
}
