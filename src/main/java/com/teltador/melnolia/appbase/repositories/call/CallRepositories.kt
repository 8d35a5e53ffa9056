/*
 * Exposes the call-related endpoints of CallApi as suspend functions. Each method switches to
 * Dispatchers.IO, gets the service from NetCenter.getService, runs the request inside
 * NetCenter.safeApiCall and returns the resulting ApiResult to the caller. Only createCall does
 * more: it times the request, reports to CallStatsReporter and, on success with a non-null
 * payload, posts a CallRecordEvent on the default EventBus. callPrivilegeInfo, callHeartbeat and
 * callEvent also log their result with FMLog. The class holds no state, so its methods can be
 * called in any order.
 */
package com.teltador.melnolia.appbase.repositories.call

import app.api2.CallApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.NetCenter
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallHistoryListResp
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallPrivilegeDiscountResp
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp
import com.teltador.melnolia.appbase.repositories.call.pojo.StartFastCallPairResp
import com.teltador.melnolia.appbase.repositories.call.pojo.WaitFastCallPairResp
import org.greenrobot.eventbus.EventBus
import app.event.CallRecordEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.call.RoomInfoResp
import app.call.RtcTokenResp

class CallRepositories {

    /**
     * Returns the ApiResult unchanged; a failed request comes back as a result value for the
     * caller to inspect.
     */
    suspend fun getRtcToken(): ApiResult<JBResponse<RtcTokenResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).getRtcToken()
            }
        }
    }

    /**
     * The same ApiResult is returned after the reporting and event side effects. Callers therefore
     * see errors as they came back and must still check the result themselves.
     */
    suspend fun createCall(
        callType: Int,
        remoteUid: Long,
        remoteImId: String,
        roomSource: Int,
        from: String,
        pairId: Long
    ): ApiResult<JBResponse<CallParam>> {
        // Taken before the switch to the IO dispatcher, so the reported duration covers both
        // waiting for an IO thread and the request.
        val startTimeMillis = System.currentTimeMillis()
        val result = withContext(Dispatchers.IO) {
            // remoteImId is not sent to the server. It only travels in the CallRecordEvent posted
            // on success.
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java)
                    .createCall(callType, remoteUid, roomSource, from, pairId)
            }
        }
        // This is wall-clock time in milliseconds. For example, a start at 1000 and an end at 1350
        // reports 350, whether the request succeeded or failed.
        val duration = System.currentTimeMillis() - startTimeMillis
        CallStatsReporter.reportCallDuration(duration)

        // Reporting here runs after the duration has been reported. The result itself is not
        // modified.
        when (result) {
            is ApiResult.ApiError -> {
                // 408 is reported separately from the other error codes
                if (result.error.code == 408) {
                    CallStatsReporter.reportCallCount(callType, roomSource)
                } else {
                    // Every error code other than 408 goes through this branch.
                    CallStatsReporter.reportCallAccept()
                }
            }
            is ApiResult.ApiSuccess -> {
                // The JBResponse payload can be null. In that case the request counts as a
                // success, but no CallRecordEvent is posted.
                val callParam = result.data.data
                if (callParam != null) {
                    // Set before the event is posted, so the record already carries originSource.
                    callParam.setOriginSource(roomSource)
                    // The event is posted from the coroutine's current context, after withContext
                    // has returned, not from the IO thread.
                    EventBus.getDefault().post(CallRecordEvent(callParam, remoteUid, remoteImId))
                }
            }
        }
        return result
    }

    /**
     * pairType and ignoreType are forwarded to ignorePairing without any checks.
     */
    suspend fun pairingIgnore(pairType: Int, ignoreType: Int): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) { // Execute network call on an IO thread
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).ignorePairing(pairType, ignoreType)
            }
        }
    }

    /**
     * id is passed to clearCallHistory as given.
     */
    suspend fun deleteCallHistory(id: Long): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) { // Execute network call on an IO thread
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).clearCallHistory(id)
            }
        }
    }

    /**
     * Maps the Boolean to the Int the endpoint takes: true sends 1 and false sends 0.
     */
    suspend fun startFastCallPair(state: Boolean): ApiResult<JBResponse<StartFastCallPairResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).startVideoQuickMatch(if (state) 1 else 0)
            }
        }
    }

    /**
     * Takes no arguments. What it returns depends only on server-side state.
     */
    suspend fun getFastCallPairUser(): ApiResult<JBResponse<GetFastCallPairUserResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).getFastCallPairUser()
            }
        }
    }

    suspend fun getFastCallPairInfo(): ApiResult<JBResponse<GetFastCallPairInfoResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).getVideoQuickMatchInfo()
            }
        }
    }

    /**
     * state is sent as given, with no range check in this method.
     */
    suspend fun setFastCallPairStatus(state: Int): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).setVideoQuickMatchStatus(state)
            }
        }
    }

    /**
     * status is forwarded unchanged to waitVideoQuickMatch.
     */
    suspend fun waitFastCallPair(status: Int): ApiResult<JBResponse<WaitFastCallPairResp>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).waitVideoQuickMatch(status)
            }
        }
    }

    /**
     * Callers that omit pageSize send 40.
     */
    suspend fun getCallHistory(
        page: Int,
        pageSize: Int = 40
    ): ApiResult<JBResponse<GetCallHistoryListResp>> {
        // page is forwarded as given. For example, getCallHistory(2) requests page 2 with 40
        // entries.
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).getCallHistory(page, pageSize)
            }
        }
    }

    // 视频房间信息
    suspend fun getRoomInfo(cname: String): ApiResult<JBResponse<RoomInfoResp>> {
         return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).getRoomInfo(cname)
            }
        }
    }

    /**
     * param is sent as an opaque string. Its format is not checked here.
     */
    suspend fun callReport(cname: String, param: String): ApiResult<JBResponse<Any?>> {
         return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).reportCallInfo(cname, param)
            }
        }
    }

    /**
     * The Int payload is returned unchanged, and its meaning is left to the caller.
     */
    suspend fun checkIfCanInsertCallRecord(cname: String, remoteUid: Long): ApiResult<JBResponse<Int>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).checkCanInsertCallMsg(cname, remoteUid)
            }
        }
    }

    /**
     * content is forwarded as a raw string to reportStatistics.
     */
    suspend fun callStatistics(content: String): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).reportStatistics(content)
            }
        }
    }

    // 获取呼叫特权信息
    suspend fun callPrivilegeInfo(imId: String, cname: String): ApiResult<JBResponse<GetCallPrivilegeDiscountResp>> {
         // Returns the ApiResult from safeApiCall after logging it.
         return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java)
                    .getCallExtraInfo(imId, cname)
            }.also {
                // also runs on the IO thread once safeApiCall returns. It logs the whole
                // ApiResult, success or error, without changing the value that is returned.
                FMLog.info(TAG, "callPrivilegeInfo imId=$imId cname=$cname, result=$it")
            }
        }
    }

    /**
     * callType and cname are forwarded unchanged to sendHeartbeat.
     */
    suspend fun callHeartbeat(callType: Int, cname: String): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java)
                    .sendHeartbeat(callType, cname)
            }.also {
                // Every heartbeat result is logged, including failures, so one log line is written
                // per call.
                FMLog.info(TAG, "callHeartbeat callType=$callType, cname=$cname, result=$it")
            }
        }
    }

    /**
     * event is sent as a raw Int along with the room name cname.
     */
    suspend fun callEvent(cname: String, event: Int): ApiResult<JBResponse<Any?>> {
        return withContext(Dispatchers.IO) {
            NetCenter.safeApiCall {
                NetCenter.getService(CallApi::class.java).reportCallEvent(
                    cname, event
                )
            }.also {
                // Logs the reported event with its outcome. The returned result is the one from
                // safeApiCall.
                FMLog.info(TAG, "callEvent cname=$cname, event=$event, result=$it")
            }
        }
    }

    companion object {
        /**
         * Used only as the tag for the FMLog lines in this class.
         */
        private const val TAG = "CallRepositories"
    }
}
