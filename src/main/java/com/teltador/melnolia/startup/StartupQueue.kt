/*
 * Runs a fixed list of startup tasks one at a time in insertion order, with each task handing
 * control back through onInitDone before the next one begins. The queue is both the task list and
 * the callback every task receives.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.melnolia.startup.applaunch.AppLaunchTask
import java.util.LinkedList
import java.util.Queue

class StartupQueue : StartupInitializer.Callback {
    /**
     * Order matters: each task starts only after the previous one has called onInitDone.
     */
    private val tasks: Queue<StartupInitializer> = LinkedList<StartupInitializer>().apply {
        offer(CheckTokenTask())
        offer(CheckUpgradeTask())
        offer(AppLaunchTask())
        offer(BindJiGuangTask())
        offer(UserRemarkListTask())
        offer(DelayedRefreshTask())
        offer(FetchAppConfigTask())
        offer(InitParamTask())
        offer(DelayedWarmupTask())
    }

    private var started = false

    // 每个任务完成后回调到这里，依次执行队列中的下一个任务
    override fun onInitDone(context: Context) {
        // Once the list is drained, every further completion call reaches onFinished again.
        if (tasks.isEmpty()) {
            onFinished()
            return
        }
        // Each call removes exactly one task, so a task that calls onInitDone twice skips its
        // successor and one that never calls it stalls the rest. When a task calls back from
        // inside init, the next task starts within that same call, so such tasks nest on the
        // caller's stack.
        val task = tasks.poll()
        task?.init(context, this)
    }

    fun start(context: Context) {
        // Guards against a second start restarting the chain while tasks are already draining.
        if (started) {
            return
        }
        started = true
        onInitDone(context)
    }

    fun onFinished() {
        // 所有任务执行完成回调
    }
}
