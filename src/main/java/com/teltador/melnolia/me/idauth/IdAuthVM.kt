/*
 * Runs the identity checks for the current user and publishes each outcome through LiveData for
 * the UI to observe. idAuth and faceAuth send the entered ID number and name to UserRepositories
 * and post the result. checkIdAuthResult waits, then reloads the user profile and reports whether
 * the identity certificate now counts as authenticated. Successful responses also update the
 * cached user in AccountModel before the LiveData changes.
 */
package com.teltador.melnolia.me.idauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.account.AccountManager
import app.account2.AccountModel
import app.api.FaceAuthResponse

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.ThreadUtils
import com.teltador.melnolia.appbase.biz.user.pojo.IdAuthCert
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.user.pojo.IdAuthResp

import kotlinx.coroutines.launch

class IdAuthVM : ViewModel() {
    companion object

    /**
     * Created on first use by whichever of the three request methods runs first, then shared by
     * all of them.
     */
    private val userRepo: UserRepositories by lazy {
        UserRepositories()
    }


    // 用户实名认证结果
    val idAuthResult = MutableLiveData<ApiResult<JBResponse<IdAuthResp>>>()

    // 用户人脸实名认证结果
    val faceAuthResult = MutableLiveData<FaceAuthResponse?>()

    /**
     * Set only by checkIdAuthResult: false on an API error, on a missing profile or certificate,
     * or when the certificate reports not authenticated.
     */
    val authStatus = MutableLiveData<Boolean>()

    // 延迟两秒查询认证结果
    fun checkIdAuthResult() {
        // 延迟执行，2s
        ThreadUtils.executeDelayed(
            {
                // The callback fires after 2000 ms and starts the request in viewModelScope, so
                // the request is tied to this ViewModel's lifetime.
                viewModelScope.launch {
                    val result = userRepo.getUserInfo(
                        AccountManager.uid,
                        "other"
                    )
                    FMLog.debug("IdAuthVM", "checkIdAuthResult result=$result")
                    when (result) {
                        is ApiError -> {
                            // 暂时没有更多处理
                            authStatus.value = false
                        }
                        is ApiSuccess -> {
                            // 拿到 User （JBResponse<UserInfo>）
                            // 更新实名认证信息
                            result.data.data?.let {
                                // The cache is updated before authStatus is set, so observers of
                                // authStatus read the refreshed AccountModel data.
                                AccountModel.userInfo?.updateIdAuthData(
                                    it.idAuth,
                                    it.idAuthCert
                                )
                            }
                            // A null profile or null certificate falls back to false.
                            authStatus.value =
                                result.data.data?.idAuthCert?.isAuth() ?: false
                        }
                    }
                }
            },
            2000
        )
    }

    /**
     * 人脸实名认证
     *
     * @param idNo 用户身份证
     * @param name 用户name
     */
    fun faceAuth(idNo: String, name: String) {
        viewModelScope.launch {
            val result = userRepo.faceAuth(
                idNo,
                name
            )
            when (result) {
                is ApiError -> {
                    // Errors are wrapped as a FaceAuthResponse with an empty first field and the
                    // error message, so observers handle one type for both outcomes.
                    faceAuthResult.value =
                        FaceAuthResponse("", result.error.errorMessage())
                }
                is ApiSuccess -> {
                    // A success with no data posts null.
                    faceAuthResult.value = result.data.data
                }
            }
        }

    }

    /**
     * id 认证
     *
     * @param idNo 用户身份证
     * @param name 用户name
     */
    fun idAuth(idNo: String, name: String) {
        viewModelScope.launch {
            val result =
                userRepo.idAuth(idNo, name)
            if (result is ApiSuccess) {
                // Name and ID number are cached only when the call succeeds and returns data.
                result.data.data?.run {
                    AccountModel.userInfo?.updateIdAuthCert(
                        IdAuthCert(
                            name = this.name,
                            idNo = this.idNo
                        )
                    )
                }
            }
            // The whole result is posted for both success and error, after any cache update.
            idAuthResult.value = result
        }

    }
}
