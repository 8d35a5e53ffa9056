/*
 * Keeps a paged list of recommended users for one secondary tab and publishes each loaded page,
 * the free video call count and say-hi outcomes through LiveData. Callers set the tab parameters
 * with initTabParams before loading. loadFirstPage, loadNextPage and refreshIfDue all go through
 * loadRecommendPage, which fetches a page in viewModelScope, drops users already held in
 * recommendList, appends the rest and posts a RecommendResult. The free call count from
 * fetchFreeVideoTicketNum is read while a page is mapped, so it only marks users on pages loaded
 * after it arrives.
 */
package com.teltador.melnolia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.melnolia.appbase.biz.user.pojo.GetFreeCallCouponResp as Coupon
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.recommend.home.HomeLayoutConfig
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.network.respon.HttpErrorRsp
import app.event.SayHiResultEvent
import app.recommend2.RecommendListResp
import recommend.RecommendResult
import kotlinx.coroutines.launch

class UserListVM : ViewModel() {
    /**
     * Copied into every RecommendData built from a page as its viewType.
     */
    private var tabType: Int = 0//二级tab类型

    /**
     * Set only when page 1 succeeds with data. While it is still 0, the elapsed time is the whole
     * epoch time, so the first refreshIfDue loads.
     */
    private var lastRefreshTime = 0L//上一次更新时间

    private var tabId: String = "" //二级tab的id

    //首页最外层tabid
    private var mainTabId: String = ""

    //来源
    private var sourceTag: String? = null

    /**
     * Advanced on every ApiSuccess, even when its data is null. On ApiError it is kept, so
     * loadNextPage retries the same page.
     */
    var page: Int = 0//当前页
    /**
     * Holds every page loaded since the last page 1, in arrival order. filterDuplicates checks
     * incoming users against this list.
     */
    val recommendList = mutableListOf<RecommendData>()
    val recommendRepo: RecommendRepositories by lazy {
        RecommendRepositories()
    }

    //userlist 数据结果
    val recommendPageData = MutableLiveData<RecommendResult>()

    //userlist 免费视频通话
    val freeVideoTicketNumLiveData = MutableLiveData<Int>()

    //sayhi 结果
    val sayHiResult = MutableLiveData<ApiResult<Boolean>>()

    private val errorData = MutableLiveData<HttpErrorRsp>()
    val errorLiveData: LiveData<HttpErrorRsp> = errorData
    fun refreshIfDue() {
        //判断是否要更新
        val listRefreshPeriod =
            Axis.getService(IMixApiService::class.java).appConfig.listRefreshPeriod * 1000
        val lastRefresh = System.currentTimeMillis() - lastRefreshTime
        // With a 30000 ms period and 12000 ms since the last first-page load, this returns without
        // loading.
        if (lastRefresh < listRefreshPeriod) {
            FMLog.instance.debug(
                "UserListVM",
                "距离上一次更新小于指定周期${listRefreshPeriod}，不更新"
            )
            return
        } else {
            FMLog.instance.debug(
                "UserListVM",
                "距离上一次更新大于指定周期${listRefreshPeriod}，执行更新更新"
            )
            //更新
            loadFirstPage()
        }
    }

    fun loadFirstPage() {
        loadRecommendPage(1)
    }

    fun loadNextPage() {
        loadRecommendPage(page + 1)
    }

    fun loadRecommendPage(nextPage: Int) {
        this.viewModelScope.launch {
            val recommendRsp: ApiResult<JBResponse<RecommendListResp>> = recommendRepo
                .getRecommendUserList(
                    mainTabId,
                    tabId,
                    HomeLayoutConfig.getNoSayHi(tabId),
                    HomeLayoutConfig.getAgeRange(),
                    sourceTag.orEmpty(),
                    nextPage,
                )
            // Reports the requested page with a null list and the error. The page and
            // recommendList stay unchanged.
            if (recommendRsp is ApiResult.ApiError) {
                recommendPageData.setValue(
                    RecommendResult(
                        nextPage,
                        null,
                        null,
                        recommendRsp.error
                    )
                )
            } else if (recommendRsp is ApiResult.ApiSuccess) {
                page = nextPage//更新当前页码
                val data = recommendRsp.data.data
                if (data != null) {
                    // Clearing before filterDuplicates leaves existIds empty, so a first page is
                    // kept whole.
                    if (nextPage == 1) {
                        lastRefreshTime = System.currentTimeMillis()
                        //需要清除之前的数据
                        recommendList.clear()
                    }
                    //去除重复的数据
                    val filterList: List<RecommendUserInfo> =
                        filterDuplicates(data.list)
                    FMLog.instance.debugWhenEnabled(
                        "UserListVM",
                        "filterList size=" + filterList.size + ", origin list size=" + data.list.size
                    )
                    // Filtered users are wrapped in RecommendData for display.
                    val recomList: List<RecommendData> =
                        filterList.map { userInfo: RecommendUserInfo ->
                            val recommendData = RecommendData(
                                userInfo,
                                viewType = tabType
                            )
                            // Users are marked free to video call only when the known free count
                            // is above zero. A count not yet fetched counts as 0.
                            userInfo.videoCallFree =
                                (freeVideoTicketNumLiveData.value ?: 0) > 0
                            recommendData
                        }.toList()
                    // The posted result carries only this page's new items. The full list stays in
                    // recommendList.
                    recommendList.addAll(recomList)

                    //更新
                    recommendPageData.setValue(
                        RecommendResult(
                            nextPage, recomList,
                            data.newTabName
                        )
                    )
                }
            }
        }
    }

    /**
     * 将当前的过滤出来
     */
    fun filterDuplicates(list: List<RecommendUserInfo>): List<RecommendUserInfo> {
        //首先添加之前的用户id
        val existIds = recommendList.mapNotNull {
            // Entries with a null userInfo or uid add nothing to the set.
            it.userInfo?.uid
        }.toSet()
        // With nothing held yet, the input is returned as is, including any repeats inside it.
        if (existIds.isEmpty()) {
            return list
        }
        // Existing uids {5, 7} and incoming uids [7, 9] give [9].
        return list.filter {
            val exist = existIds.contains(it.uid)
            if (exist) {
                FMLog.instance.debug("UserListVM", "重复用户：${it.nickname}-${it.uid}")
            }
            !exist
        }
    }

    /**
     * Must run before any load. Otherwise requests go out with empty tab ids and tabType 0.
     */
    fun initTabParams(tabType: Int, mainTabId: String, tabId: String, sourceTag: String?) {
        this.tabType = tabType
        this.mainTabId = mainTabId
        this.tabId = tabId
        this.sourceTag = sourceTag
    }

    /**
     * 更改他人的私信状态
     */
    fun updateCanPrivateChat(event: SayHiResultEvent) {
        for (recommendData in recommendList) {
            for (uid in event.uidList) {
                // Each event uid is converted to Long before comparing. Every held user whose uid
                // appears in the event is marked as able to chat privately.
                if (recommendData.userInfo != null && recommendData.userInfo!!.uid == uid.toLong()) {
                    recommendData.userInfo?.updateCanPrivateChat(true)
                }
            }
        }
    }

    fun sayHi(frag: BaseFragment, user: UserInfo) {
        // Users who can already chat go straight to the chat screen. Others trigger a loading
        // state and a checkCanSayHi call whose result is posted to sayHiResult.
        if (user.canPrivateChat) {
            Axis.getService(
                IMessageApiService::class.java
            ).toChat(
                frag.requireActivity(),
                user.uid,
                user.imAccId,
                user
            )
        } else {
            frag.showLoading()
            this.viewModelScope.launch {
                sayHiResult.setValue(
                    Axis.getService(
                        IUserApiService::class.java
                    ).checkCanSayHi(
                        user.uid,
                        user.imAccId,
                        user,
                        true,
                        true
                    )
                )
            }
        }
    }

    fun sayHiFromRecommend(frag: BaseFragment, recommendData: RecommendData) {
        // A recommendation without userInfo is ignored.
        val player = recommendData.userInfo ?: return
        sayHi(frag, player)
    }

    /**
     * Replaces the held items without touching page or lastRefreshTime.
     */
    fun replaceRecommendList(list: List<RecommendData>) {
        recommendList.clear()
        recommendList.addAll(list)
    }

    fun fetchFreeVideoTicketNum() {
        this.viewModelScope.launch {
            // 查询次数
            val rsp2: ApiResult<JBResponse<Coupon>> =
                recommendRepo.getFreeCallCoupon()
            // Errors or null data keep the previous count, so users already shown keep their
            // free-call flag.
            if (rsp2 is ApiResult.ApiSuccess) {
                val couponData = rsp2.data.data
                if (couponData != null) {
                    freeVideoTicketNumLiveData.value = (couponData.freeNum)
                }
            }
        }
    }

    companion object
}
