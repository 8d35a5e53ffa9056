/*
 * Screens incoming call invitations and decides whether each may go on to ring. The caller runs
 * the handle* checks on a parsed CallParam; each rejecting check reports a status code, records a
 * call message and clears the cached invite. The cached InvitedEvent is shared state:
 * cacheInvitedEvent sets it, rejections clear it, and onRemoteCancelInvite compares against it.
 * getRoomInfo is the async last step: it queries the room on IO, then decides on the main thread
 * using the request ids that remote cancels have registered.
 */
package com.teltador.melnolia.call.signalling

import app.call.helper.CallHelper
import app.time.ServerClock
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.call.calling.base.util.CallMessageUtil
import com.teltador.melnolia.call.calling.base.util.CallSignallingUtil
import com.teltador.melnolia.call.report.CallReportManager
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import app.common.GsonUtil
import org.greenrobot.eventbus.EventBus
import app.event.ReceiveFastCallPairCallEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.call.RoomInfoResp
import app.welvomex.WelvoMexManager
import app.userconfig.UserConfigModel

class CallSignallingModel {

    companion object

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines; IO runs
     * the repository call and Main runs the result handling.
     */
    private val cs by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val mainCs by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    private val callRepo by lazy { CallRepositories() }

    /**
     * Only cacheInvitedEvent sets this; onRemoteCancelInvite reads its channel id to tell whether
     * a cancel targets the invite being handled.
     */
    var invitedEvent: InvitedEvent? = null
        private set

    /**
     * 处理忙音
     * @return 可以接收新通话时为 true，可以继续往下走; 否则在通话中，不用往下走
     */
    fun handleBusyInvite(event: InvitedEvent, callParam: CallParam): Boolean {
        // Unlike the other handle* methods, true here means keep going and false means stop.
        if (CallRuntime.canReceiveNewCall()) {
            return true
        }
        clearInviteEventCache()
        FMLog.info(
            "CallSignallingModel",
            "receiveCallInvite but can not receive new call callingImid=${CallRuntime.imId}, caller=${callParam.caller.imAccId}"
        )
        // A repeat invite from the user already marked as remote stops quietly, with no status
        // report, message or busy reply.
        if (CallRuntime.getMarkRemoteImId() == callParam.caller.imAccId) {
            FMLog.info("CallSignallingModel", "receiveCallInvite but same remote user")
            return false
        }

        CallStatsReporter.reportCallStatus(callParam, 6)
        CallReportManager.report(callParam, "in_call")
        sendCallMessage(callParam, 12)
        // 设置中未开启隐藏通话请求时才回复忙线
        if (!UserConfigModel.isHideBusyCall()) {
            CallSignallingUtil.sendBusyReply(event, callParam)
        }
        return false
    }

    /**
     * 快速通话配对处理
     * @return 是否不继续处理接下来的逻辑
     */
    fun handleFastCallPair(callParam: CallParam): Boolean {
        // When roomSource is 5, true is returned whether or not pairing is active, so the invite
        // never reaches the normal ringing flow; the event is posted only while pairing.
        if (callParam.roomSource == 5) {
            if (!CallRuntime.fastCallPairing) {
                FMLog.info(
                    "CallSignallingModel",
                    "receive fast call pair but curr is not fast call pairing"
                )
                clearInviteEventCache()
            } else {
                FMLog.info("CallSignallingModel", "post fast call pairing event")
                EventBus.getDefault().post(ReceiveFastCallPairCallEvent(callParam))
            }
            return true
        }
        return false
    }

    fun handleDisturbInvite(callParam: CallParam): Boolean {
        // A caller for whom CallHelper.isRecentlyNotified is true is rejected with status 4 and
        // message state 13; otherwise false lets the flow continue.
        if (!CallHelper.isRecentlyNotified(callParam.caller.imAccId)) {
            return false
        }
        FMLog.info(
            "CallSignallingModel",
            "receiveCallInvite but isInDisturbList ${callParam.caller.imAccId}"
        )
        CallStatsReporter.reportCallStatus(callParam, 4)
        CallMessageUtil.sendCallMessage(callParam, 13, false, true, checkIfCouldInsert = true)
        clearInviteEventCache()
        return true
    }

    fun handleWelvoMexInvite(callParam: CallParam): Boolean {
        // 开启了青少年模式，发送青少年模式消息，结束以后的流程
        if (!WelvoMexManager.hasPassword()) {
            // With no password set, false lets the flow continue; with one, the invite is rejected
            // with status 7 and message state 8.
            return false
        }
        FMLog.info("CallSignallingModel", "receiveCallInvite but in teen mode")
        CallStatsReporter.reportCallStatus(callParam, 7)
        CallReportManager.report(callParam, "teen_mode")
        sendCallMessage(callParam, 8)
        clearInviteEventCache()
        return true
    }

    fun handleExpiredInvite(callParam: CallParam): Boolean {
        // 收到请求的时候已经过期的情况
        val timeout = callParam.timeoutMillis
        // The invite counts as expired once elapsed time reaches the timeout, equality included.
        // Example: time 1000, timeoutMillis 30000, now 41000 gives elapsed 40000, which is not
        // below 30000, so the invite is rejected.
        if (ServerClock.currentTimeMillis() - callParam.time < timeout) {
            return false
        }
        FMLog.info("CallSignallingModel", "时间过了有效期: $timeout")
        CallStatsReporter.reportCallStatus(callParam, 5)
        CallReportManager.report(callParam, "invite_expired")
        sendCallMessage(callParam, 8)
        clearInviteEventCache()
        return true // 如果已经过期，不继续走之后的流程
    }


    fun clearInviteEventCache() {
        FMLog.info("CallSignallingModel", "clearInviteEventCache")
        invitedEvent = null
    }

    /**
     * @param successCallback 房间内有人且邀请未取消时，在主线程回调
     */
    fun getRoomInfo(event: InvitedEvent, successCallback: (InvitedEvent) -> Unit) {
        // If customInfo does not parse, the method returns with no report, message or callback.
        val callParam = GsonUtil.fromJson(event.customInfo, CallParam::class.java) ?: return
        cs.launch {
            val result = callRepo.getRoomInfo(callParam.cname)
            // The result is handed to the main scope so that both successCallback and the
            // reporting run on the main thread.
            mainCs.launch {
                handleRoomInfoResult(result, callParam, event, successCallback)
            }
        }
    }

    private fun handleRoomInfoResult(
        result: ApiResult<JBResponse<RoomInfoResp>>,
        callParam: CallParam,
        event: InvitedEvent,
        successCallback: (InvitedEvent) -> Unit
    ) {
        if (result is ApiResult.ApiError) {
            // A failed lookup is stamped with the invite's own time, not the current time, and
            // reported with status 2 plus the error code and message.
            CallMessageUtil.sendCallMessage(
                callParam, 8, messageTime = event.time,
                checkIfCouldInsert = true
            )
            CallStatsReporter.reportCallStatus(callParam, 2)
            CallReportManager.report(callParam, "get_room_num_failed", result.error.code, result.error.message)
        } else if (result is ApiResult.ApiSuccess) {
            val roomListSize = result.data.data?.roomList?.size ?: 0
            if (roomListSize > 0) {
                // onRemoteCancelInvite records canceled request ids, so a cancel that arrives
                // during the lookup blocks the callback even if the room still has members.
                if (!RequestIdRegistry.containsRequest(event.requestId)) {
                    // 不在request set里，才算可以接听电话，否则是已经取消了的
                    successCallback(event)
                    return
                }
            }
            // 接受到的邀请已经离开了房间了
            CallStatsReporter.reportCallStatus(callParam, 1)
            CallMessageUtil.sendCallMessage(
                callParam, 13, messageTime = event.time,
                checkIfCouldInsert = true
            )
            CallReportManager.report(callParam, "room_is_empty")
        }
    }

    fun sendCallMessage(callParam: CallParam, state: Int) {
        CallMessageUtil.sendCallMessage(callParam, state, checkIfCouldInsert = true)
    }

    /**
     * @return 参数是否有误
     */
    fun handleInvalidParam(event: InvitedEvent, callParam: CallParam): Boolean {
        val cid = event.channelBaseInfo?.channelId
        // A null or blank channel id and a failed isValid() are treated the same way: status 3,
        // cache cleared, and true to stop.
        if (cid.isNullOrBlank() || !callParam.isValid()) {
            CallStatsReporter.reportCallStatus(callParam, 3)
            FMLog.info("CallSignallingModel", "receiveCallInvite param invalid")
            clearInviteEventCache()
            return true
        }
        return false
    }


    fun onRemoteCancelInvite(event: CanceledInviteEvent) {
        val requestId = event.requestId
        val cid = event.channelBaseInfo?.channelId
        FMLog.info(
            "CallSignallingModel",
            "onRemoteCancelInvite requestId=$requestId, cid=$cid"
        )
        // The id is registered before the channel check, so even a cancel for an uncached invite
        // still blocks a pending room-info callback for that request.
        RequestIdRegistry.addRequest(event.requestId)
        val curCid = event.channelBaseInfo?.channelId
        // The call is finished only when the cancel's channel matches the cached invite. A null
        // channel id, or no cached invite, leaves the current call untouched.
        if (curCid == null || curCid != invitedEvent?.channelBaseInfo?.channelId) {
            return
        }
        clearInviteEventCache()
        CallManager.finish()
    }

    fun cacheInvitedEvent(event: InvitedEvent) {
        this.invitedEvent = event
    }
}
