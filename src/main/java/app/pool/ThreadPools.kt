/*
 * Gives one shared fixed-size executor, built on the first get() call, with threads named
 * fm-pool-1, fm-pool-2 and so on.
 */
package app.pool

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPools {
    private val count = AtomicInteger(1)
    private val pool: ExecutorService by lazy {
        // Clamped processor count: 8 cores give 4 threads, 1 core gives 2.
        val n = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)
        // Core size equals max size with an unbounded queue, so extra tasks wait in line; idle
        // threads exit after 30 seconds.
        ThreadPoolExecutor(n, n, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
            Thread(r, "fm-pool-${count.getAndIncrement()}")
        }.apply { allowCoreThreadTimeOut(true) }
    }

    fun get(): ExecutorService = pool
}
