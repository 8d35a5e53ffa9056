/*
 * Fetches one backpack tab from UserApi3 and returns the bare JBResponse; without safeApiCall, any
 * exception the call throws reaches the caller.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListResp
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.getUserBackpackListResultImpl(
    tabId: Int,
): JBResponse<UserBackpackListResp> {
    return NetCenter.getService(UserApi3::class.java).getBackpackList(tabId)
}
