/*
 * Suspend extension on UserRepositories that fetches the backpack list for one tab, writes the
 * result to the info log and returns it unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.getUserBackpackListLogged(tabId: Int) :
        ApiResult<JBResponse<UserBackpackListResp>> {
    // tabId goes straight to getUserBackpackListResultImpl, and this wrapper does no check on its
    // value.
    val res = NetCenter.instance.safeApiCall {
        getUserBackpackListResultImpl(tabId)
    }
    FMLog.instance.info("UserRepositories", "setUserTagList tabId=$tabId, result=$res")
    return res
}
