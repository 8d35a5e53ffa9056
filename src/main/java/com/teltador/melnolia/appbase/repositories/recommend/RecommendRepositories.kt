/*
 * Wraps the recommendation, user guide, free call coupon, register reward and broadcast endpoints
 * as suspend functions awaited from a coroutine. Each method moves to Dispatchers.IO and gets its
 * service interface from NetCenter.instance. It runs the call inside a safe wrapper that returns
 * an ApiResult, logs that result under one shared tag and returns it unchanged. Calls whose
 * response sits in a JBResponse envelope go through safeApiCall, while the two calls built from
 * Req/Rsp types go through safePbApiCall and return the Rsp type directly.
 */
package com.teltador.melnolia.appbase.repositories.recommend

import app.api2.RecommendApi
import app.api2.UserApi3
import app.api2.getUserGuide
import app.api2.getRecommendTopMenus
import app.recommend2.RecommendListResp
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetFreeCallCouponResp as FreeCallCoupon
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardResp
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastListResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.userguide.GetGuideInfoReq
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuReq
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp

/**
 * Holds no fields, so no call depends on another; every method builds its request and looks up its
 * service afresh on each call.
 */
class RecommendRepositories {

    suspend fun getFreeCallCoupon(): ApiResult<JBResponse<FreeCallCoupon>> {
        // withContext returns the block's last expression, here the ApiResult that also hands
        // back, so the logging step never alters the value the caller receives.
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(UserApi3::class.java).getFreeCallCoupon()
            }.also { result ->
                FMLog.instance.info(TAG, "getFreeCallCoupon result=$result")
            }
        }
    }

    /**
     * Shares its return type with getVideoTabs; the two differ only in the RecommendApi method
     * called, getRecommendTabList versus getVideoTabList.
     */
    suspend fun getRecommendTabs(): ApiResult<JBResponse<List<HomeTabInfo>>> {
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(RecommendApi::class.java).getRecommendTabList()
            }.also { result ->
                FMLog.instance.info(TAG, "getRecommendTabs result=$result")
            }
        }
    }

    suspend fun getRecommendTopMenus(): ApiResult<RecommendTopMenuRsp> {
        return withContext(Dispatchers.IO) {
            // Unlike the JBResponse calls, the request is built here with no arguments and the
            // result type is the Rsp itself, so a success carries the response fields without an
            // envelope.
            NetCenter.instance.safePbApiCall {
                NetCenter.instance.getService(RecommendApi::class.java)
                    .getRecommendTopMenus(RecommendTopMenuReq())
            }.also { result ->
                FMLog.instance.info(TAG, "getRecommendTopMenus result=$result")
            }
        }
    }

    /**
     * Defaults are an empty ageRange and a pageSize of 20; all seven arguments are forwarded in
     * declaration order, so any reordering here must match the service method's parameters.
     */
    suspend fun getRecommendUserList(
        mainTabId: String,
        tabId: String,
        noSayHi: Int,
        ageRange: IntArray = IntArray(0),
        nearbyCode: String,
        page: Int,
        pageSize: Int = 20
    ): ApiResult<JBResponse<RecommendListResp>> {
        // The log prints ageRange through contentToString because an IntArray's own toString shows
        // only a type and hash; for example ages 18 and 30 log as ageRange=[18, 30].
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(RecommendApi::class.java).getRecommendUserList(
                    mainTabId,
                    tabId,
                    noSayHi,
                    ageRange,
                    nearbyCode,
                    page,
                    pageSize
                )
            }.also { result ->
                FMLog.instance.info(
                    TAG,
                    "getRecommendUserList mainTabId=$mainTabId, tabId=$tabId, noSayHi=$noSayHi, " +
                        "ageRange=${ageRange.contentToString()}, nearbyCode=$nearbyCode, page=$page, result=$result"
                )
                // Only an ApiSuccess is examined: result.data is the JBResponse, and because its
                // data and list may be null, the safe calls skip both cases.
                if (result is ApiResult.ApiSuccess) {
                    val rsp = result.data.data
                    rsp?.list?.forEachIndexed { _, item ->
                        item.online
                    }
                }
            }
        }
    }

    suspend fun getRegisterReward(): ApiResult<JBResponse<RegisterRewardResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(RecommendApi::class.java).getRegisterReward()
            }.also { result ->
                FMLog.instance.info(TAG, "getRegisterReward result=$result")
            }
        }
    }

    suspend fun getTvWallBroadcastList(): ApiResult<JBResponse<TvWallBroadcastListResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(RecommendApi::class.java).getTvWallBroadcastList()
            }.also { result ->
                FMLog.instance.info(TAG, "getTvWallBroadcastList result=$result")
            }
        }
    }

    /**
     * pageType goes straight into GetGuideInfoReq with no range check, so whatever value the
     * caller gives is sent.
     */
    suspend fun getUserGuide(pageType: Int): ApiResult<GetGuideInfoRsp> {
        return withContext(Dispatchers.IO) {
            // The request carries only pageType, which is also written to the log next to the result.
            NetCenter.instance.safePbApiCall {
                NetCenter.instance.getService(RecommendApi::class.java)
                    .getUserGuide(GetGuideInfoReq(pageType))
            }.also { result ->
                FMLog.instance.info(TAG, "getUserGuide page=$pageType, result=$result")
            }
        }
    }

    suspend fun getVideoTabs(): ApiResult<JBResponse<List<HomeTabInfo>>> {
        return withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(RecommendApi::class.java).getVideoTabList()
            }.also { result ->
                FMLog.instance.info(TAG, "getVideoTabs result=$result")
            }
        }
    }

    companion object {
        /**
         * One tag for every log line in this class, so filtering on it collects the logged result
         * of each repository call.
         */
        private const val TAG = "RecommendRepositories"
    }
}
