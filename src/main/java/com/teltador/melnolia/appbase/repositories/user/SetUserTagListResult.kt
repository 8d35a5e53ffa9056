/*
 * Gets the UserApi3 service from NetCenter and forwards type and tags unchanged to setUserTags.
 * setUserTagList wraps this call in safeApiCall.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

internal suspend fun setUserTagListResult(type: Int, tags: String): JBResponse<Any> =
    NetCenter.instance.getService(UserApi3::class.java).setUserTags(type, tags)
