/*
 * Runs the create-call request and hands the outcome back through LiveData. createCallParam
 * launches a coroutine, awaits CallRepositories.createCall and assigns the ApiResult to
 * resultLiveData, which the activity observes.
 */
package com.teltador.melnolia.call.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import kotlinx.coroutines.launch

class CreateCallParamVM : ViewModel() {

    private val callRepo by lazy {
        CallRepositories()
    }

    val resultLiveData = MutableLiveData<ApiResult<JBResponse<CallParam>>>()

    fun createCallParam(
        callType: Int, remoteUid: Long, remoteImId: String,
        roomSource: Int, from: String, pairId: Long
    ) {
        // Runs in viewModelScope, so clearing the view model cancels the request and nothing is
        // posted.
        viewModelScope.launch {
            val result = callRepo.createCall(
                callType = callType,
                remoteUid = remoteUid,
                remoteImId = remoteImId,
                roomSource = roomSource,
                from = from,
                pairId = pairId
            )
            // A direct value assignment works here because viewModelScope runs on the main
            // dispatcher; each call yields one emission.
            resultLiveData.value = result
        }
    }
}
