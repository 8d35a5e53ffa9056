/*
 * Loads a paged intimacy user list for the UI and deletes entries from it. Every load goes through
 * getIntimacyUserList, which fetches in viewModelScope, tags the result with its page number and
 * posts it to userListLiveData. loadFirstPage, loadNextPage and refreshIfExpired all call into it.
 * Only successful loads update currentPage and lastRefreshTime. Deletions post their outcome,
 * carrying the item, to deleteResult.
 */
package com.teltador.melnolia.message.intimacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.user.pojo.GetIntimacyUserListResp
import com.teltador.melnolia.appbase.repositories.user.pojo.IntimacyUserListData
import com.teltador.melnolia.mix.api.IMixApiService

import kotlinx.coroutines.launch

import app.result.ApiResponse
import app.result.ApiResultFactory

/**
 * 用户列表vm
 */
class IntimacyUserListVM : ViewModel() {
    companion object

    private var currentPage = 0
    private var lastRefreshTime = 0L

    private val mUserRepo by lazy { UserRepositories() }

    val userListLiveData = MutableLiveData<ApiResult<JBResponse<GetIntimacyUserListResp>>>()

    val deleteResult = MutableLiveData<ApiResponse<IntimacyUserListData>>()

    fun getIntimacyUserList(nextPage: Int) {
        viewModelScope.launch {
            var result = mUserRepo.getIntimacyUserList(nextPage)
            if (result is ApiResult.ApiSuccess) {
                //刷新时间记录
                if (nextPage == 1) {
                    lastRefreshTime = System.currentTimeMillis()
                }
                currentPage = nextPage
            }
            // The requested page number is attached to the result, so observers can tell a
            // first-page reload from an appended page.
            result.value = nextPage
            userListLiveData.value = result
        }
    }

    /**
     * 判断是不是已经超过刷新周期
     */
    fun refreshIfExpired() {
        // The period is in seconds, or 300 when the service or its config is absent, so 300
        // becomes 300000 ms. lastRefreshTime starts at 0, so the first call always loads.
        val period = Axis.getService(IMixApiService::class.java)?.appConfig?.listRefreshPeriod ?: 300
        val periodMs = period * 1000

        if (System.currentTimeMillis() - lastRefreshTime < periodMs) {
            FMLog.instance.debug(
                "IntimacyUserListViewModel",
                "距离上一次更新小于指定周期$periodMs，不更新"
            )
        } else {
            FMLog.instance.debug(
                "IntimacyUserListViewModel",
                "距离上一次更新大于指定周期$periodMs，执行更新更新"
            )
            loadFirstPage()
        }
    }

    fun loadFirstPage() {
        getIntimacyUserList(1)
    }

    fun loadNextPage() {
        // A failed load leaves currentPage unchanged, so with currentPage at 2, a failed page 3 is
        // requested again.
        getIntimacyUserList(currentPage + 1)
    }

    fun deleteIntimacyUser(data: IntimacyUserListData) {
        viewModelScope.launch {
            val result = mUserRepo.deleteIntimacyUser(data.id)
            if (result.isSuccess()) {
                deleteResult.value =
                    ApiResultFactory.success(data)
            } else {
                // The item is carried on both outcomes so the observer knows which row the result
                // is for.
                deleteResult.value =
                    ApiResultFactory.error(data)
            }
        }
    }
}
