/*
 * Checks whether the user's pay balance covers an incoming call and publishes the result.
 * checkPayTypeBalanceEnough reads the remote uid, call type, charge and call id from an
 * EnterCallParam. It then launches in viewModelScope and stores the pay repository's result in
 * payBalanceResult for observers.
 */
package com.teltador.melnolia.call.calling.receivecall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import kotlinx.coroutines.launch
import app.wallet.CheckPayType

class CallRingingVM : ViewModel() {

    companion object

    /**
     * Created lazily, so the repository is built on the first balance check rather than with the
     * ViewModel.
     */
    private val mPayRepo by lazy { PayRepositories() }

    val payBalanceResult = MutableLiveData<ApiResult<JBResponse<CheckPayType>>?>()

    fun checkPayTypeBalanceEnough(enterParam: EnterCallParam) {
        viewModelScope.launch {
            val remoteUid = enterParam.remoteUid
            val callType = enterParam.callType
            val price = enterParam.callParam.callCharges
            val callId = enterParam.callId
            // Call type 0 is a video call, anything else an audio call
            val type = if (callType == 0) "video" else "audio"
            // Set through value rather than postValue, which relies on viewModelScope running on
            // the main thread; the LiveData type is nullable, so observers handle null.
            payBalanceResult.value = mPayRepo.checkPayTypeBalanceEnough(
                remoteUid,
                type,
                price,
                callId
            )
        }
    }
}
