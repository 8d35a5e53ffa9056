/*
 * Fetches notification pages from MomentRepositories in viewModelScope and publishes each result
 * through resultLiveData, with the requested page number written into the result's value.
 */
package com.teltador.melnolia.moment.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotificationListResp
import kotlinx.coroutines.launch

class MomentNotificationListVM : ViewModel() {

    /**
     * Last page that loaded successfully: starts at 0, refresh requests 1, loadNextPage asks for
     * one past it, so after pages 1 and 2 succeed and 3 fails, the next call requests 3 again.
     */
    private var currentPage = 0

    private val mMomentRepo: MomentRepositories by lazy { MomentRepositories() }
    val resultLiveData = MutableLiveData<ApiResult<JBResponse<MomentNotificationListResp>>>()

    fun refresh() {
        getMomentNotificationList(1)
    }

    fun getMomentNotificationList(page: Int) {
        viewModelScope.launch {
            val result = mMomentRepo.getMomentNotificationList(page)
            if (result.isSuccess()) {
                currentPage = page
            }
            result.value = page
            resultLiveData.setValue(result)
        }
    }

    fun loadNextPage() {
        getMomentNotificationList(currentPage + 1)
    }

    companion object

}
