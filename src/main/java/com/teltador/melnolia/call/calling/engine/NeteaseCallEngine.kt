/*
 * Drives one audio or video call on the NERtc engine together with IM signalling, moving
 * engineState from Idle through Inited, SignallingRoomCreated, HadJoinedSignallingRoom and
 * CallStarted to Release. The usual path runs init, then createSignalingRoom and
 * joinSignallingRoom, then an RTC token fetch and joinChannel. Once this side is in the RTC room,
 * role 0 invites the remote user and starts when the remote joins; other roles start at once.
 * Signalling events, IM custom notifications, RTC callbacks, timeouts and the heartbeat feed
 * handlers that mostly check isValid and finish in exitCall with a status code. exitCall marks
 * Release first, then tears down observers, timers and UI on the main thread, while releaseNERtc
 * frees the engine on a worker.
 */
package com.teltador.melnolia.call.calling.engine

import app.account.AccountManager
import android.Manifest
import android.content.Context
import android.os.Build
import app.config4.AppEnvironment
import app.config.AppInfoProvider
import app.path.AppContextHolder
import app.cache.CacheFolders
import callengine.CallEngine
import com.teltador.melnolia.call.calling.engine.CallEngineListener
import app.call.BeautyUtil
import app.call.CallFinishRemindManager
import camera.CameraSwitchReporter
import app.time.ServerClock
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.call.RtcEventListener
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallPayTypeChange
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.call.api.CallEngineState
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.model.CallReportModel
import com.teltador.melnolia.call.calling.base.util.CallMessageUtil
import com.teltador.melnolia.call.calling.base.util.CallSignallingUtil
import com.teltador.melnolia.call.calling.engine.heartbeat.CallHeartbeatManager
import com.teltador.melnolia.call.service.CallEventModel
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent
import org.greenrobot.eventbus.EventBus
import events.CallReleaseEvent
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.im.SignallingObserver
import app.common.GsonUtil
import app.utils.PermissionChecker
import app.chat.SignallingCustomData
import app.statistics.StatisticsUtil
import toast.ToastUtil
import app.config.ChatVideoConfig

/**
 * 网易云信版本音视频引擎
 */
class NeteaseCallEngine(
    private val enterParam: EnterCallParam,
    private val configParam: CallConfigParam,
    private val pageName: String
) : CallEngine {
    /**
     * Observer registration in init and removal in exitCall both pass this same array, so the IM
     * observer is detached from exactly the types it was attached to. The when in imObserver
     * branches on the same two values.
     */
    companion object {
        // IM notification types: 26 = pay type change, 24 = call finish remind
        private val notifyTypes = intArrayOf(26, 24)
    }

    /**
     * Moves forward only: init sets Inited, createSignalingRoom sets SignallingRoomCreated,
     * joinSignallingRoom sets HadJoinedSignallingRoom, onCallStart sets CallStarted and exitCall
     * sets Release. Each of these setters first asks the current state whether its step already
     * happened and returns early if so, so a repeated call does nothing.
     */
    private var engineState = CallEngineState.Idle
    /**
     * Every dispatch iterates over a toList() copy, so a listener may add or remove listeners
     * while being notified without disturbing the loop. Adding the same listener twice makes it
     * notified twice; exitCall clears the list during teardown.
     */
    private val listeners = mutableListOf<CallEngineListener>()
    /**
     * Created on the first startCallFloat and reused after that. Every use goes through ?., so
     * calls made before a float window exists are skipped.
     */
    private var floatWindow: CallFloatManager? = null
    /**
     * Set by the first releaseNERtc, so the engine teardown is submitted at most once, whether it
     * comes from a failed initRtcEngine or from exitCall.
     */
    private var released = false
    /**
     * Registered with NERtcEx only in onCallStart, so stats are observed only once the call has
     * started.
     */
    private val rtcStatsObserver = RtcStatsObserver(enterParam.remoteUid)
    /**
     * Set in init after the RTC engine is up and passed to the invite. onSelfEnterRtcRoomSuccess
     * also uses it for the enter duration: init at 1000 ms and a room join at 3400 ms reports 2400
     * ms.
     */
    private var startTime = 0L
    private var rejoinCount = 0
    /**
     * Started in onCallStart with the remote IM id, call type and call id, and reset in exitCall.
     */
    private val heartbeatManager = CallHeartbeatManager().apply {
        setHeartbeatListener(object : CallHeartbeatManager.HeartbeatListener {
            override fun isCallActive(): Boolean {
                // 2 * 60 * 1000 is 120000 ms of elapsed call time. With more than that elapsed,
                // the listener ends the call through onRtcDisconnect with status
                // call_heartbeat_error and reason 0, then returns true. At 120000 ms or less it
                // only returns false.
                val timeValid = callTimerManager.getElapsedTime() > 2 * 60 * 1000
                FMLog.instance.info("NeteaseCallEngine", "timeValid=$timeValid")
                if (timeValid) {
                    onRtcDisconnect("call_heartbeat_error", 0)
                }
                return timeValid
            }
        })
    }
    /**
     * Lazy, so the timer is built on first use. Its elapsed time is in milliseconds: the heartbeat
     * compares it with 120000 and exitCall divides it by 1000. Each formatted tick goes to the
     * float window and to every listener through setTimeFormat.
     */
    private val callTimerManager by lazy {
        CallTimerManager(object : CallEngineListener {
            override fun onTimerTick(timeFormat: String) {
                floatWindow?.updateCallDuration(timeFormat)
                listeners.toList().forEach { listener ->
                    listener.setTimeFormat(timeFormat)
                }
            }
        })
    }
    private val callEventModel by lazy {
        CallEventModel()
    }
    /**
     * Forced at construction by the init block at the end of the class. It then receives mark and
     * result calls along the call's path and is submitted in exitCall's main-thread cleanup.
     */
    private val callReportModel by lazy {
        CallReportModel()
    }
    /**
     * Only video calls reach this property, since init and release are both gated on isVideoCall.
     */
    private val beautyManager by lazy {
        BeautyUtil().apply {
            callback = object : BeautyUtil.BeautyCallback {
                override fun onBeautyReady() {
                    listeners.toList().forEach { listener ->
                        listener.onBeautyReady()
                    }
                }
            }
        }
    }

    /**
     * Picks the audio profile before NERtcEx.init. From Android 12 (API 31, S) Bluetooth connect
     * is a runtime permission. When it is granted, or on older releases, the second argument is 0;
     * without it the second argument is 2.
     */
    private fun checkBluetoothHeadsetPermission() {
        val tag = "checkBluetoothHeadsetPermission"
        FMLog.instance.info("NeteaseCallEngine", tag)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasPermission = PermissionChecker.hasPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
            FMLog.instance.debug("NeteaseCallEngine", "$tag hasPermission=$hasPermission")
            if (hasPermission) {
                NERtcEx.getInstance()
                    .setAudioProfile(0, 0)
            } else {
                NERtcEx.getInstance()
                    .setAudioProfile(0, 2)
            }
        } else {
            NERtcEx.getInstance()
                .setAudioProfile(0, 0)
        }
    }

    /**
     * Handles signalling events that matched none of the typed cases in signallingObserver. Any
     * type but CONTROL is ignored. A non-empty content string is shown as a toast before the
     * branch. Custom event type 3 reports the remote camera state from cameraEnable, type 1 ends
     * the call as remote busy, and any other type shows only the toast.
     */
    private fun handleControlEvent(event: ChannelCommonEvent) {
        if (event.eventType != SignallingEventType.CONTROL) {
            return
        }
        // customInfo that does not parse into SignallingCustomData drops the event silently.
        val customData = GsonUtil.fromJson(event.customInfo, SignallingCustomData::class.java) ?: return
        val content = customData.content
        if (content.isNotEmpty()) {
            ToastUtil.instance.showSimpleText(content)
        }
        when (customData.eventType) {
            3 -> {
                val cameraEnable = customData.cameraEnable
                onRemoteVideoStateChange(enterParam.remoteUid, cameraEnable)
            }

            1 -> {
                onRemoteBusy()
            }
        }
    }

    /**
     * Single exit point of the call. Status values passed in this class are: 1 remote leave, 2
     * remote reject, 3 self reject, 4 endCall, 5 room or invite failure, 6 RTC disconnect, 7 self
     * cancel, 8 answer timeout, 11 remote busy, 13 remote cancel, 14 invite timeout and 15 ignore.
     * The Release check makes a second call return at once.
     */
    private fun exitCall(exitStatus: Int) {
        FMLog.instance.info("NeteaseCallEngine", "exit exitStatus=$exitStatus, engineState=$engineState")
        if (engineState.hasRelease()) {
            return
        }
        // Set before any teardown, so callbacks arriving while the posted cleanup is still queued
        // see hasRelease and stop.
        engineState = CallEngineState.Release
        CallRuntime.setCallState(1, enterParam.callId)
        CallRuntime.markStartActivityTime(500L)
        // Observer removal, message insertion, report submission and UI teardown run together in
        // one block posted to the main thread.
        FMTaskExecutor.lazyInstance().postToMain {
            Axis.getService(ICallApiService::class.java)
                .unregisterSignallingEventObserve(signallingObserver)
            ImClient.removeObservers(notifyTypes, imObserver)
            callTimeoutTask.onDestroy()
            // 15: the call was ignored, no call message is inserted
            if (15 != exitStatus) {
                CallMessageUtil.insertMessageWithStatus(
                    enterParam,
                    exitStatus,
                    callTimerManager.getElapsedTime()
                )
            }
            // role 0: this side started the call
            if (enterParam.role == 0) {
                CallSignallingUtil.closeRoom(enterParam.callParam)
            }
            CallEngineManager.onCallFinish()
            CallFinishRemindManager.clear()
            // The result code is whole seconds of elapsed time: 95400 ms gives 95. The elapsed
            // time is read here before stopTimer below.
            callReportModel.setResultCode((callTimerManager.getElapsedTime() / 1000).toInt())
            callReportModel.submit()
            // After this, callbacks that still fire during teardown notify no listener.
            listeners.clear()
            callTimerManager.stopTimer()
            heartbeatManager.reset()
            callEventModel.onDestroy()
            // Beauty is created only for a video call, matching the gate in init().
            if (enterParam.isVideoCall) {
                beautyManager.release()
            }
            floatWindow?.onDestroy()
            EventBus.getDefault().post(CallReleaseEvent())
            CallManager.finishCall()
        }
        // Called directly rather than from the posted block, so the engine release is submitted
        // from the calling thread without waiting for the main-thread cleanup.
        releaseNERtc()
    }

    /**
     * Builds the RTC listener, then re-initialises the NERtcEx singleton with the app key and a
     * log folder under the root path. If any step throws, it logs, reports a timeout for the role,
     * releases the engine and returns false, which makes init return false too.
     */
    private fun initRtcEngine(): Boolean {
        FMLog.instance.info("NeteaseCallEngine", "initNERtcEx")
        val rtcListener = object : RtcEventListener {
            override fun onError(errorCode: Int) {
                FMLog.instance.info("NeteaseCallEngine", "onError $errorCode")
                // Error 50306 shows the camera error tip as a long toast; every error code is
                // logged.
                if (errorCode == 50306) {
                    ToastUtil.instance.showResourceLong(R.string.call_camera_error_tips)
                }
            }

            // A join result is dropped once the engine is released, whichever account it is for.
            override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, userId: Long) {
                // self only feeds the log line; the handling below does not depend on it.
                val self = userId == AccountManager.uid
                FMLog.instance.info(
                    "NeteaseCallEngine",
                    "onJoinChannel result=$result, channelId=$channelId, elapsed=$elapsed, userId=$userId, self=$self, engine state=$engineState"
                )
                if (!isValid()) {
                    return
                }
                if (result == 0) {
                    onSelfEnterRtcRoomSuccess()
                } else {
                    onSelfEnterRtcRoomFailed(result)
                }
            }

            override fun onLeaveChannel(result: Int) {
                FMLog.instance.info("NeteaseCallEngine", "onLeaveChannel 当前用户离开房间")
            }

            // This handler and the four after it drop callbacks for any uid other than
            // enterParam.remoteUid. Only the peer's join, leave and audio or video changes reach
            // the engine.
            override fun onUserJoined(uid: Long) {
                FMLog.instance.info("NeteaseCallEngine", "onUserJoined=对方进入房间$uid")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteJoin(uid)
            }

            override fun onUserLeave(uid: Long, reason: Int) {
                FMLog.instance.info("NeteaseCallEngine", "onUserLeave 对方离开房间 uid=$uid, reason=$reason")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteLeave(reason)
            }

            override fun onUserAudioStart(uid: Long) {
                FMLog.instance.info("NeteaseCallEngine", "onUserAudioStart 对方开启音频，uid=$uid")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteAudioStateChange(uid, true)
            }

            override fun onUserAudioStop(uid: Long) {
                FMLog.instance.info("NeteaseCallEngine", "onUserAudioStop 对方关闭音频，uid=$uid")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteAudioStateChange(uid, false)
            }

            override fun onUserVideoStart(uid: Long, maxProfile: Int) {
                FMLog.instance.info("NeteaseCallEngine", "onUserVideoStart 对方开启视频，uid=$uid, profile=$maxProfile")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteVideoStateChange(uid, true)
            }

            override fun onUserVideoStop(uid: Long) {
                FMLog.instance.info("NeteaseCallEngine", "onUserVideoStop 对方关闭视频，uid=$uid")
                if (uid != enterParam.remoteUid) {
                    return
                }
                onRemoteVideoStateChange(uid, false)
            }

            override fun onFirstVideoDataReceived(uid: Long) {
                FMLog.instance.info("NeteaseCallEngine", "onFirstVideoDataReceived uid=$uid")
                listeners.toList().forEach { listener ->
                    listener.onFirstVideoDataReceived(uid)
                }
            }

            override fun onClientRoleChange(oldRole: Int, newRole: Int) {
                FMLog.instance.info("NeteaseCallEngine", "onClientRoleChange old=$oldRole，newRole=$newRole")
            }

            // Every RTC disconnect is recorded as statistic 19 with its reason, then ends the call
            // with exit status 6.
            override fun onDisconnect(reason: Int) {
                CallStatisticsManager.instance.onEventKeyValue(19, reason, true)
                onRtcDisconnect("rtc_disconnect", reason)
            }

            // The overloads with extra info only log; join and leave handling happens in the
            // overloads without it.
            override fun onUserJoined(uid: Long, joinExtraInfo: NERtcUserJoinExtraInfo?) {
                FMLog.instance.info("NeteaseCallEngine", "onUserJoined=对方进入房间$uid, extraInfo=$joinExtraInfo")
            }

            override fun onUserLeave(uid: Long, reason: Int, leaveExtraInfo: NERtcUserLeaveExtraInfo?) {
                FMLog.instance.info(
                    "NeteaseCallEngine",
                    "onUserLeave 对方离开房间 uid=$uid, reason=$reason, extraInfo=$leaveExtraInfo"
                )
            }
        }
        try {
            // Stopping the preview and releasing first leaves the singleton uninitialised before
            // init, whatever an earlier call left behind.
            NERtcEx.getInstance().stopVideoPreview()
            NERtcEx.getInstance().release()
            checkBluetoothHeadsetPermission()
            NERtcEx.getInstance().init(
                AppEnvironment.instance.applicationContext,
                AppInfoProvider.instance.appKey(),
                rtcListener,
                NERtcOption().apply {
                    // logDir stays null when logFolder returns null.
                    logDir = CacheFolders.instance.logFolder(AppContextHolder.instance.rootPath())?.absolutePath
                }
            )
            // Local video is encoded at 15 fps with the profile from ChatVideoConfig.
            val videoConfig = NERtcVideoConfig().apply {
                frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
                videoProfile = ChatVideoConfig.getVideoProfile()
            }
            NERtcEx.getInstance().setLocalVideoConfig(videoConfig)
            // Local preview starts here only for call type 0; onPermissionGranted restarts it
            // later.
            if (enterParam.callParam.callType == 0) {
                NERtcEx.getInstance().startVideoPreview()
            }
            return true
        } catch (e: Exception) {
            FMLog.instance.error("NeteaseCallEngine", "NERtcEx init failed", e)
            CallStatsReporter.reportCallTimeout(enterParam.role)
            releaseNERtc()
            return false
        }
    }

    /**
     * Sends the signalling invite with startTime. Whenever the callback runs while the engine is
     * still valid, the call is marked answered in the report and listeners get onCreateRoomFailed
     * with the callback's code. The call then exits with status 5. The callback's second argument
     * is ignored.
     */
    private fun inviteRemoteUser() {
        FMLog.instance.info("NeteaseCallEngine", "inviteRemoteUser engine state=$engineState")
        CallSignallingUtil.inviteUser(
            enterParam,
            startTime,
            callback = { code, _ ->
                if (isValid()) {
                    callReportModel.markAnswered()
                    listeners.toList().forEach { listener ->
                        listener.onCreateRoomFailed(code, "signalling invite failed")
                    }
                    exitCall(5)
                }
            }
        )
    }

    /**
     * Valid means not yet released. Most handlers check this first, so events arriving after
     * exitCall are ignored.
     */
    private fun isValid(): Boolean {
        FMLog.instance.info("NeteaseCallEngine", "isValid engine state=$engineState")
        return !engineState.hasRelease()
    }

    /**
     * Fetches an RTC token and joins the channel named by callId as the current account uid.
     * Validity is checked before the request and again in its callback, because the call can end
     * while the token is pending. A null or empty token is reported and ends the call through
     * onRoomCreateFailed. The join result arrives later in onJoinChannel.
     */
    private fun joinRtcRoom() {
        FMLog.instance.info("NeteaseCallEngine", "joinRtcRoom cname=${enterParam.callId}")
        if (!isValid()) {
            return
        }
        RtcTokenModel.getRtcToken { rtcToken, errCode ->
            FMLog.instance.info(
                "NeteaseCallEngine",
                "getRtcToken hasToken=${!rtcToken.isNullOrEmpty()}, errCode=$errCode"
            )
            if (!isValid()) {
                return@getRtcToken
            }
            // The start time is marked whether or not a token came back.
            callReportModel.markStartTime()
            if (rtcToken.isNullOrEmpty()) {
                CallStatsReporter.reportCallReject()
                onRoomCreateFailed(errCode, "get rtc token failed")
            } else {
                NERtcEx.getInstance().joinChannel(rtcToken, enterParam.callId, AccountManager.uid)
            }
        }
    }

    /**
     * Called from onJoinChannel with a non-zero result. With a first 408, rejoinCount goes from 0
     * to 1 and joinRtcRoom runs again. A second 408, or any other code, reports a hangup for the
     * role and ends the call through onRoomCreateFailed with status 5.
     */
    private fun onSelfEnterRtcRoomFailed(code: Int) {
        FMLog.instance.info("NeteaseCallEngine", "onSelfEnterRtcRoomFailed $code")
        // 408: retry joining the rtc room once
        if (code == 408 && rejoinCount < 1) {
            rejoinCount++
            joinRtcRoom()
            return
        }
        CallStatsReporter.reportCallHangup(enterParam.role)
        onRoomCreateFailed(code, msg = "join rtc failed")
    }

    /**
     * Reached from onRemoteJoin for role 0 and from onSelfEnterRtcRoomSuccess for other roles. It
     * moves to CallStarted and tells the timeout task the call was answered. It then enables local
     * audio as configured (init forced it off), starts the timer with the call's time limit and
     * the heartbeat, notifies listeners, and registers the stats observer.
     */
    private fun onCallStart() {
        FMLog.instance.info("NeteaseCallEngine", "onCallStart engine state=$engineState")
        // Both guards are needed: a started call must not restart its timer and heartbeat, and a
        // released call must not start.
        if (engineState.isCallStarted()) {
            return
        }
        if (!isValid()) {
            return
        }
        engineState = CallEngineState.CallStarted
        callTimeoutTask.onCallAnswered()
        CallRuntime.setCallState(5, enterParam.callId)
        CallStatsReporter.reportEnterCall(enterParam)
        enableAudio(configParam.audioStatus)
        callTimerManager.startTimer(enterParam.callParam.timeLimit)
        heartbeatManager.start(enterParam.remoteImId, enterParam.callParam.callType, enterParam.callId)
        listeners.toList().forEach { listener ->
            listener.onCallStart()
        }
        CallManager.setCallStarting(false)
        CallManager.onCallStarted()
        NERtcEx.getInstance().setStatsObserver(rtcStatsObserver)
    }

    /**
     * Triggered by a REJECT invite ack from the remote IM account. Listeners and the report are
     * told first, then the call exits with status 2.
     */
    private fun onRemoteRejected() {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteRejected")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onRemoteReject()
        }
        callReportModel.onRemoteReject()
        Axis.getService(ICallApiService::class.java)?.receiveRejectCall(enterParam.remoteImId)
        exitCall(2)
    }

    /**
     * Fired by the invite timeout started in createSignalingRoom. Unlike onAnswerTimeout, it also
     * cancels the outstanding invite, and it exits with status 14 instead of 8.
     */
    private fun onInviteTimeout() {
        FMLog.instance.info("NeteaseCallEngine", "onInviteTimeout")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onInviteTimeout()
        }
        callReportModel.onInviteTimeout()
        CallStatsReporter.reportEnterCallResult(enterParam)
        CallSignallingUtil.cancelInvite(enterParam)
        exitCall(14)
    }

    /**
     * Fired by the answer timeout that init starts for role 1; joinSignallingRoom cancels it. Both
     * timeouts record onInviteTimeout on the report model.
     */
    private fun onAnswerTimeout() {
        FMLog.instance.info("NeteaseCallEngine", "onAnswerTimeout")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onAnswerTimeout()
        }
        callReportModel.onInviteTimeout()
        CallStatsReporter.reportEnterCallResult(enterParam)
        exitCall(8)
    }

    /**
     * Reached from an RTC leave of the remote uid, with that callback's reason, and from a
     * signalling UserLeaveEvent or ChannelCloseEvent with reason 0. It unsubscribes the remote
     * high stream before telling listeners, then exits with status 1.
     */
    private fun onRemoteLeave(reason: Int) {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteLeave reason=$reason")
        if (!isValid()) {
            return
        }
        callReportModel.onRemoteLeave()
        subscribeRemoteVideoStream(enterParam.remoteUid, false)
        listeners.toList().forEach { listener ->
            listener.onRemoteLeave(enterParam.remoteUid, reason)
        }
        exitCall(1)
    }

    /**
     * Has no isValid check. The Release guard in exitCall still stops a second teardown.
     */
    private fun onRemoteCancelInvite() {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteCancelInvite engine state=$engineState")
        callReportModel.onRemoteCancel()
        listeners.toList().forEach { listener ->
            listener.onRemoteCancelInvite()
        }
        exitCall(13)
    }

    /**
     * Reached from a CONTROL signalling event with custom type 1; exits with status 11.
     */
    private fun onRemoteBusy() {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteBusy")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onRemoteBusy()
        }
        callReportModel.onRemoteBusy()
        exitCall(11)
    }

    /**
     * Runs when the remote uid joins the RTC room. With local video off in the config, it sends a
     * hangup control through signalling before starting the call. onCallStart ignores repeat joins
     * once started.
     */
    private fun onRemoteJoin(uid: Long) {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteJoin uid=$uid")
        if (!isValid()) {
            return
        }
        callReportModel.markHangUp()
        floatWindow?.onRemoteJoin(uid)
        listeners.toList().forEach { listener ->
            listener.onRemoteJoined(uid)
        }
        if (!configParam.videoStatus) {
            CallSignallingUtil.sendHangupControl(enterParam)
        }
        onCallStart()
    }

    /**
     * Shared failure path for room creation, room joining, token fetch and RTC join. A null
     * message reaches listeners as an empty string. Exits with status 5.
     */
    private fun onRoomCreateFailed(code: Int, msg: String?) {
        FMLog.instance.info("NeteaseCallEngine", "onRoomCreateFailed code=$code, msg=$msg")
        if (!isValid()) {
            return
        }
        callReportModel.onCreateRoomFailed(code, msg)
        listeners.toList().forEach { listener ->
            listener.onCreateRoomFailed(code, msg ?: "")
        }
        StatisticsUtil.postEventWithLabel("create_call_failed", "create room failed $code-$msg")
        exitCall(5)
    }

    /**
     * Reached from an RTC disconnect with status rtc_disconnect and from the heartbeat with
     * call_heartbeat_error; both exit with status 6.
     */
    private fun onRtcDisconnect(status: String, reason: Int) {
        FMLog.instance.info("NeteaseCallEngine", "onRtcDisconnect status=$status, reason=$reason")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onRtcDisconnect(reason)
        }
        callReportModel.reportStatus(status, reason)
        exitCall(6)
    }

    private fun onRemoteAudioStateChange(uid: Long, audioEnable: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteAudioStateChange uid=$uid, enable=$audioEnable")
        if (!isValid()) {
            return
        }
        listeners.toList().forEach { listener ->
            listener.onRemoteAudioStatusChange(uid, audioEnable)
        }
    }

    /**
     * Stores the remote state in configParam, where getCallConfig exposes it. It subscribes to the
     * high remote stream only when video turns on. Turning video off leaves the subscription until
     * onRemoteLeave or releaseNERtc removes it. Reached from the RTC video callbacks and from
     * custom control event type 3.
     */
    private fun onRemoteVideoStateChange(uid: Long, videoEnable: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "onRemoteVideoStateChange uid=$uid, enable=$videoEnable")
        if (!isValid()) {
            return
        }
        configParam.remoteVideoStatus = videoEnable
        callReportModel.setSpeakerOn(videoEnable)
        listeners.toList().forEach { listener ->
            listener.onRemoteVideoStatusChange(uid, videoEnable)
        }
        if (videoEnable) {
            subscribeRemoteVideoStream(uid, true)
        }
    }

    /**
     * Only reached after onJoinChannel passed isValid with result 0, so it does no state check of
     * its own.
     */
    private fun onSelfEnterRtcRoomSuccess() {
        FMLog.instance.info("NeteaseCallEngine", "onSelfEnterRtcRoomSuccess engine state=$engineState")
        callReportModel.markEnd()
        callEventModel.onSelfEnterRtcRoom(enterParam.callId, enterParam.callParam.callType, enterParam.role)
        listeners.toList().forEach { listener -> listener.onSelfEnterRtcRoomSuccess() }
        CallStatsReporter.reportEnterCallDuration(enterParam, System.currentTimeMillis() - startTime)
        // role 0 invites the remote user, the other side starts the call directly
        if (enterParam.role == 0) {
            inviteRemoteUser()
        } else {
            onCallStart()
        }
    }

    /**
     * Idempotent through released. The first call submits the engine teardown to a worker, in this
     * order: unsubscribe the remote stream, turn off local video and audio, stop CallManager,
     * clear both canvases, leave the channel, stop the preview and release.
     */
    private fun releaseNERtc() {
        FMLog.instance.info("NeteaseCallEngine", "releaseNERtc")
        try {
            if (released) {
                return
            }
            released = true
            FMTaskExecutor.lazyInstance().submit {
                FMLog.instance.info("NeteaseCallEngine", "releaseNERtc runOnWork")
                subscribeRemoteVideoStream(enterParam.remoteUid, false)
                enableVideo(false)
                enableAudio(false)
                CallManager.stopAll()
                NERtcEx.getInstance().setupLocalVideoCanvas(null)
                NERtcEx.getInstance().setupRemoteVideoCanvas(null, enterParam.remoteUid)
                NERtcEx.getInstance().leaveChannel()
                NERtcEx.getInstance().stopVideoPreview()
                NERtcEx.getInstance().release()
                FMLog.instance.info("NeteaseCallEngine", "releaseNERtc runOnWork end")
            }
        } catch (e: Exception) {
            FMLog.instance.error("NeteaseCallEngine", "onDestroy", e)
        }
    }

    /**
     * Always uses the high stream type; the flag turns the subscription on or off.
     */
    private fun subscribeRemoteVideoStream(uid: Long, isSubscribe: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "subscribeRemoteVideoStream observe=$isSubscribe, uid=$uid")
        NERtcEx.getInstance().subscribeRemoteVideoStream(
            uid,
            NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
            isSubscribe
        )
    }

    override fun getEngineState(): CallEngineState {
        FMLog.instance.info("NeteaseCallEngine", "getEngineState $engineState")
        return engineState
    }

    override fun getEnterParam(): EnterCallParam {
        return enterParam
    }

    override fun getCallConfig(): CallConfigParam {
        return configParam
    }

    /**
     * Elapsed milliseconds from the call timer, which starts in onCallStart.
     */
    override fun getCallDuration(): Long {
        return callTimerManager.getElapsedTime()
    }

    override fun isCallStarted(): Boolean {
        return engineState.isCallStarted()
    }

    /**
     * MutableList allows duplicates; removeListener drops only the first match.
     */
    override fun addListener(listener: CallEngineListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CallEngineListener) {
        listeners.remove(listener)
    }

    /**
     * Ignored after release. Otherwise it starts the float service with the current params and
     * page name.
     */
    override fun startCallFloat(status: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "startCallFloat state=$engineState")
        if (engineState.hasRelease()) {
            return
        }
        if (floatWindow == null) {
            floatWindow = CallFloatManager()
        }
        floatWindow?.startVideoService(enterParam, configParam, pageName)
    }

    /**
     * Unbinds the float window's service when the page resumes; it does nothing before
     * startCallFloat.
     */
    override fun onResume() {
        floatWindow?.unbindService()
    }

    /**
     * Records the self leave and sends the signalling leave before exitCall with status 4.
     */
    override fun endCall() {
        FMLog.instance.info("NeteaseCallEngine", "endCall")
        callReportModel.onSelfLeave()
        CallSignallingUtil.leaveRoom(enterParam.callParam)
        exitCall(4)
        if (enterParam.role == 0) {
            CallSignallingUtil.closeRoom(enterParam.callParam)
        }
    }

    /**
     * Only while valid: it reports the cancel, cancels the invite over signalling and exits with
     * status 7.
     */
    override fun selfCancelInvite() {
        FMLog.instance.info("NeteaseCallEngine", "selfCancelInvite")
        if (!isValid()) {
            return
        }
        callReportModel.onSelfCancelInvite()
        CallSignallingUtil.cancelInvite(enterParam)
        exitCall(7)
    }

    /**
     * Rejects the invite to the remote IM id over signalling, then exits with status 3.
     */
    override fun selfReject() {
        FMLog.instance.info("NeteaseCallEngine", "selfReject")
        callReportModel.onSelfReject()
        CallSignallingUtil.rejectInvite(enterParam.remoteImId, enterParam.callParam)
        exitCall(3)
    }

    /**
     * Sets the state to Inited before initRtcEngine runs. Once the RTC engine is up, it starts
     * beauty for video calls and records startTime. It then registers the signalling and IM
     * observers, applies the configured local video, keeps local audio off until onCallStart, and
     * applies the camera position. For role 1 it also starts the answer timeout. Returns false
     * only when initRtcEngine fails.
     */
    override fun init(context: Context): Boolean {
        if (engineState.hasInited()) {
            return true
        }
        engineState = CallEngineState.Inited
        if (!initRtcEngine()) {
            return false
        }
        if (enterParam.isVideoCall) {
            beautyManager.initBeauty(context)
        }
        startTime = System.currentTimeMillis()
        Axis.getService(ICallApiService::class.java).registerSignallingEventObserve(signallingObserver)
        ImClient.addObservers(notifyTypes, imObserver)
        enableVideo(configParam.videoStatus)
        enableAudio(false)
        NERtcEx.getInstance().switchCameraWithPosition(configParam.currCameraPosition)
        if (enterParam.role == 1) {
            callTimeoutTask.startAnswerTimeout(
                enterParam.callParam.timeoutMillis
            )
        }
        return true
    }

    /**
     * Starts the invite timeout even when the channel id already exists; in that case no room is
     * created here. Otherwise it creates the signalling room. On success it continues into
     * joinSignallingRoom and on to the RTC join; a failure ends the call through
     * onRoomCreateFailed.
     */
    override fun createSignalingRoom() {
        FMLog.instance.info("NeteaseCallEngine", "createSignalingRoom engine state=$engineState")
        if (engineState.hasCreatedSignallingRoom()) {
            return
        }
        engineState = CallEngineState.SignallingRoomCreated
        callTimeoutTask.startInviteTimeout(enterParam.callParam.timeoutMillis)
        if (!enterParam.callParam.getChannelId().isNullOrEmpty()) {
            return
        }
        CallSignallingUtil.createRoom(enterParam) { success, code, msg ->
            callReportModel.markInvited()
            if (success) {
                joinSignallingRoom()
            } else {
                onRoomCreateFailed(code, msg)
            }
        }
    }

    /**
     * Cancels the answer timeout, joins the signalling room and, on success, goes on to
     * joinRtcRoom. The state guard makes it one-shot, so the chain from createSignalingRoom and a
     * direct call cannot both join.
     */
    override fun joinSignallingRoom() {
        FMLog.instance.info("NeteaseCallEngine", "joinSignallingRoom engine state=$engineState")
        if (engineState.hasJoinedSignallingRoom()) {
            return
        }
        engineState = CallEngineState.HadJoinedSignallingRoom
        callTimeoutTask.cancelAnswerTimeout()
        CallSignallingUtil.joinRoom(enterParam) { success, code, msg ->
            callReportModel.markRingTime()
            if (success) {
                joinRtcRoom()
            } else {
                onRoomCreateFailed(code, msg)
            }
        }
    }

    /**
     * Status 15 makes exitCall skip inserting the call message.
     */
    override fun ignoreCall() {
        FMLog.instance.info("NeteaseCallEngine", "ignoreCall")
        callReportModel.onSelfIgnore()
        exitCall(15)
    }

    /**
     * Restarts the local preview once permission arrives.
     */
    override fun onPermissionGranted() {
        FMLog.instance.info("NeteaseCallEngine", "onPermissionGranted")
        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().startVideoPreview()
    }

    /**
     * Position 1 becomes 0 and any other value becomes 1, so 0 gives 1 and 1 gives 0. The new
     * value is stored in configParam before the camera switch and the report.
     */
    override fun switchCamera() {
        FMLog.instance.info("NeteaseCallEngine", "switchCamera")
        val cameraPosition = if (configParam.currCameraPosition == 1) {
            0
        } else {
            1
        }
        configParam.currCameraPosition = cameraPosition
        NERtcEx.getInstance().switchCameraWithPosition(cameraPosition)
        CameraSwitchReporter.instance.reportCameraSwitch(enterParam.role, cameraPosition)
    }

    /**
     * Called with false in init and releaseNERtc, and with configParam.audioStatus in onCallStart.
     */
    override fun enableAudio(enabled: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "enableAudio enable=$enabled")
        NERtcEx.getInstance().enableLocalAudio(enabled)
    }

    override fun enableVideo(enabled: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "enableVideo enable=$enabled")
        NERtcEx.getInstance().enableLocalVideo(enabled)
    }

    override fun setSpeakerEnable(enabled: Boolean) {
        FMLog.instance.info("NeteaseCallEngine", "setSpeakerEnable enable=$enabled")
        NERtcEx.getInstance().setSpeakerphoneOn(enabled)
    }

    /**
     * Declared below its uses but lazy, so it is built on first use in init, createSignalingRoom
     * or joinSignallingRoom. It forwards both timeouts back into this engine's handlers, which
     * check isValid.
     */
    private val callTimeoutTask by lazy {
        CallTimeoutTask(object : CallTimeoutTask.CallTimeoutListener {
            override fun onInviteTimeout() {
                this@NeteaseCallEngine.onInviteTimeout()
            }

            override fun onAnswerTimeout() {
                this@NeteaseCallEngine.onAnswerTimeout()
            }
        })
    }

    /**
     * Events from any account other than the remote IM id are dropped. UserLeaveEvent, and a
     * ChannelCloseEvent for this call's channel, both end the call as a remote leave with reason 0.
     */
    private val signallingObserver = object : SignallingObserver {
        override fun onNotification(online: Boolean, event: ChannelCommonEvent) {
            FMLog.instance.debug(
                "NeteaseCallEngine",
                "onNotification online=$online, event=${event.eventType}, custom=${event.customInfo}"
            )
            if (event.fromAccountId != enterParam.remoteImId) {
                return
            }
            // Branches on the event's runtime type. InviteAckEvent acts only on REJECT, and
            // UserJoinEvent is only logged.
            when (event) {
                is InviteAckEvent -> {
                    if (event.ackStatus == InviteAckStatus.REJECT) {
                        onRemoteRejected()
                    }
                }

                is UserJoinEvent -> {
                    FMLog.instance.info("NeteaseCallEngine", "UserJoinEvent")
                }

                is UserLeaveEvent -> {
                    onRemoteLeave(0)
                }

                is CanceledInviteEvent -> {
                    onRemoteCancelInvite()
                }

                is ChannelCloseEvent -> {
                    // A close for another channel is ignored, so only this call's channel can end
                    // it here.
                    if (event.channelBaseInfo.channelId != enterParam.callParam.getChannelId()) {
                        return
                    }
                    onRemoteLeave(0)
                }

                else -> {
                    handleControlEvent(event)
                }
            }
        }
    }

    /**
     * Reacts only to notifications whose session is the remote IM id, and only before release.
     * Content that does not parse is dropped. Type 26 needs non-null JSON, a mixed pay type and
     * this call's id. Type 24 for this call's id is published to CallFinishRemindManager.
     */
    private val imObserver = object : ImCustomNotificationObserver {
        override fun onCustomNotification(ntf: ImCustomNotification) {
            FMLog.instance.debug("NeteaseCallEngine", "onImNotificationReceive ntf=$ntf")
            if (ntf.sessionId != enterParam.remoteImId) {
                return
            }
            if (engineState.hasRelease()) {
                return
            }
            val content = ntf.getParsedContent() ?: return
            when (content.type) {
                26 -> {
                    val ntfJson = content.ntfJson
                    if (ntfJson != null) {
                        val payTypeChangeInfo = IMNtfCallPayTypeChange.fromJson(ntfJson)
                        if (payTypeChangeInfo != null && payTypeChangeInfo.payType == IMNtfCallPayTypeChange.TYPE_MIX) {
                            if (payTypeChangeInfo.cname == enterParam.callId) {
                                // Only a mixed pay type for this call's id restarts the timer through
                                // onRemoteJoin.
                                callTimerManager.onRemoteJoin()
                            }
                        }
                    }
                }

                24 -> {
                    val bean = GsonUtil.fromJson(
                        content.ntfJson,
                        IMNtfCallFinishRemind::class.java
                    )
                    // A null parse or a reminder for another call id is logged and dropped.
                    if (bean == null || bean.cname != enterParam.callId) {
                        FMLog.instance.error("NeteaseCallEngine", "finish remind cname not equal")
                        return
                    }
                    // startTime is overwritten with the server clock at receipt, replacing any
                    // value parsed from the payload.
                    bean.startTime = ServerClock.instance.currentTime()
                    CallFinishRemindManager.publish(bean)
                }
            }
        }
    }

    /**
     * Runs after all property initializers above, so the report model is created and initialised
     * as soon as the engine is constructed.
     */
    init {
        callReportModel.initReport(enterParam)
    }
}
