/*
 * Fetches the user's active data through InviteRepositories and publishes each result, success or
 * error, to activeInfoLiveData; every loadActiveInfo call starts a new request in viewModelScope,
 * which is cancelled when the ViewModel is cleared.
 */
package com.teltador.melnolia.user.activeinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.invite.InviteRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.invite.GetMyActiveDataRsp

class UserActiveInfoVM : ViewModel() {
    companion object

    private val inviteRepo by lazy {
        InviteRepositories()
    }

    val activeInfoLiveData: MutableLiveData<ApiResult<GetMyActiveDataRsp>> =
        MutableLiveData()

    fun loadActiveInfo() {
        viewModelScope.launch {
            val rsp = inviteRepo.getMyActiveData()
            // setValue is allowed here because viewModelScope runs on the main dispatcher.
            activeInfoLiveData.setValue(rsp)
        }
    }
}
