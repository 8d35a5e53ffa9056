/*
 * Edits a user's remark and profile text fields: each request runs in viewModelScope and its
 * outcome is published through LiveData that observers read via the two getters. updateRemarks
 * calls the repository. On success it shows a toast, updates UserRemarkManager, sets remarkResult
 * and posts the same UserRemarkResp on the EventBus. On error it shows the error message and sets
 * null. updateUserInfo maps an edit type to one ProfileEditRequest field and posts the raw
 * ApiResult to userInfoResult.
 */
package com.teltador.melnolia.user.edit.contentedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ProfileEditRequest
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.user.R
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import toast.ToastUtil

class UserInfoContentEditVM : ViewModel() {
    /**
     * The repository is created on first use inside a coroutine, not when the ViewModel is built.
     */
    private val userRepoLazy = lazy { UserRepositories() }
    private val userRepo by userRepoLazy

    private val userInfoResult: MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>> =
        MutableLiveData()
    private val remarkResult: MutableLiveData<UserRemarkResp?> = MutableLiveData()

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getRemarkResult(): MutableLiveData<UserRemarkResp?> {
        return remarkResult
    }

    fun getUserInfoResult(): MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>> {
        return userInfoResult
    }

    fun updateRemarks(content: String, userId: Long) {
        FMLog.debug("UserInfoContentEditViewModel", "updateRemarks_$content"+"_$userId")
        // A userId of 0 is still logged, but then no request is made and remarkResult gets no new
        // value.
        if (userId == 0L) return
        viewModelScope.launch {
            val resp = userRepo.updateRemarks(content, userId)
            // A result that is neither ApiSuccess nor ApiError leaves remarkResult unchanged and
            // shows no toast.
            if (resp is ApiResult.ApiSuccess) {
                ToastUtil.showResource(R.string.setting_user_remark_success)
                UserRemarkManager.updateUserRemark(userId, content)
                val userRemarkResp =
                    UserRemarkResp(userId, content)
                remarkResult.value = userRemarkResp
                // Broadcast the new remark on the event bus
                EventBus.getDefault().post(userRemarkResp)
            } else if (resp is ApiResult.ApiError) {
                ToastUtil.showMessage(resp.error.message)
                // Null tells observers the remark update failed.
                remarkResult.value = null
            }
        }
    }

    fun updateUserInfo(editType: String, content: String) {
        // An editType matching none of the three branches does nothing, so observers receive no
        // value.
        when (editType) {
            "occupation" -> {
                viewModelScope.launch {
                    // 使用 updateProfile API，设置 editType = "occupation"
                    val resp = userRepo.updateUserInfo(
                        ProfileEditRequest(
                            editType = editType,
                            occupation = content
                        )
                    )
                    // Both success and error results are posted as-is; viewModelScope runs on the
                    // main dispatcher, so setting value directly is allowed.
                    userInfoResult.value = resp
                }
            }
            "nickname" -> {
                // For "nickname" the content is sent in the username field.
                viewModelScope.launch {
                    // 使用 updateProfile API，设置 editType = "nickname"
                    val resp = userRepo.updateUserInfo(
                        ProfileEditRequest(
                            editType = editType,
                            username = content
                        )
                    )
                    userInfoResult.value = resp
                }
            }
            "declaration" -> {
                viewModelScope.launch {
                    // 使用 updateProfile API，设置 editType = "declaration"
                    val resp = userRepo.updateUserInfo(
                        ProfileEditRequest(
                            editType = editType,
                            declaration = content
                        )
                    )
                    userInfoResult.value = resp
                }
            }
        }
    }

    companion object
}
