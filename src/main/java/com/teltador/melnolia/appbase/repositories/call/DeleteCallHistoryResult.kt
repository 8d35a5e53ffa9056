/*
 * Clears call history for an id through CallApi.clearCallHistory and returns the raw JBResponse,
 * without safeApiCall or logging.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun deleteCallHistoryResult(id: Long): JBResponse<Any> {
    return NetCenter.getService(CallApi::class.java).clearCallHistory(id)
}
