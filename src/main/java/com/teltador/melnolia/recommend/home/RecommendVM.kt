/*
 * Loads home recommend data through repositories in viewModelScope and publishes each result to
 * its own MutableLiveData, which the screen reads through the getters. Tabs, reward list, top
 * menus, user guide and fast-call pairing are one-shot fetches, and most failures leave the
 * previous value in place. TV wall broadcasts also keep a local list that skips ids already
 * present when items are added one by one. That list is refilled from the server when it is empty,
 * and a loading flag stops overlapping requests.
 */
package com.teltador.melnolia.recommend.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp
import com.teltador.melnolia.appbase.repositories.checkin.CheckInRepositories
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardResp
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastListResp
import app.utils.BuildConfigUtil
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userguide.EPageType
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.ERetCode
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp
import tvwall.TvWallBroadcastConfig

class RecommendVM : ViewModel() {
    /**
     * Set while a broadcast list request is in flight; fetchTvWallBroadcastList ignores new calls
     * until it is cleared.
     */
    private var loading = false

    companion object

    private val recommendRepo: RecommendRepositories by lazy { RecommendRepositories() }
    private val callRepo: CallRepositories by lazy { CallRepositories() }
    private val checkInRepo : CheckInRepositories by lazy { CheckInRepositories() }

    /**
     * Each getter below returns these mutable objects directly, so observers could also write to
     * them.
     */
    private val recommendTabsLiveData = MutableLiveData<List<HomeTabInfo>>()
    private val userGuideLiveData = MutableLiveData<GetGuideInfoRsp>()
    private val topMenusLiveData = MutableLiveData<RecommendTopMenuRsp>()
    private val rewardListLiveData = MutableLiveData<RegisterRewardResp>()
    private val tvWallBroadcastLiveData = MutableLiveData<TvWallBroadcastListResp>()
    private val fastCallPairUserLiveData =
        MutableLiveData<ApiResult<JBResponse<GetFastCallPairUserResp>>>()

    fun getFastCallPairUserLiveData() = fastCallPairUserLiveData
    fun getUserGuideLiveData(): MutableLiveData<GetGuideInfoRsp> {
        return userGuideLiveData
    }

    fun getRecommendTabsLiveData(): MutableLiveData<List<HomeTabInfo>> {
        return recommendTabsLiveData
    }

    fun getRewardListLiveData(): MutableLiveData<RegisterRewardResp> {
        return rewardListLiveData
    }

    fun getTopMenusLiveData(): MutableLiveData<RecommendTopMenuRsp> {
        return topMenusLiveData
    }

    fun getTvWallBroadcastLiveData(): MutableLiveData<TvWallBroadcastListResp> {
        return tvWallBroadcastLiveData
    }

    /**
     * Replaced on each successful fetch and extended by addToBroadcastList, which skips ids
     * already present.
     */
    private val broadcastList: MutableList<TvWallBroadcastInfo> = mutableListOf()

    fun reset(){
    }

    fun fetchTvWallBroadcastList() {
        // Outside debug builds this returns before touching loading, so no request is made.
        if (!BuildConfigUtil.isDebugBuild()) {
            return
        }

        if (loading) return
        loading = true
        viewModelScope.launch {
            val resp = recommendRepo.getTvWallBroadcastList()
            if (resp is ApiResult.ApiSuccess) {
                resp.data.data?.let { tvWallResp ->
                    TvWallBroadcastConfig.setNormalDuration(tvWallResp.normalDuration * 1000)
                    tvWallBroadcastLiveData.value = tvWallResp
                    // The server list replaces the local one entirely, dropping items that were
                    // added locally.
                    broadcastList.clear()
                    broadcastList.addAll(tvWallResp.getBroadcastList())
                }
            }
            // Cleared after any response that returns normally, including errors and null data, so
            // a later call can retry.
            loading = false
        }
    }

    fun fetchFastCallPairUser(){
        viewModelScope.launch {
            // Publishes the raw ApiResult, so observers must handle both success and error.
            fastCallPairUserLiveData.value = callRepo.getFastCallPairUser()
        }
    }

    fun addToBroadcastList(tvWallInfo: TvWallBroadcastInfo) {
        // Looked up before any fetch starts, so the duplicate check uses the list as it is now.
        val info = broadcastList.firstOrNull { item -> item.id == tvWallInfo.id }
        // An empty list starts a fetch, but the item is still added below; if the fetch succeeds,
        // the list is cleared and refilled without it.
        if (broadcastList.isEmpty()) {
            FMLog.debug("RecommendVM", "BroadcastList is empty, request")
            fetchTvWallBroadcastList()
        }

        if (info != null) return
        broadcastList.add(tvWallInfo)
    }


    fun reloadUserGuide() {
        fetchUserGuide()
    }

    fun fetchRecommendTabs() {
        viewModelScope.launch {
            when (val result = recommendRepo.getRecommendTabs()) {
                is ApiResult.ApiError -> {
                    // Errors publish null so observers can react to failure; results that are
                    // neither error nor success change nothing.
                    getRecommendTabsLiveData().value = null
                }

                is ApiResult.ApiSuccess -> {
                    getRecommendTabsLiveData().value = result.data.data
                }

                else -> {}
            }
        }
    }

    fun fetchRewardList() {
        viewModelScope.launch {
            when (val result = recommendRepo.getRegisterReward()) {
                is ApiResult.ApiSuccess -> {
                    // A null or empty reward list is not published, which leaves the previous
                    // value.
                    if (result.data.data != null && result.data.data?.list?.isNotEmpty() == true) {
                        getRewardListLiveData().value = result.data.data!!
                    }
                }
                else -> {}
            }
        }
    }

    fun fetchTopMenus() {
        viewModelScope.launch {
            when (val result = recommendRepo.getRecommendTopMenus()) {
                is ApiResult.ApiSuccess -> {
                    // Only an errcode equal to RET_OK, compared as a Long, is published; any other
                    // code is dropped without notice.
                    if (result.data.result?.errcode == ERetCode.RET_OK.value.toLong()) {
                        getTopMenusLiveData().value = result.data
                    }
                }

                else -> {}
            }
        }
    }

    fun fetchUserGuide() {
        viewModelScope.launch {
            when (val result = recommendRepo.getUserGuide(EPageType.PT_RECOMMEND.value)) {
                is ApiResult.ApiSuccess -> {
                    if (result.data.result?.errcode == ERetCode.RET_OK.value.toLong()) {
                        getUserGuideLiveData().value = result.data
                    }
                }

                else -> {}
            }
        }
    }
}
