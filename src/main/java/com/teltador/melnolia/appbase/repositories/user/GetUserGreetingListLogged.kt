/*
 * Suspend extension on UserRepositories that requests the server's greeting words list, logs the
 * ApiResult and returns it to the caller as is.
 */
package com.teltador.melnolia.appbase.repositories.user

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.GetGreetingListResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import app.api2.UserApi3

suspend fun UserRepositories.getUserGreetingListLogged(): ApiResult<JBResponse<GetGreetingListResp>> {
    val res = NetCenter.instance.safeApiCall {
        // The UserApi3 service is fetched from NetCenter inside the lambda on every call rather
        // than kept in a field.
        NetCenter.instance.getService(UserApi3::class.java).getServerSayHiWords()
    }
    FMLog.instance.info("UserRepositories", "getUserGreetingList result=$res")
    return res
}
