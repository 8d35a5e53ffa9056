/*
 * Tells the server the device is waiting to be paired (status 1) or has stopped waiting (status
 * 0). After a successful status-1 call, it posts a timer for the server-given timeout. If the
 * timer fires while the task is uncancelled and CallRuntime still shows waiting, it reports
 * success.
 */
package com.teltador.melnolia.call.fastcallpair

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WaitPairTask : FastCallPairBase(1) {

    /**
     * Removes the pending timeout first, so that a stop cannot later report success, then sends
     * status 0.
     */
    override fun stop() {
        //停止超时停止
        FMTaskExecutor.lazyInstance().removeFromMain(timeoutRunnable)

        //停止当前正在配对的状况
        setWaitingPairStatus(0)
    }

    override fun start(isRetry: Boolean) {
        setWaitingPairStatus(1)
    }

    /**
     * Each call launches its own IO coroutine. The result is checked against isCancelled only
     * after the request returns.
     */
    private fun setWaitingPairStatus(pairStatus: Int) {
        val parent = Job()
        CoroutineScope(parent + Dispatchers.IO).launch {
            //创建请求仓库，注意这里都是在协程中来创建，而不是在文件头，进行直接new的
            val repo = CallRepositories()
            when (val result = repo.waitFastCallPair(pairStatus)) {
                is ApiResult.ApiError -> {
                    // Errors from the stop request (status 0) are never reported.
                    if (pairStatus == 1 && !isCancelled) {
                        listener?.onError(type, result.toErrorRsp())
                    }
                }

                is ApiResult.ApiSuccess -> {
                    val rsp = result.data.data
                    when {
                        isCancelled -> {
                            return@launch
                        }

                        rsp == null -> {
                            return@launch
                        }

                        else -> {
                            // timeout is in seconds. For example, 30 gives 30000 ms.
                            if (pairStatus == 1) {
                                //开启超时任务
                                FMTaskExecutor.lazyInstance().postToMainDelayed(
                                    timeoutRunnable,
                                    rsp.timeout * 1000L
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private val timeoutRunnable = Runnable {
        onTimeout()
    }

    /**
     * Runs on the main thread. Reaching the timeout without a cancel counts as a successful wait.
     */
    private fun onTimeout() {
        val destroy = isCancelled

        val waitingPair = CallRuntime.waitingFastCallPair == true
        FMLog.instance.info("PairingTask", "TimeoutTask destroy=$destroy, waiting=$waitingPair")
        //只有在没有停止的情况下，才进行后续的处理逻辑
        if (!isCancelled) {
            if (CallRuntime.waitingFastCallPair != true) {
                return
            }

            listener?.onSuccess(type)
        }
    }
}
