/*
 * Gets the UserApi3 service from NetCenter and passes content unchanged to searchUser. searchUser
 * in SearchUser.kt wraps this call in safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.biz.user.pojo.UserSearchResp
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun searchUserResult(content: String): JBResponse<UserSearchResp> =
    NetCenter.instance.getService(UserApi3::class.java).searchUser(content)
