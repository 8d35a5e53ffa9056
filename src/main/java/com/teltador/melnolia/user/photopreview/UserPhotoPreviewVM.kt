/*
 * ViewModel for a user photo preview screen that deletes a photo, loads a user's profile, starts a
 * greeting or chat, updates the relationship and fetches video call button data. Each action runs
 * in a viewModelScope coroutine and publishes its result to a LiveData field that the screen
 * observes, so results are delivered on the main thread. Only the profile load guards against
 * overlapping calls.
 */
package com.teltador.melnolia.user.photopreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserPictureUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import com.teltador.network.respon.HttpErrorRsp

import kotlinx.coroutines.launch

class UserPhotoPreviewVM : ViewModel() {

    companion object

    // Guards against overlapping user info requests
    private var loading = false

    private val mRelationRepo by lazy { RelationRepositories() }

    private val mUserRepo by lazy { UserRepositories() }

    val userInfoResult = MutableLiveData<ApiResult<JBResponse<UserInfo>>>()

    val videoCallButtonInfo = MutableLiveData<VideoCallButtonInfo>()

    val sayHiResult = MutableLiveData<ApiResult<Boolean>>()

    private val httpError = MutableLiveData<HttpErrorRsp>()
    val httpErrorData: LiveData<HttpErrorRsp> = httpError

    val pictureUpdateResult = MutableLiveData<ApiResult<JBResponse<UserPictureUpdateResp>>>()

    fun deletePhoto(info: IThumbViewInfo) {
        viewModelScope.launch {
            val result: ApiResult<JBResponse<UserPictureUpdateResp>> =
                mUserRepo.updateUserPictures("del", listOfNotNull(info.url))

            // Attaches the deleted photo's info to the result before publishing it, so observers
            // get both together; a null url sends an empty list.
            result.value = info

            pictureUpdateResult.value = result
        }
    }

    fun getUserInfo(uid: Long) {
        // Repeated calls are dropped while a request is pending; the flag clears only after the
        // result has been posted.
        if (loading) {
            return
        }
        loading = true
        viewModelScope.launch {
            val result = mUserRepo.getUserInfo(uid, "user_photo_preview")
            userInfoResult.value = result
            loading = false
        }
    }

    fun sayHiByServer(act: BaseNativeActivity, user: UserInfo) {
        // Users who can already chat privately go straight to the chat screen, with no server
        // check and no loading indicator.
        if (user.canPrivateChat) {
            Axis.getService(IMessageApiService::class.java).toChat(act, user.uid, user.imAccId, user)
        } else {
            // This method shows the loading indicator but never hides it.
            act.showLoading()

            viewModelScope.launch {
                val sayHiResult =
                    Axis.getService(IUserApiService::class.java).checkCanSayHi2(user.uid, user.imAccId, user)
                // The qualifier is needed because the local val shadows the property of the same
                // name.
                this@UserPhotoPreviewVM.sayHiResult.value = sayHiResult
            }
        }
    }

    fun updateRelationship(user: UserInfo) {
        viewModelScope.launch {
            mRelationRepo.updateRelationship(user)
        }
    }

    fun getVideoCallButtonInfo(uid: Long) {
        viewModelScope.launch {
            // Failed calls and null data are ignored, so the last posted button info stays in
            // place.
            when (val result = mUserRepo.getVideoCallButtonInfo(0, uid)) {
                is ApiResult.ApiSuccess -> {
                    val data = result.data.data
                    if (data != null) {
                        videoCallButtonInfo.value = data
                    }
                }

                else -> {}
            }
        }
    }

}
