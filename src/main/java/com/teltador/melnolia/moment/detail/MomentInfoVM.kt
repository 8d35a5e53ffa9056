/*
 * Backs a moment detail screen. Each public method launches a coroutine in viewModelScope that
 * calls the moment repository, or for greetings the user and message services, then posts the
 * outcome to its own MutableLiveData for the UI to observe. Comment paging is tracked in
 * currentPage, which moves only when a page loads successfully. Results stay wrapped in ApiResult,
 * so observers handle success and error from the same stream.
 */
package com.teltador.melnolia.moment.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentCommentListResp
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import com.teltador.network.respon.HttpErrorRsp

import kotlinx.coroutines.launch

class MomentInfoVM : ViewModel() {
    private val mMomentRepo by lazy { MomentRepositories() }
    /**
     * Starts at 0, so calling loadNextCommentPage before any successful load requests page 1.
     */
    private var currentPage: Int = 0
    val momentLiveData: MutableLiveData<ApiResult<JBResponse<Moment>>> = MutableLiveData()
    val commentLiveData: MutableLiveData<ApiResult<JBResponse<MomentComment>>> = MutableLiveData()
    val commentListLiveData: MutableLiveData<ApiResult<JBResponse<MomentCommentListResp>>> = MutableLiveData()
    val commentDeleteLiveData: MutableLiveData<ApiResult<Long>> = MutableLiveData()
    val deleteMomentLiveData: MutableLiveData<ApiResult<JBResponse<Any>>> = MutableLiveData()
    val sayHiLiveData: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()
    private val errorLiveData: MutableLiveData<HttpErrorRsp> = MutableLiveData()
    val error: LiveData<HttpErrorRsp> = errorLiveData

    fun getMomentInfo(momentId: Long) {
        viewModelScope.launch {
            val res = mMomentRepo.getMomentInfo(momentId)
            momentLiveData.value = res
        }
    }

    fun getFirstCommentList(momentId: Long) {
        getCommentList(momentId, 1)
    }

    /**
     * Both first-page and next-page loads go through here, and each result lands on
     * commentListLiveData.
     */
    fun getCommentList(momentId: Long, page: Int) {
        viewModelScope.launch {
            val res = mMomentRepo.getMomentCommentList(momentId, page)
            // Only a successful load moves the counter. For example, at page 2, a failed request
            // for page 3 leaves currentPage at 2, so the next loadNextCommentPage asks for page 3
            // again instead of skipping it.
            if (res is ApiResult.ApiSuccess)
                currentPage = page
            // Tags the result with the page it was requested for, so observers know which page the
            // data belongs to.
            res.value = page
            commentListLiveData.value = res
        }
    }

    fun loadNextCommentPage(momentId: Long) {
        getCommentList(momentId, currentPage + 1)
    }

    fun postComment(momentId: Long, pid: Long, content: String) {
        viewModelScope.launch {
            commentLiveData.value = mMomentRepo.momentComment(momentId, pid, content)
        }
    }

    fun handleComment(data: MomentComment, type: Int) {
    }

    fun likeMoment(data: Moment, like: Int) {
        viewModelScope.launch {
            val res = mMomentRepo.likeMoment(data.id, like)
            // On failure, flip the local like state back
            if (res.isError()) {
                // like == 1 means a like was sent, so a failure reverts it to unliked. Any other
                // value reverts to liked.
                if (like == 1) {
                    data.updateUnlike()
                } else {
                    data.updateLike()
                }
            }
        }
    }

    fun sayHiByServer(act: BaseNativeActivity, user: UserInfo) {
        // Users who can already chat privately go straight to the chat screen, with no loading
        // indicator and no sayHiLiveData update.
        if (user.canPrivateChat) {
            Axis.getService(IMessageApiService::class.java).toChat(act, user.uid, user.imAccId, user)
            return
        }
        act.showLoading()
        viewModelScope.launch {
            val res = Axis.getService(IUserApiService::class.java).checkCanSayHi2(user.uid, user.imAccId, user)
            sayHiLiveData.value = res
        }
    }

    fun deleteComment(momentId: Long, commentId: Long) {
        viewModelScope.launch {
            val res = mMomentRepo.deleteMomentComment(momentId, commentId)
            // The result is rewrapped so that both success and error carry commentId, which tells
            // the observer which comment the outcome refers to. The repository's own success
            // payload is dropped.
            commentDeleteLiveData.value = if (res is ApiResult.ApiError) ApiResult.ApiError(res.error, commentId) else ApiResult.ApiSuccess(commentId)
        }
    }

    fun deleteMoment(id: Long) {
        viewModelScope.launch {
            deleteMomentLiveData.value = mMomentRepo.deleteMoment(id)
        }
    }

    companion object
}
