/*
 * Fetches banner entries for a position from the user API on the IO dispatcher, wraps the request
 * in NetCenter.safeApiCall, logs the outcome and returns the resulting ApiResult to the suspending
 * caller.
 */
package com.teltador.melnolia.appbase.repositories.ad

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.banner.BannerEntity
import app.api2.UserApi

class ADRepositories {
    companion object {

    }

    /**
     * Omitted targets arrive as 0 and an empty string, while explicit nulls are passed through
     * unchanged to the API call.
     */
    suspend fun getBannerList(
        position: Int,
        targetUid: Long? = 0,
        targetImId: String? = ""
    ): ApiResult<JBResponse<List<BannerEntity>>> {
        return withContext(Dispatchers.IO) {
            val result = NetCenter.safeApiCall {
                NetCenter.getService(UserApi::class.java).getBannerList(position, targetUid, targetImId)
            }
            // Runs for every call, whatever the outcome.
            FMLog.debug("ADRepositories", "getBannerList pos=$position, uid=$targetUid, imId=$targetImId, result=$result")
            result
        }
    }
}
