/*
 * Tracks one order check at a time: checkOrder cancels any running CheckOrderTask and starts a new
 * one in viewModelScope. The task reports results through orderListener into the order LiveData.
 */
package com.teltador.melnolia.pay.coinspurchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import kotlinx.coroutines.launch

class CoinRechargeVM : ViewModel() {

    private val mutableOrder = MutableLiveData<PayUnifiedRespV2>()
    val order: LiveData<PayUnifiedRespV2> = mutableOrder

    private val orderListener: (PayUnifiedRespV2) -> Unit = {
        mutableOrder.value = it
    }

    internal var checkOrderTask: CheckOrderTask? = null
        private set

    fun checkOrder(order: PayUnifiedRespV2) {
        // Calling checkOrder(A) and then checkOrder(B) cancels A's task first, so checkOrderTask
        // ends up referring only to B's.
        checkOrderTask?.cancel()

        checkOrderTask = CheckOrderTask(order, orderListener).also {
            viewModelScope.launch {
                it.checkOrder()
            }
        }
    }

    /**
     * Reruns the current task, and does nothing when checkOrder was never called.
     */
    fun checkOrderAgain() {
        viewModelScope.launch {
            checkOrderTask?.checkOrder()
        }
    }

    fun cancelCheckOrder() {
        checkOrderTask?.cancel()
    }

    override fun onCleared() {
        checkOrderTask?.cancel()
    }

    companion object
}
