/*
 * Fetches all say-hi settings straight from UserApi3 and returns the raw JBResponse; nothing here
 * catches, wraps or logs, so any exception from the call reaches the caller.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.melnolia.appbase.biz.user.pojo.GetAllSayHiSettingsResp
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun UserRepositories.getAllGreetsCall(): JBResponse<GetAllSayHiSettingsResp> {
    val friendApi = NetCenter.instance.getService(UserApi3::class.java)
    return friendApi.getAllSayHiSettings()
}
