/*
 * Runs the uid search for InvitedSearchActivity and publishes the outcome through userLiveData,
 * which the activity observes. searchUser starts a repository call in viewModelScope and replaces
 * any request still running, so only the newest uid's result is posted.
 */
package com.teltador.melnolia.me.invite.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.invite.InviteRepositories
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import net.zalrelor.base.api.invite.SearchUserByUidRsp

class InvitedSearchVM constructor(application: Application) : AndroidViewModel(application) {
    companion object

    private val inviteRepo by lazy { InviteRepositories() }
    private var searchJob: Job? = null
    val userLiveData = MutableLiveData<ApiResult<SearchUserByUidRsp>>()

    fun searchUser(uid: Long) {
        // Each call launches its own coroutine and cancels the earlier one. Work stops
        // when the ViewModel is cleared.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = inviteRepo.searchInvitedUser(uid)
            // ensureActive throws if this job was cancelled during the repository call, so a
            // superseded search never overwrites a newer result.
            ensureActive()
            userLiveData.value = result
        }
    }
}
