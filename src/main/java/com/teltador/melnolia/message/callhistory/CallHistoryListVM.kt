/*
 * Loads call history page by page from CallRepositories and deletes single records, posting each
 * raw result to LiveData. Each page load runs in viewModelScope. On success it records the page as
 * currentPage, and a successful page 1 also stamps lastRefreshTime and posts a
 * ClearCallHistoryEvent on the default EventBus. refreshThrottled uses that stamp to skip
 * reloading page 1 while fewer than MAX_REFRESH_INTERVAL milliseconds have passed.
 */
package com.teltador.melnolia.message.callhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.CallHistoryItem
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallHistoryListResp
import org.greenrobot.eventbus.EventBus
import app.event.ClearCallHistoryEvent
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CallHistoryListVM : ViewModel() {

    companion object {
        // 最大更新间隔
        // 大于这个间隔时，需要执行拉取最新通话记录列表
        private const val MAX_REFRESH_INTERVAL = 3000 // 3s
    }

    private val callRepo by lazy {
        CallRepositories()
    }

    /**
     * Receives every page result, failures included, via postValue from the coroutine.
     */
    private val callHistoryLiveData = MutableLiveData<ApiResult<JBResponse<GetCallHistoryListResp>>>()

    private val deleteResultLiveData = MutableLiveData<ApiResult<JBResponse<Any?>>>()

    private var currentPage = 0

    /**
     * Updated only after a successful first page, so its starting 0 lets the first
     * refreshThrottled call always load.
     */
    private var lastRefreshTime: Long = 0L

    // 距离上一次刷新超过间隔时才重新拉取第一页
    fun refreshThrottled(){
        val curTimestamp = System.currentTimeMillis()
        val duration = curTimestamp - lastRefreshTime
        // Example: a stamp at 10000 and a current time of 12500 give 2500, below 3000, so no
        // request is sent.
        if (duration < MAX_REFRESH_INTERVAL) {
            FMLog.instance.debug("CallHistoryListVM", "距离上一次更新小于指定周期${MAX_REFRESH_INTERVAL}，不更新")
            return
        }
        FMLog.instance.debug(
            "CallHistoryListVM",
            "距离上一次更新大于指定周期${MAX_REFRESH_INTERVAL}，执行更新更新",
        )
        loadFirstPage()
    }

    fun getCallHistoryLiveData(): MutableLiveData<ApiResult<JBResponse<GetCallHistoryListResp>>> = callHistoryLiveData

    fun getDeleteResultLiveData(): MutableLiveData<ApiResult<JBResponse<Any?>>> = deleteResultLiveData

    fun loadFirstPage() = loadCallHistory(1)

    /**
     * currentPage advances only on success, so after a failed load this requests the same page
     * again.
     */
    fun loadNextPage() = loadCallHistory(currentPage + 1)

    private fun loadCallHistory(page:Int) {
        viewModelScope.launch {
            val requestPage = page
            val result = callRepo.getCallHistory(requestPage)
            if(result is ApiResult.ApiSuccess){
                // Only a successful page 1 resets the throttle clock and signals a clear, so a
                // failed refresh may be retried at once.
                if (requestPage == 1) {
                    lastRefreshTime = System.currentTimeMillis()
                    EventBus.getDefault().post(ClearCallHistoryEvent())
                }
                currentPage = requestPage
            }
            // The requested page is written into the result whether or not it succeeded, so the
            // posted value carries the page it answers.
            result.value = requestPage
            callHistoryLiveData.postValue(result)
        }
    }

    fun deleteCallHistory(data:CallHistoryItem) {
        FMLog.instance.debug("CallHistoryListVM", "deleteCallHistory id=${data.id}")
        viewModelScope.launch {
            val deleteResult = callRepo.deleteCallHistory(data.id)
            // The posted result carries the record it concerns.
            deleteResult.value = data
            deleteResultLiveData.postValue(deleteResult)
        }
    }
}
