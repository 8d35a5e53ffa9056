/*
 * Holds the state and server calls for the password page. The has-password flag, the input fields
 * and the submit switch are Compose state read by the screen, while each request's result is
 * pushed to LiveData for the activity. Every request runs in viewModelScope between showLoading
 * and hideLoading. The check updates hasSetPassword and pageState before publishing its result,
 * and a successful set or reset posts an EventBus event before its result is published.
 */
package com.teltador.melnolia.me.accountsecurity.passwordsetting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.setting.SettingRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userguide.CheckHasSetPasswordRsp
import net.zalrelor.base.api.userguide.ResetPasswordRsp
import net.zalrelor.base.api.userguide.SetPasswordRsp
import org.greenrobot.eventbus.EventBus

class PasswordSettingVM : LoadingViewModel() {

    companion object

    /**
     * The repository is created on the first request and then reused for every call.
     */
    private val mSettingRepo by lazy { SettingRepositories() }

    /**
     * 是否已经设置过密码[查看型]
     */
    val hasSetPassword: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 确认按钮是否可用
     */
    val canSubmit: MutableState<Boolean> = mutableStateOf(false)

    /**
     * 现有密码[用户输入]
     */
    val password: MutableState<String> = mutableStateOf("")

    /**
     * 现有密码[回显]
     */
    val confirmPassword: MutableState<String> = mutableStateOf("")

    /**
     * 新密码[用户输入]
     */
    val newPassword: MutableState<String> = mutableStateOf("")

    /**
     * 检查是否已经设置过密码
     */
    val checkHasSetPasswordResult = MutableLiveData<ApiResult<CheckHasSetPasswordRsp>>()

    /**
     * 设置密码
     */
    val setPasswordResult = MutableLiveData<ApiResult<SetPasswordRsp>>()

    /**
     * 重置密码
     */
    val resetPasswordResult = MutableLiveData<ApiResult<ResetPasswordRsp>>()

    fun checkHasSetPassword() {
        showLoading()
        viewModelScope.launch {
            val s = mSettingRepo.checkHasSetPassword()
            // On an error, hasSetPassword keeps its previous value; only a success overwrites it
            // with has_set and shows the content.
            when (s) {
                is ApiResult.ApiError -> {
                    pageState.value = UiState.Error()
                }
                is ApiResult.ApiSuccess -> {
                    hasSetPassword.value = s.data.has_set
                    pageState.value = UiState.Content
                }
            }
            checkHasSetPasswordResult.value = s
            hideLoading()
        }
    }

    /**
     * Submit is enabled whenever the current password is non-empty, whatever the new and confirm
     * fields hold. All three handlers write the same canSubmit, so the last edited field decides
     * it.
     */
    fun onPasswordChanged(pwd: String) {
        password.value = pwd
        if (password.value.isEmpty()) {
            canSubmit.value = false
        } else {
            canSubmit.value = true
        }
    }

    fun onNewPasswordChanged(pwd: String) {
        newPassword.value = pwd
        // Both new and confirm must be non-empty: new "abc" with confirm "" gives false, and then
        // typing "abc" into confirm gives true.
        if (newPassword.value.isEmpty() || confirmPassword.value.isEmpty()) {
            canSubmit.value = false
        } else {
            canSubmit.value = true
        }
    }

    fun onConfirmPasswordChanged(pwd: String) {
        confirmPassword.value = pwd
        if (confirmPassword.value.isEmpty() || newPassword.value.isEmpty()) {
            canSubmit.value = false
        } else {
            canSubmit.value = true
        }
    }

    fun resetPassword(oldPassword: String, newPassword: String) {
        showLoading()
        viewModelScope.launch {
            val s = mSettingRepo.resetPassword(oldPassword, newPassword)
            if (s is ApiResult.ApiSuccess && (s.data.result?.errcode ?: 0L) == 0L) {
                // The event is posted only when the server accepted the change, and before the
                // result reaches observers that may close the page.
                EventBus.getDefault().post(PasswordSettingPlaceholder())
            }
            resetPasswordResult.value = s
            hideLoading()
        }
    }

    fun setPassword(password: String) {
        showLoading()
        viewModelScope.launch {
            val s = mSettingRepo.setPassword(password)
            // A success whose result or errcode is null counts as errcode 0, so the event is still
            // posted.
            if (s is ApiResult.ApiSuccess && (s.data.result?.errcode ?: 0L) == 0L) {
                EventBus.getDefault().post(PasswordSettingPlaceholder())
            }
            setPasswordResult.value = s
            hideLoading()
        }
    }


}
