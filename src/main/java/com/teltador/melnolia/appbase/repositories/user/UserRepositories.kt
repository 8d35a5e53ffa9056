package com.teltador.melnolia.appbase.repositories.user

import app.api2.UserApi3
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.user.pojo.CheckCanSayHiResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.user.pojo.CheckUserAuthResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleRsp
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusRsp

/**
 * Each call switches to Dispatchers.IO, so callers may invoke these from the main thread. Results
 * are handed back as ApiResult without being unwrapped here.
 */
object UserRepositories {

    /**
     * 屏蔽用户
     */
    suspend fun blackUser(uid: Long, imId: String, blackType: Int): ApiResult<JBResponse<Any>> {
            val result = withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall {
                    NetCenter.getService(UserApi3::class.java).blackUserRequest(uid, blackType)
                }
                // This runs after the call returns, so the log pairs the ApiResult with the
                // request parameters.
                FMLog.info("UserRepositories", "blackUser uid=$uid, imId=$imId, type=$blackType, result=$result")
                result
            }
            return result
    }

    /**
     * 查询是否能打招呼
     */
    suspend fun checkCanSayHi(uid: Long): ApiResult<JBResponse<CheckCanSayHiResp>> {
            return withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall{ NetCenter.getService( UserApi3::class.java).checkCanSayHi(uid)}
                FMLog.info("UserRepositories", "checkCanGreet uid=$uid, result=$result")
                result
            }
    }

    /**
     * 查询是否可以交换微信号
     */
    suspend fun checkExchangeWechatVisible(toUid: Long): ApiResult<CheckExchangeWechatVisibleRsp> {
            return withContext(Dispatchers.IO) {
                // safeCall gives an ApiResult of the response type itself with no JBResponse
                // wrapper, which matches the declared return type.
                val result = NetCenter.safeCall {
                    NetCenter.getService(UserApi3::class.java)
                        .checkExchangeWechatVisible(
                            CheckExchangeWechatVisibleReq(toUid))
                }
                FMLog.info("UserRepositories", "checkExchangeWechatVisible uid=$toUid, result=$result")
                result
            }
    }

    /**
     * 查询用户是否隐藏了在线状态
     */
    suspend fun checkIsHideOnlineStatus(toUid: Long): ApiResult<CheckIsHideOnlineStatusRsp> {
            return withContext(Dispatchers.IO) {
                val result = NetCenter.safeCall {
                    NetCenter.getService(UserApi3::class.java)
                        .checkIsHideOnlineStatus(
                            CheckIsHideOnlineStatusReq(toUid))
                }
                FMLog.info("UserRepositories", "checkIsHideOnlineStatus toUid=$toUid, result=$result")
                result
            }
    }

    /**
     * Asks the server for the authentication state of the given type. The type is passed through
     * unchecked.
     */
    suspend fun checkUserAuth(type: Int): ApiResult<JBResponse<CheckUserAuthResp>> {
            return withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall { NetCenter.getService(UserApi3::class.java).checkAuthentication(type) }
                FMLog.info("UserRepositories", "checkUserAuth type=$type, result=$result")
                result
            }
    }

    /**
     * Clears the red-point count for the given type. Unlike the other calls here, it writes no log
     * line.
     */
    suspend fun cleanRedNum(type: Int): ApiResult<JBResponse<Any>> {
            val result = withContext(Dispatchers.IO) {
                val result = NetCenter.safeApiCall {
                    NetCenter.getService(UserApi3::class.java).clearRedPointCount(type)
                }
                result
            }
            return result
    }
}
