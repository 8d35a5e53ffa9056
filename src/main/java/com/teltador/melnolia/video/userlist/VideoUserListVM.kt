/*
 * Runs repository requests in viewModelScope and publishes the results through LiveData. A
 * relationship update posts its full ApiResult, success or failure. Call-button info is posted
 * only on success with non-null data, after the uid has been written into its timestamp field.
 */
package com.teltador.melnolia.video.userlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserRelationshipUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch

class VideoUserListVM : ViewModel() {

    /**
     * Repositories are created on first use.
     */
    private val mRelationRepo by lazy {
        RelationRepositories()
    }

    private val mUserRepo by lazy {
        UserRepositories()
    }

    val relationshipUpdateResult = MutableLiveData<ApiResult<JBResponse<UserRelationshipUpdateResp>>>()

    val videoCallButtonInfo = MutableLiveData<VideoCallButtonInfo>()

    fun updateRelationship(userInfo: UserInfo) {
        viewModelScope.launch {
            val result = mRelationRepo.updateRelationship(userInfo)
            // viewModelScope resumes on the main thread, so setting value directly is allowed
            // here.
            relationshipUpdateResult.value = result
        }
    }

    fun loadVideoCallButtonInfo(uid: Long) {
        viewModelScope.launch {
            val result = mUserRepo.getVideoCallButtonInfo(2, uid)
            if (result is ApiResult.ApiSuccess) {
                // A null payload or a failed result leaves videoCallButtonInfo unchanged.
                result.data.data?.apply {
                    this.timestamp = uid
                    videoCallButtonInfo.value = this
                }
            }
        }
    }
}
