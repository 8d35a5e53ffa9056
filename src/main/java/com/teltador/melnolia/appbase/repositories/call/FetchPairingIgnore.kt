/*
 * Sends pairType and ignoreType to CallApi.ignorePairing inside NetCenter.safeApiCall, logs both
 * inputs with the result under the CallRepositories tag, and returns the result unchanged.
 */
package com.teltador.melnolia.appbase.repositories.call

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.CallApi

/**
 * The body is typed Any, so callers get no typed fields from it and rely on the ApiResult and
 * JBResponse wrappers.
 */
internal suspend fun fetchPairingIgnore(pairType: Int, ignoreType: Int): ApiResult<JBResponse<Any>> {
    val result = NetCenter.safeApiCall { NetCenter.getService(CallApi::class.java).ignorePairing(pairType, ignoreType) }
    FMLog.instance.info("CallRepositories", "pairingIgnore pairType=$pairType, ignoreType=$ignoreType, result=$result")
    return result
}
