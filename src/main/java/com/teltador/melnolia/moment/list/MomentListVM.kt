/*
 * Holds the state of one moment list and the actions on it. setTabParams stores the tab's id,
 * nearby id and code, and every list request then reads them. Before that call they are 0, 0 and
 * null. Loading, liking, deleting and say-hi each run on viewModelScope and report through a
 * LiveData field the UI observes.
 */
package com.teltador.melnolia.moment.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import com.teltador.network.respon.HttpErrorRsp

import kotlinx.coroutines.launch

class MomentListVM : ViewModel() {

    companion object

    private var tabId = 0
    private var nearbyId = 0L
    private var nearbyCode: String? = null

    /**
     * Last page loaded successfully, starting at 0, so the first loadNextPage asks for page 1.
     */
    var page = 0

    private val mMomentRepo by lazy { MomentRepositories() }

    val momentListResult = MutableLiveData<ApiResult<JBResponse<MomentListResp>>>()

    val deleteResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    val sayHiResult = MutableLiveData<ApiResult<Boolean>>()

    fun setTabParams(tabId: Int, nearbyCode: String?, nearbyId: Long) {
        this.tabId = tabId
        this.nearbyCode = nearbyCode
        this.nearbyId = nearbyId
    }

    /**
     * Only a failed request changes local state, flipping the moment the opposite way to the
     * request. A failed like (1) calls updateUnlike, and any other value calls updateLike.
     */
    fun likeMoment(data: Moment, like: Int) {
        viewModelScope.launch {
            val result = mMomentRepo.likeMoment(data.id, like)
            if (result.isError()) {
                if (like == 1) {
                    data.updateUnlike()
                } else {
                    data.updateLike()
                }
            }
        }
    }

    /**
     * Users who can chat privately go straight to chat, with no loading and no result posted.
     * Otherwise a loading indicator is shown and the server check's result goes to sayHiResult.
     * This method never hides that indicator.
     */
    fun sayHiByServer(frag: BaseFragment, user: UserInfo) {
        if (user.canPrivateChat) {
            val chatService = Axis.getService(IMessageApiService::class.java)
            chatService.toChat(frag.requireActivity(), user.uid, user.imAccId, user)
        } else {
            frag.showLoading()
            viewModelScope.launch {
                val response = Axis.getService(IUserApiService::class.java)
                    .checkCanSayHi2(user.uid, user.imAccId, user)
                sayHiResult.value = response
            }
        }
    }

    fun deleteMoment(id: Long) {
        viewModelScope.launch {
            val response = mMomentRepo.deleteMoment(id)
            deleteResult.value = response
        }
    }


    fun refresh() {
        getMomentList(1)
    }

    fun getMomentList(page: Int) {
        viewModelScope.launch {
            // A null nearbyCode is sent as an empty string.
            val response = mMomentRepo.getMomentList(tabId, nearbyId, page, nearbyCode ?: "")
            // Stamps the requested page onto the response before it is published.
            response.value = page
            // The page number only advances on success, so a failed load can be retried. If page 2
            // is loaded and the load of 3 fails, page stays 2 and the next loadNextPage asks for 3
            // again.
            if (response.isSuccess()) {
                this@MomentListVM.page = page
            }
            momentListResult.value = response
        }
    }

    fun loadNextPage() {
        getMomentList(page + 1)
    }

    private val errorSource = MutableLiveData<HttpErrorRsp>()
    /**
     * Read-only view of errorSource for observers.
     */
    val errorData: LiveData<HttpErrorRsp> = errorSource
}
