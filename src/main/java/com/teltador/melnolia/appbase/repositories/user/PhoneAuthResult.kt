/*
 * Binds a phone number using a verification code and access token through safeApiCall, logs the
 * outcome with the code and token masked, and returns the ApiResult unchanged.
 */
package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.PhoneAuthResp

suspend fun phoneAuthResult(
    phone: String,
    code: String,
    accessToken: String
): ApiResult<JBResponse<PhoneAuthResp>> {
    val result = NetCenter.safeApiCall {
        NetCenter.getService(UserApi3::class.java).bindPhone(phone, code, accessToken)
    }
    // verification code and access token are not written to the log
    FMLog.info("UserRepositories", "phoneAuth phone=$phone code=***, token=***, result=$result")
    // The same object that was logged is returned, so callers see exactly what the log recorded.
    return result
}
