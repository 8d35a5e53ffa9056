/*
 * Backs the video home screen: each load method starts a coroutine in the view-model scope, calls
 * a repository and posts the result to a LiveData the screen observes. Repositories are created
 * lazily on first use. Tab loading posts the list on success and null on an API error, so
 * observers can tell a failure apart. Banners, top menus and the user guide post only on success,
 * leaving the last value otherwise. shouldShowGuide runs synchronously against a local cache and
 * writes back each time it answers true.
 */
package com.teltador.melnolia.video.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.time.TimeUtils
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.recommend.R
import app.banner.BannerEntity
import app.account2.AccountModel
import app.common.GsonUtil
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userguide.EPageType
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp

class VideoVM : ViewModel() {
    // 判断是否需要展示引导
    fun shouldShowGuide(): Boolean {
        // 引导只针对女性用户
        if (AccountModel.isMale())
            return false

        val json = CommonDBCache.getString(R.string.db_female_video_show_guide)

        // When parsing yields null, a fresh record with zero days and time 0 is used, so a first
        // check can show the guide.
        val data = GsonUtil.fromJson(json, FemaleVideoShowGuide::class.java) ?: FemaleVideoShowGuide()

        // The guide shows on at most three days, so after the third showing this always returns
        // false.
        if (data.guideDays >= 3)
            return false

        // Allows at most one showing per day: a showing earlier today blocks another.
        if (TimeUtils.instance.isToday(data.lastGuideTime))
            return false

        // Answering true also records the showing; for example, 1 day with a timestamp from
        // yesterday becomes 2 days with the time now.
        data.guideDays ++
        data.lastGuideTime = System.currentTimeMillis()

        CommonDBCache.put(R.string.db_female_video_show_guide, GsonUtil.toJson(data))

        return true
    }

    private val mADRepositories: ADRepositories by lazy {
        ADRepositories()
    }

    private val mRecommendRepo: RecommendRepositories by lazy {
        RecommendRepositories()
    }

    val topMenus = MutableLiveData<RecommendTopMenuRsp>()

    private val mCallRepo: CallRepositories by lazy{
        CallRepositories()
    }

    /**
     * A null value means the last request ended in an API error.
     */
    val tabs = MutableLiveData<List<HomeTabInfo>?>()
    val userGuide = MutableLiveData<GetGuideInfoRsp>()
    fun getVideoTabs() {
        FMLog.instance.debug("VideoVM", "getVideoTabs")
        viewModelScope.launch {
                // Results that are neither success nor error post nothing.
                when (val rst = mRecommendRepo.getVideoTabs()) {
                    is ApiResult.ApiSuccess -> {
                        tabs.postValue(rst.data.data)
                    }
                    is ApiResult.ApiError -> {
                        tabs.postValue(null)
                    }
                    else -> {
                    }
                }
        }
    }

    /**
     * Starts the guide and banner requests as separate coroutines. Tabs and top menus are loaded
     * by their own calls.
     */
    fun loadData() {
        getUserGuide()
        getBannerList()
    }

    val banners = MutableLiveData<List<BannerEntity>>()
    private fun getBannerList() {
        viewModelScope.launch {
            val rst = mADRepositories.getBannerList(6)
            if (rst is ApiResult.ApiSuccess) {
                // A success carrying a null list posts nothing.
                rst.data.data?.apply {
                    banners.postValue(this)
                }
            }
        }
    }


    fun getTopMenus() {
        viewModelScope.launch {
            val rst = mRecommendRepo.getRecommendTopMenus()
            if (rst is ApiResult.ApiSuccess) {
                topMenus.postValue(rst.data)
            }
        }
    }

    private fun getUserGuide() {
        viewModelScope.launch {
            val rst = mRecommendRepo.getUserGuide(EPageType.PT_RECOMMEND.value)
            if (rst is ApiResult.ApiSuccess) {
                userGuide.postValue(rst.data)
            }
        }
    }

    val fastCallPair = MutableLiveData<ApiResult<JBResponse<GetFastCallPairUserResp>>>()

    override fun onCleared() {

    }

    companion object {
    }
}
