/*
 * Sends an invitation code through the user repository inside viewModelScope and publishes the
 * result in bindResult, which InvitationCodeActivity observes.
 */
package com.teltador.melnolia.me.invitationcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch

class InvitationCodeVM : ViewModel() {

    private val mUserRepo: UserRepositories by lazy { UserRepositories() }

    val bindResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    fun bindInvitationCode(content: String) {
        viewModelScope.launch {
            val result = mUserRepo.bindInvitationCode(content)
            // Carry the submitted code along so the observer can store it
            result.value = content
            // postValue delivers the result on the main thread, and a newer post made before
            // delivery replaces the one still pending.
            bindResult.postValue(result)
        }
    }

    companion object
}
