/*
 * Wraps the login endpoints: sign-out, token check, register-random info, registration and server
 * login. Each method switches to the IO dispatcher, calls the LoginApi service from NetCenter
 * inside a safe-call wrapper that returns an ApiResult, logs the outcome and hands the ApiResult
 * back. Secret fields are masked as *** in the logs. Only signOut changes local state.
 */
package com.teltador.melnolia.appbase.repositories.login

import app.account2.AccountModel
import app.api2.LoginApi
import app.api2.getRegisterRandom
import app.utils.RandomStringGenerator
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.login.GetRegisterRandomRsp

class LoginRepositories {
    companion object {
    }

    suspend fun signOut(uid: Long): ApiResult<JBResponse<Any>> {
        val result = withContext(Dispatchers.IO) {
            val r = NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(LoginApi::class.java).signOut(uid)
            }
            FMLog.instance.info("UserRepositories", "signOut uid=$uid result=$r")

            r
        }
        // This check runs after withContext has returned, so AccountModel.onLogout runs on the
        // caller's context rather than on IO. A result that is not a success leaves the local
        // account state untouched.
        if (result.isSuccess()) {
            AccountModel.onLogout(true, false)
        }
        return result
    }

    /**
     * The token-check result is only logged and returned. Nothing here changes account state,
     * whatever the returned Boolean says.
     */
    suspend fun checkToken(): ApiResult<JBResponse<Boolean>> = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(LoginApi::class.java).checkToken()
        }
        FMLog.instance.info("LoginRepositories", "checkToken $result")
        result
    }

    suspend fun getRegisterRandomInfo(): ApiResult<GetRegisterRandomRsp> = withContext(Dispatchers.IO) {
        // This uses safePbApiCall, not safeApiCall, so the result is the bare
        // GetRegisterRandomRsp with no JBResponse wrapper.
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(
                LoginApi::class.java
            ).getRegisterRandom()
        }
        FMLog.instance.info("LoginRepositories", "getRegisterRandomInfo $result")
        result
    }

    suspend fun register(
        uid: Long,
        gender: Int,
        age: String,
        name: String,
        avatar: String,
        phone: String,
        smsCode: String
    ): ApiResult<JBResponse<Any>> = withContext(Dispatchers.IO) {
        // Arguments are passed to LoginApi.register in the same order as this method's parameters,
        // so a change to either signature must keep the two in step.
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(LoginApi::class.java)
                .register(uid, gender, age, name, avatar, phone, smsCode)
        }
        // Only the SMS code is masked in this log line. The phone number, name and avatar appear
        // exactly as given.
        FMLog.instance.info(
            "LoginRepositories",
            "register uid=$uid, gender=$gender, age=$age, name=$name, avatar=$avatar, phone=$phone, smsCode=***, result=$result"
        )
        result
    }

    suspend fun serverLogin(
        loginType: String,
        phone: String?,
        code: String?,
        verificationCode: String?,
        accessToken: String?,
        account: String?,
        password: String?,
        cancelDestroy: Int,
        vpn: Boolean,
    ): ApiResult<JBResponse<ServerLoginResp>> = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safeApiCall {
            // The key is built inside the safe-call block, so each login attempt gets a new random
            // part. The vpn flag adds 1 when true and 0 when false.
            val encryKey = RandomStringGenerator.randNum(3) + (if (vpn) 1 else 0)
            NetCenter.instance.getService(LoginApi::class.java)
                .login(
                    loginType,
                    phone,
                    code,
                    verificationCode,
                    accessToken,
                    account,
                    password,
                    cancelDestroy,
                    encryKey,
                )
        }
        // The log masks code, verificationCode (labelled smsCode), accessToken (labelled token)
        // and password. The phone number and account are written as given.
        FMLog.instance.info(
            "LoginRepositories",
            "serverLogin loginType=$loginType, phone=$phone, code=***, smsCode=***, token=***, account=$account, pwd=***, cancelDestroy=$cancelDestroy, result=$result"
        )
        result
    }
}
