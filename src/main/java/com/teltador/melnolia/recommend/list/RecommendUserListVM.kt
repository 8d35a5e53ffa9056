/*
 * Loads the ad banner list for a recommend user list and publishes it through LiveData. Set the
 * main tab id before requesting banners, because the tab picks the banner position; the fetch runs
 * in viewModelScope, so it is cancelled with the ViewModel.
 */
package com.teltador.melnolia.recommend.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerEntity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import kotlinx.coroutines.launch

class RecommendUserListVM : ViewModel() {

    /**
     * Until setMainTabId is called this stays empty, which requests position 0.
     */
    private var mainTabId: String = ""

    fun setMainTabId(mainTabId: String) {
        this.mainTabId = mainTabId
    }

    //Banner
    private val mADRepo by lazy {
        ADRepositories()
    }

    val bannerListLiveData = MutableLiveData<List<BannerEntity>>()

    fun getBannerList() {
        viewModelScope.launch {
            // Banner position: 6 on the video tab, 0 otherwise
            val position = if (mainTabId == "video") 6 else 0
            val bannerResult = mADRepo.getBannerList(position)
            if (bannerResult is ApiResult.ApiSuccess) {
                // A successful result with null data keeps the previous list; failed results are
                // ignored as well.
                val data = bannerResult.data.data ?: return@launch
                // Set with value, not postValue, which relies on viewModelScope running on the
                // main thread.
                bannerListLiveData.value = data
            }
        }
    }

    companion object
}
