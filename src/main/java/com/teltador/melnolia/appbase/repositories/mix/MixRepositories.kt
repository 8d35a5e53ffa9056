/*
 * Wraps several unrelated server calls as suspend functions: SMS code, app activation, the
 * anti-fraud reminder, usage notes, heartbeat, the reviewer check and the cheat report. Each one
 * switches to Dispatchers.IO and gets its service interface from the shared NetCenter singleton.
 * It then runs the request through safeApiCall or safePbApiCall, which gives back an ApiResult,
 * logs that result under TAG and returns it. The class keeps no state of its own, so the methods
 * can be called independently and in any order.
 */
package com.teltador.melnolia.appbase.repositories.mix

import app.account.AccountManager
import app.api2.CommonApi
import app.api2.UserApi
import app.api2.reportScriptUser
import app.api2.getVerificationCode
import app.common.ResourceUtils
import app.dialog.antifraud.AntiFraudWarnDialogItem
import app.protocol.ErrorCodes
import app.utils.RandomStringGenerator
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.GetUserProtocolResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.sms.SendSmsReq
import net.zalrelor.base.api.sms.SendSmsRsp
import net.zalrelor.gm.srv.commonapi.ReportScriptUserReq

class MixRepositories {

    companion object {
        private const val TAG = "MixRepositories"
    }

    //获取验证码
    suspend fun getSmsCode(phone: String, type: Int, ): ApiResult<SendSmsRsp> {
        // The number is parsed before the switch to the IO dispatcher, so input such as "138 0000"
        // or a value beyond the Long range returns an ApiError at once and no request is sent.
        val phoneLong =
            try {
                phone.toLong()
            }catch (e: Exception){
                return ApiResult.ApiError(ErrorInfo(ErrorCodes.CODE_NETWORK_ERROR, "手机号格式错误"))
            }
        return withContext(Dispatchers.IO) {
            // type is passed through unchanged as the request's tp field.
            val req = SendSmsReq.Builder().setPhone(phoneLong).setTp(type).build()
            val result =
                NetCenter.instance.safePbApiCall(
                ) { NetCenter.instance.getService(CommonApi::class.java).getVerificationCode(req) }
            FMLog.instance.info(TAG,"getUserProtocol req="+req+", "+result)
            result
        }
    }

    //激活应用
    suspend fun activationApp(): ApiResult<JBResponse<Any>> {
        return withContext(Dispatchers.IO) {
            val result =
                NetCenter.instance.safeApiCall() { NetCenter.instance.getService(UserApi::class.java).activateApp() }
            FMLog.instance.info(TAG,"activationApp "+ result)
            result
        }
    }

    //获取反诈AT提示
    suspend fun getAntiFraudWarnData():  ApiResult<JBResponse<AntiFraudWarnDialogItem>> {
        return withContext(Dispatchers.IO) {
            val result =
                NetCenter.instance.safeApiCall() { NetCenter.instance.getService(CommonApi::class.java).getAntiFraudReminder() }
            FMLog.instance.info(TAG,"getAntiFraudWarnData "+ result)
            result
        }
    }

    // 获取使用说明
    suspend fun getUserProtocol(type: Int):  ApiResult<JBResponse<GetUserProtocolResp>> {
        return withContext(Dispatchers.IO) {
            val result =
                NetCenter.instance.safeApiCall() { NetCenter.instance.getService(CommonApi::class.java).getUserProtocol(type, ResourceUtils.getString(R.string.app_name)) }
            FMLog.instance.info(TAG,"getUserProtocol type="+type+", "+result)
            result
        }
    }

    /**
     * isForeground and active are forwarded exactly as given, and vpn is folded into the third
     * argument below.
     */
    suspend fun heartBeat(isForeground: Int, active: Int, vpn: Boolean): ApiResult<JBResponse<Any>>{
        return withContext(Dispatchers.IO){
            val result =
                NetCenter.instance.safeApiCall() { NetCenter.instance
                    .getService(UserApi::class.java)
                    .sendUserHeartbeat(isForeground, active, RandomStringGenerator.randomString(3) + if (vpn) 1 else 0) }
            FMLog.instance.info(TAG,"heartBeat foreground="+isForeground+", active="+active
                    +", vpn="+vpn+", result="+result)
            result
        }
    }
    /**
     * Unlike the other methods this returns a plain Boolean rather than an ApiResult; targetUid
     * defaults to 0 and is sent with the signed-in AccountManager.uid.
     */
    suspend fun isExamine(targetUid: Long = 0L): Boolean {
        return withContext(Dispatchers.IO){
            val result =
                NetCenter.instance.safeApiCall() { NetCenter.instance
                    .getService(CommonApi::class.java)
                    .checkIsReviewer(AccountManager.uid, targetUid) }
            FMLog.instance.info(TAG,"getUserProtocol targetUid="+targetUid+", "+result)
            // A failed request is treated as a reviewer
            when (result) {
                is ApiResult.ApiError -> true
                is ApiResult.ApiSuccess -> result.data.data?.isExamine == 1
            }
        }
    }

    suspend fun reportCheat(packages: String): ApiResult<Any> {
        return withContext(Dispatchers.IO){
            val result = NetCenter.instance.safePbApiCall {
                // The request object is built inside the lambda, so its construction also runs
                // within safePbApiCall.
                var req = ReportScriptUserReq(packages)
                NetCenter.instance.getService(UserApi::class.java).reportScriptUser(req)
            }
            FMLog.instance.info(TAG,"reportCheat "+result)
            result
        }
    }
}
