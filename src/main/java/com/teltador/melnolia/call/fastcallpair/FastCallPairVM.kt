/*
 * Runs one fast-pairing task at a time and turns its outcome into LiveData for the screen. A start
 * method sets the matching CallRuntime flag, creates a StartPairingTask or WaitPairTask with the
 * shared pairListener, and starts it. When the task reports back, the listener clears that flag
 * and posts an error or success. cancelPair and onCleared clear the flags, cancel the task and
 * send ControlMessage.onPairingStopped.
 */
package com.teltador.melnolia.call.fastcallpair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResponse
import app.result.ApiResultFactory
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.launch

class FastCallPairVM : ViewModel() {

    companion object {
        private const val TAG = "FastCallPairVM"
    }

    //当前正在运行的task
    private var currentTask: FastCallPairBase? = null

    private val mCallRepo: CallRepositories by lazy {
        CallRepositories()
    }

    //定义配对错误信息
    private val _mutableWaitError = MutableLiveData<ApiResponse<HttpErrorRsp>>()
    val waitError: LiveData<ApiResponse<HttpErrorRsp>> = _mutableWaitError

    //定义开始请求，发生错误
    private val _mutableStartError = MutableLiveData<ApiResponse<HttpErrorRsp>>()
    val startError: LiveData<ApiResponse<HttpErrorRsp>> = _mutableStartError

    //定义配对结果
    private val _mutableSuccess = MutableLiveData<Boolean>()
    val pairSuccess: LiveData<Boolean> = _mutableSuccess

    //定义快速配对通用配置信息
    val pairInfo =
        MutableLiveData<ApiResult<JBResponse<GetFastCallPairInfoResp>>>()

    private val _mutableInfoError = MutableLiveData<HttpErrorRsp>()
    val infoError: LiveData<HttpErrorRsp> = _mutableInfoError

    /**
     * Stops the task's timers before cancelling it, then forgets it so a second call does nothing.
     */
    fun cancelTask() {
        currentTask?.stop()
        currentTask?.cancel()
        currentTask = null
    }

    override fun onCleared() {
        FMLog.instance.info(TAG, "onCleared")
        ControlMessage.onPairingStopped()

        //停止当前可能还存在的任务
        when (currentTask) {
            is StartPairingTask -> CallRuntime.setFastCallPairing(false)
            is WaitPairTask -> CallRuntime.setWaitingFastCallPair(false)
        }
        // The runtime flag is cleared first, based on the task's class, because cancelTask nulls
        // currentTask.
        cancelTask()
    }

    /**
     * StartPairingTask passes type 0 to its base and WaitPairTask passes type 1, so errors from
     * starting pairing go to startError and errors from waiting go to waitError.
     */
    private val pairListener = object : FastCallPairBase.Listener {
        override fun onError(type: Int, error: HttpErrorRsp) {
            updateStatusBusinessFlag(type)
            when (type) {
                0 -> {
                    // postValue is used because errors arrive on an IO coroutine, while success
                    // arrives from a main-thread runnable.
                    _mutableStartError.postValue(ApiResultFactory.create(error))
                }

                1 -> {
                    _mutableWaitError.postValue(ApiResultFactory.create(error))
                }
            }
        }

        // Other type values leave both flags unchanged.
        private fun updateStatusBusinessFlag(type: Int) {
            //更新任务状态
            when (type) {
                0 -> {
                    CallRuntime.setFastCallPairing(false)
                }
                1 -> {
                    CallRuntime.setWaitingFastCallPair(false)
                }
            }
        }

        // Both task types report through the same pairSuccess value.
        override fun onSuccess(type: Int) {
            updateStatusBusinessFlag(type)
            _mutableSuccess.postValue(true)
        }
    }

    /**
     * viewModelScope runs on the main thread, so setting value directly is allowed here.
     */
    fun getFastCallPairInfo() {
        viewModelScope.launch {
            pairInfo.value = mCallRepo.getFastCallPairInfo()
        }
    }

    /**
     * The flag is set before the task starts, because the task's timeout only reports success
     * while waitingFastCallPair is still true.
     */
    fun startWaitingPair() {
        CallRuntime.setWaitingFastCallPair(true)
        currentTask = WaitPairTask().apply {
            setListener(this@FastCallPairVM.pairListener)
        }
        currentTask?.start()

        ControlMessage.onPairingStarted()
    }

    /**
     * The flag is set first, because RetryRunnable stops as soon as fastCallPairing is not true.
     */
    fun startFastCallPairing() {
        FMLog.instance.info(TAG, "startFastCallPairing")
        CallRuntime.setFastCallPairing(true)
        currentTask = StartPairingTask().apply {
            setListener(this@FastCallPairVM.pairListener)
        }
        currentTask?.start()

        ControlMessage.onPairingStarted()
    }


    /**
     * A null flag counts as false.
     */
    fun cancelPair() {
        val isPairing = CallRuntime.fastCallPairing ?: false
        val isWaitingPair = CallRuntime.waitingFastCallPair ?: false
        FMLog.instance.info(
            TAG,
            "cancelPair Pairing=${isPairing}, WaitingPair=${isWaitingPair}"
        )

        // If both flags are set, only fastCallPairing is cleared.
        if (isPairing) {
            CallRuntime.setFastCallPairing(false)
        } else if (isWaitingPair) {
            CallRuntime.setWaitingFastCallPair(false)
        }

        //注意：这里是先置位标志位后
        cancelTask()
        ControlMessage.onPairingStopped()
    }
}
