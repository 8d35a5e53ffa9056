/*
 * Loads guard tips and intimacy privilege data for the screen, keeps each response in a public
 * field, and reports progress through the inherited loading, page state and error values.
 */
package com.teltador.melnolia.pay.privilege

import androidx.lifecycle.viewModelScope

import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories

import kotlinx.coroutines.launch

import net.zalrelor.base.api.pay.GetGuardTipsRsp
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp

class IntimacyPrivilegeVM : LoadingViewModel() {

    var privilege: GetIntimacyPrivilegeRsp? = null

    var guardTips: GetGuardTipsRsp? = null

    private val mPayRepo by lazy { PayRepositories() }

    /**
     * Both requests run in sequence in one coroutine, so guardTips is set before the privilege
     * result changes pageState. A failed tips call is ignored and keeps the previous value.
     */
    fun getIntimacyPrivilege(targetUid: Long) {
        showLoading()
        viewModelScope.launch {
            val guardTipsResult = mPayRepo.getGuardTips(targetUid)
            if (guardTipsResult is ApiResult.ApiSuccess) {
                guardTips = guardTipsResult.data
            }
            val privilegeResult = mPayRepo.getIntimacyPrivilege()
            if (privilegeResult is ApiResult.ApiSuccess) {
                privilege = privilegeResult.data
                pageState.value = UiState.Loading
            } else if (privilegeResult is ApiResult.ApiError) {
                errorMessage.postValue(privilegeResult.error.message)
                pageState.value = UiState.Error()
            }
            // Runs after a success, an error or any other result type, so the loading shown at the
            // start is dismissed.
            hideLoading()
        }
    }

    private companion object Companion
}
