/*
 * Keeps a call alive on the server by sending a heartbeat right away and then every 25 seconds
 * until the manager is reset. start stores the call parameters and submits a self-rescheduling
 * task to FMTaskExecutor, and each run calls sendHeartbeat. sendHeartbeat notifies CallRuntime and
 * then calls the repository on a background coroutine. If the reply is error code 10003 while the
 * listener reports an active call, it calls reset on the main thread. The destroyed flag, shared
 * by the task and sendHeartbeat, ends the chain.
 */
package com.teltador.melnolia.call.calling.engine.heartbeat

import app.account.AccountManager
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CallHeartbeatManager {
    companion object {
        /**
         * Delay in milliseconds before the next run. It is counted from when the previous run
         * resubmits itself.
         */
        private const val HEARTBEAT_TIME: Long = 25 * 1000
    }

    interface HeartbeatListener {
        // 通话是否进入会话中
        fun isCallActive(): Boolean
    }

    // 用于接收心跳状态
    var listener: HeartbeatListener? = null
        private set

    // 执行异步操作的协程范围
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    private val mainScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private val callRepositories by lazy { CallRepositories() }

    /**
     * Set only by reset and never cleared here. Once true, both the task and sendHeartbeat return
     * early, so no further heartbeats are sent.
     */
    private var destroyed = false

    private var imId = ""

    private var roomId = ""

    private var callType = -1

    // 定时任务
    private val heartbeatTask = object : Runnable {
        // Each run resubmits this same Runnable, so a single start produces an endless chain that
        // only the destroyed check breaks.
        override fun run() {
            FMLog.instance.debug(
                "CallHeartBeatManager",
                "server call heartbeat $destroyed"
            )
            if (destroyed) {
                // 停止状态不进行下一次调度
                return
            }
            sendHeartbeat()

            // 未停止状态则放入下次调度
            FMTaskExecutor.lazyInstance().submitDelayed(this, HEARTBEAT_TIME)
        }
    }

    /**
     * No pending delayed run is cancelled. The next scheduled run still fires once, sees destroyed
     * and returns without rescheduling.
     */
    fun reset() {
        destroyed = true
        listener = null
    }

    fun setHeartbeatListener(listener: HeartbeatListener?) {
        this.listener = listener
    }

    // 开始服务器心跳
    fun start(imId: String, callType: Int, roomId: String) {
        FMLog.instance.info(
            "CallHeartBeatManager",
            "onStart imId=$imId, callType=$callType, roomId=$roomId",
        )
        this@CallHeartbeatManager.callType = callType
        this@CallHeartbeatManager.roomId = roomId
        this@CallHeartbeatManager.imId = imId
        // Submitted without a delay, so the first heartbeat goes out immediately and later ones
        // follow every HEARTBEAT_TIME.
        FMTaskExecutor.lazyInstance().submit(heartbeatTask)
    }

    private fun sendHeartbeat() {
        FMLog.instance.info(
            "CallHeartBeatManager",
            "serverHeartbeat destroy=$destroyed",
        )
        // With no token this round sends nothing, but the task still reschedules, so heartbeats
        // resume once a token exists.
        if (AccountManager.getToken().isNullOrEmpty() || destroyed) {
            return
        }
        // send call heartbeat
        CallRuntime.callHeartBeat(roomId)

        // The request runs on Dispatchers.Default. The result is handled in mainScope, so the
        // listener check and reset run on the main thread.
        scope.launch {
            val data = callRepositories.callHeartbeat(
                callType, roomId
            )
            mainScope.launch {
                // Only this error code combined with an active call stops the heartbeat. Success,
                // other errors, or the same code before the call is active keep it running.
                if (data is ApiResult.ApiError && data.error.code == 10003) {
                    // 进入会话中后停止心跳
                    if (listener?.isCallActive() == true) {
                        reset()
                    }
                }
            }
        }
    }
}
