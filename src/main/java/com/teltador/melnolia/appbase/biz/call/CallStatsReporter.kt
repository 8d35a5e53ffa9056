/*
 * Turns call lifecycle events into CallStatisticsManager calls with fixed numeric event keys, and
 * keeps no state. Where a role or state picks the key, role 0 or state 0 takes one key and any
 * other value takes another. The final boolean is fixed per event.
 */
package com.teltador.melnolia.appbase.biz.call

import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam

object CallStatsReporter {

    fun reportCreateOrAnswerCall(param: CreateOrAnswerCallParam, roomId: Int) {
        // roomSource fills both source arguments, and roomId is passed as the value.
        CallStatisticsManager.instance.onEventWithValue(1, param.callType, param.roomSource, param.roomSource, roomId, false)
    }

    fun reportCallStart(callParam: CallParam) {
        CallStatisticsManager.instance.onEventWithSources(23, callParam.callType, callParam.roomSource,
            callParam.getOriginSource(), true)
    }

    fun reportCallConnected(callType: Int, totalStartTime: Long) {
        CallStatisticsManager.instance.onEventKeyValue(6, callType, false)
        CallStatisticsManager.instance.onEventSeconds(9, totalStartTime, false)
    }

    fun reportEnterCall(param: EnterCallParam) {
        // Only role 0 is reported; other roles send nothing.
        if (param.role == 0) {
            CallStatisticsManager.instance.onEventWithSources(7, param.callType, param.callParam.roomSource,
                param.callParam.getOriginSource(), false)
        }
    }

    fun reportCallEnd(callParam: CallParam) {
        CallStatisticsManager.instance
            .onEventWithSources(
                10,
                callParam.callType,
                callParam.roomSource,
                callParam.getOriginSource(),
                true
            )
    }

    fun reportEnterCallDuration(param: EnterCallParam, duration: Long) {
        // Role 0 reports key 5 plus the duration under key 8; other roles report key 18 with
        // sources, without the duration.
        if (param.role == 0) {
            CallStatisticsManager.instance.onEventKey(5, false)
            CallStatisticsManager.instance.onEventSeconds(8, duration, false)
        } else {
            CallStatisticsManager.instance.onEventWithSources(18, param.callType, param.callParam.roomSource,
                param.callParam.getOriginSource(), false)
        }
    }

    fun reportEnterCallResult(param: EnterCallParam) {
        val callParam = param.callParam
        // Role 0 uses key 11; any other role uses 16.
        val key = if (param.role == 0)
            11
        else
            16
        CallStatisticsManager.instance
            .onEventWithSources(key, callParam.callType, callParam.roomSource, callParam.getOriginSource(), true)
    }

    fun reportCallStatus(param: CallParam, statusType: Int) {
        CallStatisticsManager.instance.onEventWithValue(13, param.callType, param.roomSource, param.getOriginSource(),
                statusType, true)
    }

    fun reportEnterCallPairing(param: EnterCallParam, value: Boolean) {
        // true is sent as 2 and false as 1.
        CallStatisticsManager.instance.onEventWithValue(15, param.callType, param.callParam.roomSource,
                param.callParam.getOriginSource(), if (value) 2 else 1, true)
    }

    fun reportCallCancel() {
        CallStatisticsManager.instance.onEventKey(14, false)
    }

    fun reportCallCount(callType: Int, source: Int) {
        CallStatisticsManager.instance.onEventWithSources(3, callType, source, source, false)
    }

    fun reportCallDuration(value: Long) {
        CallStatisticsManager.instance.onEventSeconds(24, value, false)
    }

    fun reportCallAccept() {
        CallStatisticsManager.instance.onEventKeyValue(4, 1, true)
    }

    fun reportCallHangup(state: Int) {
        // State 0 uses key 4 and any other state uses 17, as in reportCallTimeout. With key 4, the
        // value tells events apart: accept 1, timeout 2, hangup 3, reject 4, busy 5.
        val key = if (state == 0) {
            4
        } else {
            17
        }
        CallStatisticsManager.instance.onEventKeyValue(key, 3, true)
    }

    fun reportCallReject() {
        CallStatisticsManager.instance.onEventKeyValue(4, 4, true)
    }

    fun reportCallTimeout(state: Int) {
        val key = if (state == 0) {
            4
        } else {
            17
        }
        CallStatisticsManager.instance.onEventKeyValue(key, 2, true)
    }

    fun reportCallBusy() {
        CallStatisticsManager.instance.onEventKeyValue(4, 5, true)
    }

    fun reportCallFailure(state: Int) {
        // The state is passed through unchanged as the value for key 12.
        CallStatisticsManager.instance.onEventKeyValue(12, state, false)
    }
}
