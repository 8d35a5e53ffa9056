/*
 * Fetches one of two guard lists from the pay repository in a coroutine and keeps each response in
 * its own field, each with its own UI state for the screen to read. The isGuard flag picks the
 * pair of field and state. The loading indicator is shown before the request and hidden on both
 * the success path and the error path.
 */
package com.teltador.melnolia.pay.guardlist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.pay.GetGuardListRsp

class GuardListVM : LoadingViewModel() {
    /**
     * Built on first use and then reused for every request this view model makes.
     */
    private val mPayRepo: PayRepositories by lazy {
        PayRepositories()
    }

    companion object

    /**
     * Holds the response for isGuard = true and guardUserList holds it for false; both stay null
     * until a first success, and an error leaves earlier data in place.
     */
    var guardList: GetGuardListRsp? = null
    var guardUserList: GetGuardListRsp? = null
    val userState = mutableStateOf<UiState>(UiState.Content)
    val guardState = mutableStateOf<UiState>(UiState.Content)

    /**
     * For example, getGuardList(false) writes only guardUserList and userState, and guardList and
     * guardState stay as they were.
     */
    fun getGuardList(isGuard: Boolean) {
        showLoading()
        viewModelScope.launch {
            val res = mPayRepo.getGuardList(isGuard)
            when(res) {
                is ApiResult.ApiSuccess -> {
                    if(isGuard) {
                        guardList = res.data
                        guardState.value = UiState.Loading
                    } else {
                        guardUserList = res.data
                        userState.value = UiState.Loading
                    }
                }
                is ApiResult.ApiError -> {
                    if(isGuard) guardState.value = UiState.Error()
                    else userState.value = UiState.Error()
                    // errorMessage comes from the LoadingViewModel base class, so the message
                    // reaches whatever observes it there.
                    errorMessage.value = res.error.message
                    // Leaves the coroutine early, so loading is hidden here before returning.
                    hideLoading()
                    return@launch
                }
            }
            // Reached only after the success branch, because the error branch returns before this
            // line.
            hideLoading()
        }
    }

}
