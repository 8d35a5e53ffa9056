/*
 * Runs the password-status check for the account security screen. checkHasSetPassword calls the
 * lazily created repository inside viewModelScope and publishes the ApiResult through
 * passwordCheckResult, which the activity observes.
 */
package com.teltador.melnolia.me.accountsecurity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.setting.SettingRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userguide.CheckHasSetPasswordRsp

class AccountSecurityVM : ViewModel() {

    companion object

    private val mSettingRepo by lazy { SettingRepositories() }

    val passwordCheckResult = MutableLiveData<ApiResult<CheckHasSetPasswordRsp>>()

    fun checkHasSetPassword() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly, rather than
            // calling postValue, is allowed here.
            passwordCheckResult.value = mSettingRepo.checkHasSetPassword()
        }
    }

}
