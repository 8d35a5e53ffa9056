/*
 * Sends a start-pairing request and then repeats it on a timer until the server's max count is
 * reached, and then reports success. The first call (isRetry false) stores the response and posts
 * RetryRunnable after waitTimeout seconds. Each run of the runnable increments index and either
 * reports success or posts itself again and sends a retry request. Retry requests are
 * fire-and-forget: their errors and results are ignored.
 */
package com.teltador.melnolia.call.fastcallpair

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.StartFastCallPairResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartPairingTask : FastCallPairBase(0) {

    /**
     * Counts the completed waits and is compared against rsp.max.
     */
    private var index = 0
    /**
     * Holds the first successful response. Retries never overwrite it.
     */
    private var pairResp: StartFastCallPairResp? = null

    override fun start(isRetry: Boolean) {
        FMLog.instance.info("PairingTask", "start auto=${isRetry}, index=$index")

        val parent = Job()
        CoroutineScope(parent + Dispatchers.IO).launch {
            //创建请求仓库，注意这里都是在协程中来创建，而不是在文件头，进行直接new的
            val repo = CallRepositories()
            when(val result = repo.startFastCallPair(isRetry)) {
                is ApiResult.ApiError -> {
                    // Only the first request reports errors, and only if the task has not been
                    // cancelled.
                    if (!isRetry && !isCancelled) {
                        listener?.onError(type, result.toErrorRsp())
                    }
                }

                is ApiResult.ApiSuccess -> {
                    val rsp = result.data.data

                    //在网络请求返回后，立即判断是否被取消了，如果已经被取消了，则直接退出后续
                    when {
                        isCancelled -> {
                            return@launch
                        }

                        // A retry returns here without posting a timer, because RetryRunnable has
                        // already posted itself again.
                        isRetry -> {
                            return@launch
                        }

                        rsp == null -> {
                            return@launch
                        }

                        else -> {
                            // waitTimeout is in seconds. For example, 5 gives a 5000 ms delay.
                            pairResp = rsp

                            //启动定时器，单次重试
                            FMTaskExecutor.lazyInstance().postToMainDelayed(
                                retryRunnable,
                                rsp.waitTimeout * 1000L
                            )
                        }
                    }
                }
            }
        }
    }

    override fun stop() {
        //移除掉当前延时任务
        FMTaskExecutor.lazyInstance().removeFromMain(retryRunnable)
    }

    private val retryRunnable = RetryRunnable(this)

    /**
     * Keeps a reference to its own task so the same instance can be posted again and removed by
     * stop().
     */
    private class RetryRunnable(private val task: StartPairingTask) : Runnable {
        override fun run() {
            val destroy = task.isCancelled

            val index = task.index
            val pairResp = task.pairResp
            val isPairing = CallRuntime.fastCallPairing == true
            FMLog.instance.info(
                "PairingTask",
                "StartPairingTask destroy=$destroy, index=$index, rsp=$pairResp, pairing=$isPairing"
            )

            //只有在没有停止的情况下，才进行后续的处理逻辑
            if (!task.isCancelled) {
                // Stops the chain silently once pairing has been switched off, for example by
                // cancelPair.
                if (CallRuntime.fastCallPairing != true) {
                    return
                }

                //如果是null，直接退出
                val rsp = task.pairResp ?: return

                //如果符合条件，则进行再次测试
                task.index++

                //注意：这里的index是从0开始，而max，是从1开始。
                // 如果设置max为1，则只会开启一次。
                // 这里已经尝试了max次，直接返回即可
                if (task.index >= rsp.max) {
                    //已经创建最多次数，则不再创建新的Task即可
                    task.listener?.onSuccess(task.type)
                } else {
                    //则按照间隔，进行重试
                    FMTaskExecutor.lazyInstance().postToMainDelayed(
                        this,
                        rsp.waitTimeout * 1000L
                    )
                    // Example with max 3: the runs raise index to 1, 2 and 3. The first two each
                    // post another wait and send a retry, and the third reports onSuccess. That
                    // makes three requests in total.
                    task.start(true)
                }
            }
        }
    }
}
