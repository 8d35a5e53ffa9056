/*
 * Loads the welfare task list and the banner list in viewModelScope and publishes them through two
 * LiveData that the fragment observes. Task results are posted whole, errors included, so the
 * observer decides how to show them. Banners are posted only on success with non-null data, so a
 * failed banner fetch leaves the last list in place.
 */
package com.teltador.melnolia.me.welfare

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.appbase.repositories.welfare.WelfareRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.taskcenter.GetTaskListRsp
import app.banner.BannerEntity

class WelfareVM(application: Application) : AndroidViewModel(application) {
    companion object

    /**
     * Both repositories are created on first use and live as long as the ViewModel.
     */
    private val adRepositories: ADRepositories by lazy { return@lazy ADRepositories() }
    private val welfareRepositories: WelfareRepositories by lazy { return@lazy WelfareRepositories() }

    val taskListLiveData = MutableLiveData<ApiResult<GetTaskListRsp>>()
    val bannerLiveData = MutableLiveData<List<BannerEntity>>()

    fun fetchTaskList() {
        FMLog.instance.debug("WelfareVM", "getTaskList")
        viewModelScope.launch {
            // Each call launches its own request. If calls overlap, results are posted in the
            // order they complete, and the last one posted is the value that remains.
            taskListLiveData.postValue(welfareRepositories.getTaskList())
        }
    }

    fun fetchBannerList() {
        viewModelScope.launch {
            val result = adRepositories.getBannerList(5)
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.also {
                    bannerLiveData.postValue(it)
                }
            }
        }
    }
}
