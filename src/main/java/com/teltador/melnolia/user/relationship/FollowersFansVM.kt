/*
 * Loads the paged follower/fan list and publishes every result, success or failure, to
 * relationshipLiveData for the UI to observe. Both refreshUserList and loadNextPage go through
 * loadUserList, which runs the request in viewModelScope. currentPage is the only state shared
 * between calls, and it advances only on success.
 */
package com.teltador.melnolia.user.relationship

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetRelationshipResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import kotlinx.coroutines.launch

class FollowersFansVM : ViewModel() {

    private val relationRepo: RelationRepositories by lazy { RelationRepositories() }

    val relationshipLiveData: MutableLiveData<ApiResult<JBResponse<GetRelationshipResp>>> =
        MutableLiveData<ApiResult<JBResponse<GetRelationshipResp>>>()

    /**
     * Last page that loaded successfully. loadNextPage asks for currentPage + 1, so after a failed
     * page the next call requests the same number again.
     */
    private var currentPage: Int = 1

    companion object {
        private const val TAG = "FollowersFansVM"
    }

    /**
     * 更新好友或者粉丝关系
     */
    fun updateRelationship(user: UserInfo) {
        // The repository's result is neither checked nor published.
        viewModelScope.launch {
            relationRepo.updateRelationship(user)
        }
    }

    /**
     * 加载好友列表
     */
    fun refreshUserList(tabId: Int) {
        loadUserList(tabId, 1)
    }

    fun loadUserList(tabId: Int, nextPage: Int) {
        // Tab id 2 maps to request type 2; every other tab id, including unknown ones, falls back
        // to type 1.
        val type: Int = when (tabId) {
            2 -> 2
            else -> 1
        }

        FMLog.instance.debug(TAG, "getUserList tabId=${tabId}, nextPage=${nextPage}")
        viewModelScope.launch {
            val result: ApiResult<JBResponse<GetRelationshipResp>> =
                relationRepo.getFollowersFansList(type, nextPage)

            // 记录本次请求的页码
            result.value = nextPage
            if (result.isSuccess()) {
                currentPage = nextPage
            }

            relationshipLiveData.value = result
        }
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(tabId: Int) {
        loadUserList(tabId, currentPage + 1)
    }
}
