/*
 * Uploads a local image and then either submits it for avatar authentication or sets it as the
 * profile avatar, reporting outcomes through LiveData. Both flows share uploadFile, which posts
 * upload failures to errorMsg. On success, uploadFile passes the uploaded URL to a callback that
 * launches a coroutine in viewModelScope. That coroutine's network result then goes to authResult
 * or mutableAvatarUpdate respectively.
 */
package com.teltador.melnolia.me.avatarauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.account2.AccountModel
import app.api.ProfileEditRequest
import app.common.GsonUtil
import app.common.ResourceUtils
import app.upload.UploadListener
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import melnolia.upload.FileLoader
import kotlinx.coroutines.launch

class AvatarAuthVM : ViewModel() {
    private val mUserRepo by lazy {
        UserRepositories()
    }

    /**
     * Holds null when authentication failed with an error code other than 400 or 403, so observers
     * must handle null.
     */
    private val mutableAuthResult = MutableLiveData<AvatarAuthResult>()
    val authResult: LiveData<AvatarAuthResult> = mutableAuthResult

    private val mutableErrorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String> = mutableErrorMsg

    val mutableAvatarUpdate = MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>>()

    fun startAvatarAuth(avatarPath: String) {
        uploadFile(avatarPath) { rspUrl ->
            viewModelScope.launch {
                when (val resp = mUserRepo.avatarAuth(rspUrl)) {
                    is ApiResult.ApiError -> {
                        val code = resp.error.code
                        when {
                            // Only 400 and 403 count as a rejection worth showing; they produce a
                            // failed result carrying the server's message and code along with both
                            // the remote URL and the local path.
                            code == 400 || code == 403 -> {
                                mutableAuthResult.value =
                                    AvatarAuthResult(
                                        false,
                                        rspUrl,
                                        avatarPath,
                                        resp.error.message,
                                        code
                                    )
                            }
                            else -> {
                                // Any other error code clears the result to null instead of
                                // reporting a message.
                                mutableAuthResult.value = null
                            }
                        }
                    }
                    is ApiResult.ApiSuccess -> {
                        // The reward detail string from the response is parsed as a RewardNotify
                        // and attached to the success result, whose code is always 0.
                        val details = GsonUtil.fromJson(
                            resp.data.data?.rewardDetail,
                            RewardNotify::class.java
                        )
                        mutableAuthResult.value =
                            AvatarAuthResult(true, rspUrl, avatarPath, "", 0, details)

                        // 更新用户实例
                        val uid = AccountManager.uid
                        // Refetches the profile after a successful auth so the cached user info's
                        // avatarAuth flag matches the server. A failed fetch is ignored, and the
                        // success result already posted stands.
                        when (val user = mUserRepo.getUserInfo(uid, "other")) {
                            is ApiResult.ApiSuccess -> {
                                user.data.data?.let {
                                    AccountModel.userInfo?.updateAvatarAuth(it.avatarAuth)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun updateCurrentAvatar(avatarPath: String) {
        uploadFile(avatarPath) { avatarUrl ->
            viewModelScope.launch {
                val resp = mUserRepo.updateUserInfo(ProfileEditRequest("avatar", avatar = avatarUrl))
                // Stores the uploaded URL on the result so observers of mutableAvatarUpdate know
                // which avatar URL the update was for.
                resp.value = avatarUrl
                mutableAvatarUpdate.value = resp
            }
        }
    }

    /**
     * onUploaded runs only on success; on failure the callback is never invoked, so no coroutine
     * starts and only errorMsg changes.
     */
    private fun uploadFile(filePath: String, onUploaded: (String) -> Unit) {
        FMLog.debug("AvatarAuthVM", "uploadFile $filePath")
        FileLoader.uploadFile(filePath, listener = object : UploadListener {
            override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
                FMLog.info("AvatarAuthVM", "uploadAvatar failed $uploadData, code=$code")
                // Prefers the server's message from the upload response and falls back to the
                // localized upload-failed string when parsing yields null or the message itself is
                // null.
                val uploadResponse = FileLoader.parseResult(uploadData.response)
                val msg = uploadResponse?.message
                    ?: ResourceUtils.getString(R.string.avatar_upload_failed)
                mutableErrorMsg.setValue(msg)
            }

            override fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {
                FMLog.debug("AvatarAuthVM", "uploadAvatar success $uploadData")
                // Passes the uploaded file's remote URL, not the local path, to the caller.
                onUploaded(uploadData.rspUrl)
            }

        })
    }

    companion object
}
