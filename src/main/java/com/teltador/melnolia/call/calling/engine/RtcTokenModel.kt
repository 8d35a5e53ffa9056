/*
 * Supplies an RTC token per account. It reuses a token cached in CommonDBCache while that token is
 * younger than 23 hours and otherwise fetches one from CallRepositories. The token and its fetch
 * time are stored under keys suffixed with the current uid, so accounts do not share tokens.
 * Callbacks receive the token with 0, or null with an error code.
 */
package com.teltador.melnolia.call.calling.engine

import app.account.AccountManager
import app.common.ResourceUtils
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.call.R
import app.time.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.ext.isNotBlank

object RtcTokenModel {
    private val mCallRepo : CallRepositories by lazy { CallRepositories() }

    fun getRtcToken(callback: ((String?, Int) -> Unit)?) {
        if (isTokenValid()) {
            val token = getCachedToken()
            // A valid time with a blank cached token falls through to a network fetch.
            if (token.isNotBlank()) {
                FMLog.instance.debug("RtcTokenModel", "getRtcToken return directly")
                callback?.invoke(token, 0)
                return
            }
        }

        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val result = mCallRepo.getRtcToken()
            // The fetch runs on IO and the callback on the main thread, each in a fresh scope tied
            // to no lifecycle.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                when (result) {
                    is ApiResult.ApiError -> {
                        callback?.invoke(null, result.error.code)
                    }
                    is ApiResult.ApiSuccess -> {
                        val token = result.data.data?.token
                        // The callback receives the token with code 0 even when it is null or
                        // blank; only a non-blank token is cached.
                        callback?.invoke(token, 0)
                        if (token.isNotBlank()) {
                            saveTokenTime(ServerClock.currentTimeMillis())
                            saveToken(token ?: "")
                        }
                    }
                }
            }
        }
    }

    // a cached token is reused for up to 23 hours
    fun isTokenValid() : Boolean {
        val tokenTime = CommonDBCache.getLong(getTokenTimeKey(), 0L)
        val interval = ServerClock.currentTimeMillis() - tokenTime
        // 23 h is 82,800,000 ms. With no saved time, the default 0 makes the interval the whole
        // clock value, so the token counts as invalid.
        return interval < 23 * 3600 * 1000
    }

    fun getCachedToken() : String? {
        return CommonDBCache.getString(getTokenKey(), null)
    }

    private fun getTokenTimeKey() : String {
        return ResourceUtils.getString(R.string.db_rtc_token_time) + "_" + AccountManager.uid
    }

    private fun getTokenKey() : String {
        return ResourceUtils.getString(R.string.db_rtc_token) + "_" + AccountManager.uid
    }


    private fun saveToken(token : String) {
        CommonDBCache.put(getTokenKey(), token)
    }

    private fun saveTokenTime(time : Long) {
        CommonDBCache.put(getTokenTimeKey(), time)
    }
}
