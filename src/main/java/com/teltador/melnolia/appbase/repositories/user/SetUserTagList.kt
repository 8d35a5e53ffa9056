/*
 * Sends tags, a single String passed through unchanged, together with type by running
 * setUserTagListResult inside NetCenter.safeApiCall. It logs the inputs with the ApiResult and
 * returns that result.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun setUserTagList(type: Int, tags: String): ApiResult<JBResponse<Any>> {
    val result: ApiResult<JBResponse<Any>> =
        NetCenter.instance.safeApiCall { setUserTagListResult(type, tags) }
    FMLog.instance.info(
        "UserRepositories",
        "setUserTagList type=$type, page=$tags, result=$result"
    )
    return result
}
