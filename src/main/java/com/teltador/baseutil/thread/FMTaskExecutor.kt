/*
 * Runs Runnables either on the main thread or on a worker pool, and delays pool work through a
 * dedicated HandlerThread. A delayed pool task is wrapped with an integer id and stored in a
 * shared list under a lock. The id is then sent as a delayed empty message; when that message
 * arrives, the handler removes the entry and submits it to the pool. cancelTask undoes both steps
 * by matching the original Runnable. One shared executor is exposed through the companion.
 */
package com.teltador.baseutil.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.teltador.baseutil.log.FMLog
import app.pool.ThreadPools
import app.task.FMRunnable
import java.util.concurrent.atomic.AtomicInteger

class FMTaskExecutor {

    private val tasks = mutableListOf<FMRunnable>()
    /**
     * Ids start at 1 and also serve as Message.what codes, so each delayed task has its own
     * message that can be removed.
     */
    private val taskIdCounter = AtomicInteger(1)
    /**
     * Guards tasks, which is touched from caller threads and from the handler thread.
     */
    private val lock = Any()

    private val threadPool by lazy { ThreadPools.get() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val threadHandler: Handler by lazy {
        // The thread must be started before its looper is read, because looper is only prepared
        // once the thread runs.
        val thread = HandlerThread("TaskExecutorHT")
        thread.start()
        ThreadHandler(thread.looper)
    }

    // Hands a delayed task to the thread pool once its message (the task id) arrives.
    private inner class ThreadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val taskId = msg.what
            FMLog.instance.debugWhenEnabled("FMTaskExecutor", "sThreadHandler handleMessage=$taskId")
            // Finding and removing happen in one locked step, so a concurrent cancelTask cannot
            // also claim the entry. If the task was already cancelled, nothing is found and
            // nothing runs. Pool submission happens outside the lock.
            synchronized(lock) {
                tasks.find { it.taskId == taskId }
                    ?.also { tasks.remove(it) }
            }?.also {
                threadPool.submit(it.task)
            }
        }
    }

    private fun createTask(runnable: Runnable): FMRunnable {
        val taskId = taskIdCounter.getAndIncrement()
        FMLog.instance.debugWhenEnabled("FMTaskExecutor", "generateTask taskId=$taskId")
        return FMRunnable(runnable, taskId)
    }

    fun removeFromMain(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }


    fun cancelTask(task: Runnable) {
        synchronized(lock) {
            // Matching uses equals on the original Runnable. If the same Runnable was scheduled
            // twice, only the first entry and its message are removed.
            tasks.find { it.task == task }
                ?.also { tasks.remove(it) }
        }?.also {
            FMLog.instance.debugWhenEnabled("FMTaskExecutor", "removeTaskOnWork ${it.taskId}")
            threadHandler.removeMessages(it.taskId)
        }
    }

    fun postToMain(task: Runnable) {
        mainHandler.post(task)
    }

    fun postToMainDelayed(task: Runnable, delayMillis: Long) {
        // A zero or negative delay posts immediately.
        if (delayMillis <= 0) {
            mainHandler.post(task)
        } else {
            mainHandler.postDelayed(task, delayMillis)
        }
    }

    fun submit(task: Runnable) {
        threadPool.submit(task)
    }

    fun submitDelayed(task: Runnable, delayMillis: Long) {
        // Non-positive delays skip the handler and the id list entirely.
        if (delayMillis <= 0) {
            threadPool.submit(task)
        } else {
            val fmRunnable = createTask(task)

            // The entry is added before the message is sent, so the handler always finds it. For
            // example, with the counter at 3, submitDelayed(r, 500) stores id 3 and sends what=3
            // after 500 ms.
            synchronized(lock) {
                tasks.add(fmRunnable)
            }
            FMLog.instance.debugWhenEnabled("FMTaskExecutor", "runOnWorkDelay ${fmRunnable.taskId}")
            threadHandler.sendEmptyMessageDelayed(fmRunnable.taskId, delayMillis)
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy means concurrent first calls build only one executor; inst, instance,
         * getLazyInstance and lazyInstance all return that executor.
         */
        private val shared = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FMTaskExecutor() }

        val inst: FMTaskExecutor by shared

        val instance: FMTaskExecutor get() = inst

        fun getLazyInstance(): FMTaskExecutor = inst

        fun lazyInstance(): FMTaskExecutor = inst
    }
}
