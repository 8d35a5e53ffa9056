/*
 * Loads a user's charm and wealth level info on demand and exposes each load's progress as Compose
 * UI state. Each loader returns early once its info is cached. Otherwise it shows the shared
 * loading indicator, sets its state to Loading and fetches from the repository in viewModelScope.
 * On success it caches the response payload and sets Content, and otherwise it sets Error. Both
 * loaders post their raw result to the shared levelInfoResult, so observers see whichever call
 * finished last.
 */
package com.teltador.melnolia.user.level

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserLevelInfoResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch

class UserLevelVM : LoadingViewModel() {

    companion object

    var wealthLevelInfo: GetUserLevelInfoResp? = null
    var charmLevelInfo: GetUserLevelInfoResp? = null

    private val mUserRepo: UserRepositories by lazy { UserRepositories() }
    val levelInfoResult = MutableLiveData<ApiResult<JBResponse<GetUserLevelInfoResp>>?>()
    val wealthState: MutableState<UiState> = mutableStateOf(UiState.Loading)
    val charmState: MutableState<UiState> = mutableStateOf(UiState.Loading)

    fun loadCharmLevelInfo() {
        // Only a cached success stops the call: after an error the info stays null, so calling
        // again retries the request.
        if (null != charmLevelInfo) return
        displayLoading()
        charmState.value = UiState.Loading
        viewModelScope.launch {
            mUserRepo.getCharmLevelInfo().apply {
                levelInfoResult.value = this
                if (this is ApiResult.ApiSuccess) {
                    charmLevelInfo = data.data
                    charmState.value = UiState.Content
                } else {
                    charmState.value = UiState.Error()
                }
            }
            hideLoading()
        }
    }

    fun loadWealthLevelInfo() {
        if (null != wealthLevelInfo) return
        displayLoading()
        wealthState.value = UiState.Loading
        viewModelScope.launch {
            mUserRepo.getWealthLevelInfo().apply {
                levelInfoResult.value = this
                if (this is ApiResult.ApiSuccess) {
                    wealthLevelInfo = data.data
                    wealthState.value = UiState.Content
                } else {
                    wealthState.value = UiState.Error()
                }
            }
            hideLoading()
        }
    }
}
