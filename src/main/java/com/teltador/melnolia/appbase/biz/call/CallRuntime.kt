/*
 * Process-wide holder of call state. An integer callState of 1 means idle and any other value
 * means in a call; it is kept alongside the remote IM id, float flag, page name and
 * pairing/creating flags. When setCallState gets a state other than 1, it hands the call name to a
 * CallStateMonitor, whose timeout calls back stateResetListener to force state 1. State 1 destroys
 * the monitor and clears the account and page name. markStartActivityTime stamps a time and remote
 * id that count as fresh for 1500 ms.
 */
package com.teltador.melnolia.appbase.biz.call

import com.teltador.baseutil.log.FMLog

object CallRuntime {

    // remote user im id
    var imId: String? = null
        private set

    /**
     * 1 is the idle value tested by isInCall and canReceiveNewCall.
     */
    private var callState = 1

    private var startActivityTime: Long = 0

    var waitingFastCallPair = false
        private set

    var fastCallPairing = false
        private set
    private var markedRemoteImId: String? = null
    private var creatingCallParam = false
    private var callFloat = false

    private var callPageName: String? = null
    private var callStateMonitor: CallStateMonitor? = null

    /**
     * Called by the monitor after 60 s with no state update or heartbeat; going back to state 1
     * tears the monitor down.
     */
    private val stateResetListener = object : CallStateMonitor.CallStateListener {
        override fun onStateReset() {
            FMLog.instance.info("CallRuntime", "stateReset")
            setCallState(1, null)
        }
    }

    fun getMarkRemoteImId(): String? {
        //防止进入过久，标记过期
        val now = System.currentTimeMillis()
        // Example: marked at 1000 ms and read at 2400 ms gives 1400 < 1500, so the id is returned;
        // read at 2600 ms, it gives null.
        val valid = now - startActivityTime < 1500
        FMLog.instance.debug("CallRuntime", "getMarkRemoteImId gap=$valid, remoteImid=$markedRemoteImId")
        return if (valid) markedRemoteImId else null
    }

    fun setFastCallPairing(pairing: Boolean) {
        FMLog.instance.info("CallRuntime", "setFastCallPairing $pairing")
        fastCallPairing = pairing
    }

    fun setWaitingFastCallPair(waiting: Boolean) {
        FMLog.instance.info("CallRuntime", "setWaitingFastCallPair $waiting")
        waitingFastCallPair = waiting
    }

    fun setCreateRoomParam(creating: Boolean) {
        FMLog.instance.info("CallRuntime", "setCreateRoomParam $creating")
        creatingCallParam = creating
    }

    fun setCallAccount(remoteImId: String?) {
        FMLog.instance.info("CallRuntime", "setCallAccount $remoteImId")
        imId = remoteImId
    }

    fun setCallState(state: Int, cname: String?) {
        FMLog.instance.info(
            "CallRuntime",
            "setCallState oldState=$callState, state=$state, cname=$cname"
        )
        callState = state
        when (state) {
            1 -> {
                callStateMonitor?.onDestroy()
                callStateMonitor = null

                setCallAccount(null)

                setCallPageName(null)
            }

            else -> {
                // A non-idle state with no call name is still recorded, but the monitor is left as
                // it is.
                if (cname == null) {
                    return
                }
                // A different call name replaces the monitor, so the old call's timer cannot reset
                // the new call.
                if (callStateMonitor != null && cname != callStateMonitor!!.callName) {
                    callStateMonitor!!.onDestroy()
                    callStateMonitor = null
                }
                if (callStateMonitor == null) {
                    callStateMonitor = CallStateMonitor(cname).apply {
                        listener = stateResetListener
                    }
                }
                // The monitor restarts its 60 s timer for states 2 to 5.
                callStateMonitor?.setCallState(cname, state)
            }
        }
    }

    fun callHeartBeat(cname: String) {
        callStateMonitor?.callHeartBeat(cname)
    }

    fun setCallPageName(name: String?) {
        FMLog.instance.info("CallRuntime", "setCallPageName name=$name")
        callPageName = name
    }

    fun setCallFloat(show: Boolean) {
        FMLog.instance.info("CallRuntime", "setCallFloat $show")
        callFloat = show
    }

    fun getCallPageName(): String? {
        FMLog.instance.info("CallRuntime", "getCallPageName name=$callPageName")
        return callPageName
    }

    /**
     * The offset moves the window: a positive offset keeps the mark fresh longer than 1500 ms.
     */
    fun markStartActivityTime(offset: Long = 0L, remoteId: String? = null) {
        FMLog.instance.debug("CallRuntime", "markStartActivityTime $remoteId")
        startActivityTime = System.currentTimeMillis() + offset
        markedRemoteImId = remoteId
    }

    /**
     * 是否处于通话中
     *
     */
    fun isInCall(): Boolean {
        FMLog.instance.info("CallRuntime", "isInCall state=$callState, remoteImId=$imId")
        // Any value other than 1 counts, including states the monitor does not time.
        return callState != 1
    }

    /**
     * 判断是否是通话中，且处于全屏通话界面
     */
    fun isInFullCall(): Boolean {
        FMLog.instance.info("CallRuntime", "isInFullCall callFloat=$callFloat")
        return isInCall() && !callFloat
    }

    /**
     * isCallFloat only when full call is exit and float call is exist
     */
    fun isCallFloat(): Boolean {
        FMLog.instance.info("CallRuntime", "isCallFloat $imId, $callFloat")
        // Depends on imId, not on callState.
        return imId != null && callFloat
    }

    /**
     * 可接收新的通话，根据条件进行逻辑拦截
     *
     */
    fun canReceiveNewCall(): Boolean {
        //当前时间-Activity起始时间 < 1500 ms ，就认为是在通话活动界面跳转中
        val isStartActivity: Boolean = (System.currentTimeMillis() - startActivityTime) < 1500
        //当前是否正在通话
        val isReceivingCall: Boolean = (callState == 1 && !isStartActivity).not()
        //处于发起通话准备过程中
        val creatingCall: Boolean = creatingCallParam || isStartActivity

        FMLog.instance.info(
            "CallRuntime",
            "canReceiveNewCall ${imId == null && isReceivingCall.not() && creatingCall.not()}, imId=$imId, isReceivingCall=$isReceivingCall, creatingCallParam=$creatingCall, startActivityGap=$isStartActivity"
        )
        // Example: with imId null, state 1 and no creating flag, a mark 2000 ms old gives true,
        // but a mark 500 ms old gives false.
        return imId == null && isReceivingCall.not() && creatingCall.not()
    }
}
