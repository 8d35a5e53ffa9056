/*
 * Sends periodic heartbeats through MixRepositories, reporting whether the app is in the
 * foreground outside a call, whether the user clicked since the previous beat, and whether a VPN
 * is in use. HeartBeatTask runs doHeartBeat and resubmits itself every 25 seconds until release,
 * and within this class the chain begins only when heartBeatNow runs it. App start and stop events
 * from EventBus send an extra beat. The heartBeatRunning flag keeps one request in flight at a
 * time, and release unregisters the click action and the EventBus subscription and stops
 * rescheduling.
 */
package com.teltador.melnolia.heartbeat

import app.account.AccountManager
import app.utils.VpnUtils
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.biz.call.CallRuntime as CallStateHolder
import app.clickaction.ClickActionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.appstate.AppForeground
import app.event.AppStateEvent

class HeartBeatManager {

    private var isForeground = true
    private val mMixRepo by lazy { MixRepositories() }
    private var released = false
    private var heartBeatRunning = false
    /**
     * Set by the click action registered in init and cleared by every beat that passes the guards,
     * so active reflects clicks between two beats.
     */
    private var clickedSinceLastBeat = false
    /**
     * SupervisorJob keeps one failing heartbeat coroutine from cancelling the scope for later
     * launches.
     */
    private val mCs by lazy{ CoroutineScope(SupervisorJob() + Dispatchers.Default) }


    init {
        ClickActionHolder.setAction { clickedSinceLastBeat = true }
        EventBus.getDefault().register(this)
    }

    fun reset() {

    }

    private fun doHeartBeat() {
        FMLog.debug("HeartBeatManager", "doHeartBeat: $heartBeatRunning")
        // Skips while an earlier request is pending; the flag is cleared when the launched
        // heartBeat call returns, or by onAppState.
        if (heartBeatRunning) return
        if (AccountManager.getToken().isNullOrEmpty()) return
        heartBeatRunning = true
        val callInProgress = CallStateHolder.isInCall()
        // This local, not the isForeground field, is what gets sent: 1 only when no call is in
        // progress and AppForeground reports foreground, so being foreground during a call still
        // sends 0.
        val isForeground = if (!callInProgress && AppForeground.isForeground()) 1 else 0
        // For example, foreground 1 with a click recorded gives 1, while background with a click
        // gives 0.
        val active = if (isForeground == 1 && clickedSinceLastBeat) 1 else 0
        clickedSinceLastBeat = false
        mCs.launch {
            mMixRepo.heartBeat(
                isForeground,
                active,
                VpnUtils.instance.isVpnInUse()
            )
            heartBeatRunning = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppState(event: AppStateEvent) {
        FMLog.debug("HeartBeatManager", "onAppState=${event.state} isForeground=$isForeground")
        // Ignores the event when the tracked state already matches AppForeground, so a repeated
        // start or stop sends nothing.
        if (isForeground == AppForeground.isForeground()) return
        // Clears the in-flight guard so the transition beat is sent even while an earlier request
        // is still pending.
        heartBeatRunning = false
        when (event.state) {
            "app_start" -> {
                isForeground = true
                doHeartBeat()
            }
            "app_stop" -> {
                isForeground = false
                doHeartBeat()
            }
        }
    }

    fun release() {
        released = true
        // Removes the pending run; the released flag also stops a run already executing from
        // resubmitting itself.
        FMTaskExecutor.instance.cancelTask(heartBeatTask)
        EventBus.getDefault().unregister(this)
        ClickActionHolder.setAction(null)
    }

    inner class HeartBeatTask: Runnable {
        override fun run() {
            if (released) return
            doHeartBeat()
            // Resubmits after every run, including runs where doHeartBeat skipped because of the
            // guard or a missing token.
            FMTaskExecutor.instance.submitDelayed(this, 25000L)
        }
    }

    /**
     * One shared instance, so cancelTask and submitDelayed refer to the same Runnable.
     */
    private val heartBeatTask = HeartBeatTask()

    fun heartBeatNow() {
        // Cancelling first means the run below leaves only one delayed resubmission queued instead
        // of two chains.
        FMTaskExecutor.instance.cancelTask(heartBeatTask)
        heartBeatTask.run()
    }

    companion object {
    }
}
