/*
 * Drives the call clock: a one-second Timer works out either a countdown to the configured limit
 * or the time elapsed since the call start. It formats that value and posts it to the main thread
 * for the listener. The start time comes from the server clock and is set only once. onRemoteJoin
 * switches the display to elapsed time.
 */
package com.teltador.melnolia.call.calling.engine

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import app.time.ServerClock
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

class CallTimerManager(val listener: CallEngineListener) {

    private var timer: Timer? = null
    private var timeLimitMillis: Int = 0
    private var started: Boolean = false
    private var stopped = false
    private var startTime: Long = 0
    private var remoteJoined = false

    internal fun getElapsedTime(): Long {
        if (startTime == 0L) {
            return 0
        }
        return ServerClock.currentTimeMillis() - startTime
    }

    /**
     * Runs only once per instance; after stopTimer, a later call still returns early because
     * started stays true.
     */
    fun startTimer(timeLimit: Int) {
        FMLog.instance.info("CallTimerManager", "onCallStart timeLimit=$timeLimit, hadStart=$started")
        if (started) {
            return
        }
        markStartTime(ServerClock.currentTimeMillis())
        started = true
        // Converts seconds to milliseconds; a limit of zero or less disables the countdown.
        timeLimitMillis = timeLimit * 1000
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                if (stopped) return
                val currentTime = getElapsedTime()
                // With a 60 s limit and no remote join: at 30 s elapsed it shows 30 s left, at 75
                // s it shows 0, and at 81 s it shows 81 s elapsed.
                val showTime = if (timeLimitMillis > 0 && currentTime <= timeLimitMillis + 20 * 1000 && !remoteJoined) {
                    // 超过配置时间20秒时，显示当前时间，而非倒计时时间，最大倒数到0
                    max(timeLimitMillis - currentTime, 0L)
                } else {
                    currentTime
                }
                val displayTime = TimeFormatUtil.formatMinutesSeconds(showTime)
                FMTaskExecutor.lazyInstance().postToMain { listener.onTimerTick(displayTime) }
            }
        }
        timer = Timer()
        timer?.schedule(task, 0, 1000)
    }

    fun stopTimer() {
        stopped = true
        timer?.cancel()
        timer = null
    }

    /**
     * Only the first nonzero start time is kept, so an earlier call here wins over the one made by
     * startTimer.
     */
    fun markStartTime(startTime: Long) {
        if (this.startTime == 0L) {
            this.startTime = startTime
        }
    }

    fun onRemoteJoin() {
        remoteJoined = true
    }

}
