/*
 * Fetches dashboard data from MeRepositories in viewModelScope and publishes it through
 * resultLiveData, which DashboardActivity observes.
 */
package com.teltador.melnolia.me.admin.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.service.MeRepositories
import kotlinx.coroutines.launch

class DashboardVM(application: Application) : AndroidViewModel(application) {

    /**
     * The repository is created on the first getData call.
     */
    private val mMeRepo: MeRepositories by lazy {
        MeRepositories()
    }

    val resultLiveData = MutableLiveData<DashboardResp>()

    fun getData() {
        viewModelScope.launch {
            val result = mMeRepo.getDashboardInfo()

            // ApiSuccess and ApiError are handled the same way, so data carried by an error is
            // still published. A null payload publishes nothing, which leaves observers without an
            // update.
            when (result) {
                is ApiResult.ApiSuccess -> {
                    val resp = result.data
                    resp?.data?.let {
                        // Setting value requires the main thread, and viewModelScope resumes on
                        // the main dispatcher after the repository call.
                        resultLiveData.value = it
                    }
                }
                is ApiResult.ApiError -> {
                    val resp = result.data
                    resp?.data?.let {
                        resultLiveData.value = it
                    }
                }
            }
        }
    }

    companion object

}
