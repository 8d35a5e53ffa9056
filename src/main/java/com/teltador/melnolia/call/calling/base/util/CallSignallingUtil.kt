/*
 * Runs one-to-one calls over the IM SDK's signalling service. For an outgoing call, createRoom
 * opens a channel and stores its id on the caller's CallParam, then joinRoom and inviteUser use
 * that id, as do the later cancel, hangup, close and leave calls. Every SDK request is
 * asynchronous. Most callbacks only log; createRoom, joinRoom and inviteUser pass results on to
 * caller-supplied lambdas. Incoming invitations are answered with a busy control message or a
 * rejection, built from the incoming CallParam. The object keeps no state of its own, so
 * createRoom must succeed before any call that reads the channel id.
 */
package com.teltador.melnolia.call.calling.base.util

import app.account.AccountManager
import app.chat.SignallingCustomData
import app.common.GsonUtil
import app.common.ResourceUtils
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.call.R
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.SignallingService
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo

object CallSignallingUtil {

    private const val TAG = "CallSignallingUtil"

    /**
     * 取消主动呼叫
     */
    fun cancelInvite(enterParam: EnterCallParam) {
        // The channel id is set only after createRoom succeeds. Until then it may be null or
        // empty, and the cancel is skipped once the values are logged.
        val signalCid = enterParam.callParam.getChannelId()
        val remoteImId = enterParam.remoteImId
        FMLog.instance.info(TAG, "doCancelInvite signalCid=$signalCid, remoteImId=$remoteImId")
        if (signalCid.isNullOrEmpty() || remoteImId.isEmpty()) {
            return
        }
        // Built from the same channel id, remote account and requestId that inviteUser sends.
        // Offline delivery is enabled here just as it is for the invite.
        val param = InviteParamBuilder(signalCid, remoteImId, enterParam.callParam.requestId)
            .offlineEnabled(true)

        val service = NIMClient.getService(SignallingService::class.java)
        service.cancelInvite(param)
            .setCallback(CancelInviteCallback())
    }

    /**
     * 取消邀请回调
     */
    private class CancelInviteCallback : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            FMLog.instance.info(TAG, "cancelInvite onSuccess")
        }

        override fun onFailed(code: Int) {
            FMLog.instance.error(TAG, "cancelInviteOther onFailed=$code")
        }

        override fun onException(exception: Throwable) {
            FMLog.instance.error(TAG, "cancelInviteOther Exception", exception)
        }
    }

    /**
     * Asks the SDK for a new channel with no extra info: video when callType is 0, audio for any
     * other value. complete receives (true, 0, "") only when the result code is 200 or 10405 and a
     * non-blank channel id came back.
     */
    fun createRoom(
        enterParam: EnterCallParam,
        complete: (Boolean, Int, String?) -> Unit,
    ) {
        FMLog.instance.info(TAG, "createSignallingRoom uid=${enterParam.remoteUid}, callType=${enterParam.callType}")
        val signallingService = NIMClient.getService(SignallingService::class.java)
        signallingService.create(
            if (enterParam.callType == 0) ChannelType.VIDEO else ChannelType.AUDIO,
            null,
            ""
        ).setCallback(object : RequestCallbackWrapper<ChannelBaseInfo>() {
            override fun onResult(code: Int, channelInfo: ChannelBaseInfo?, exception: Throwable?) {
                FMLog.instance.info(TAG, "createSignallingRoom onResult code=$code, channelInfo=$channelInfo, msg=${exception?.message}")
                // Both codes take the success path. For example, code 200 with a blank id still
                // fails as complete(false, 200, "create signalling empty: null") when there was no
                // exception.
                if (code == 200 || code == 10405) {
                    val signalCid = channelInfo?.channelId
                    if (signalCid.isNullOrBlank()) {
                        complete(false, code, "create signalling empty: ${exception?.message}")
                        return
                    }
                    // This is written before complete runs, so a caller that joins or invites from
                    // inside the callback already finds the id.
                    enterParam.callParam.setChannelId(signalCid)
                    complete(true, 0, "")
                } else {
                    complete(false, code, "create signalling failed: ${exception?.message}")
                }
            }
        })
    }

    /**
     * Joins the channel stored by createRoom under the current account's uid, with no custom info.
     * Only code 200 counts as success. Any other code is passed to complete along with the
     * exception message.
     */
    fun joinRoom(
        enterParam: EnterCallParam,
        complete: (Boolean, Int, String?) -> Unit,
    ) {
        val signalCid = enterParam.callParam.getChannelId()
        FMLog.instance.info(TAG, "joinSignallingRoom signalCid=$signalCid")
        val service = NIMClient.getService(SignallingService::class.java)
        service.join(signalCid, AccountManager.getUid(), "", false)
            .setCallback(object : RequestCallbackWrapper<ChannelFullInfo>() {
                override fun onResult(code: Int, result: ChannelFullInfo?, exception: Throwable?) {
                    FMLog.instance.info(TAG, "joinSignallingRoom onResult code=$code, result=$result, exception=${exception?.message}")
                    if (code == 200) {
                        complete(true, 0, "")
                    } else {
                        complete(false, code, "join signalling failed: ${exception?.message}")
                    }
                }
            })
    }

    /**
     * Closes the stored channel; cname is only logged. CloseRoomCallback only logs the result, so
     * the caller never learns the outcome.
     */
    fun closeRoom(callParam: CallParam) {
        FMLog.instance.info(TAG, "closeSignallingRoom ${callParam.cname}")
        val service = NIMClient.getService(SignallingService::class.java)
        service.close(callParam.getChannelId(), true, null)
            .setCallback(CloseRoomCallback())
    }

    private class CloseRoomCallback : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            FMLog.instance.info(TAG, "close signalling onSuccess")
        }

        override fun onFailed(code: Int) {
            FMLog.instance.error(TAG, "close signalling onFailed=$code")
        }

        override fun onException(exception: Throwable) {
            FMLog.instance.error(TAG, "close signalling Exception", exception)
        }
    }

    /**
     * Leaves the signalling channel first and then the RTC media channel. The signalling leave is
     * not awaited, so leaveChannel runs right after the request is sent, whatever that request's
     * result turns out to be.
     */
    fun leaveRoom(param: CallParam) {
        FMLog.instance.info(TAG, "leaveRoom signalCid=${param.getChannelId()}")
        // With no channel id, both steps are skipped, including leaving the media channel.
        val signalCid = param.getChannelId() ?: return
        val service = NIMClient.getService(SignallingService::class.java)
        service.leave(signalCid, false, "")
            .setCallback(LeaveRoomCallback())
        val leaveRet = NERtcEx.getInstance().leaveChannel()
        FMLog.instance.info(TAG, "leaveChannel ret=$leaveRet")
    }

    private class LeaveRoomCallback : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            FMLog.instance.info(TAG, "leaveChannel onSuccess")
        }

        override fun onFailed(code: Int) {
            FMLog.instance.info(TAG, "leaveChannel onFailed=$code")
        }

        override fun onException(exception: Throwable) {
            FMLog.instance.info(TAG, "leaveChannel onException=$exception")
        }
    }

    /**
     * Invites the remote IM account to the stored channel. The whole CallParam is serialised to
     * JSON as custom info and travels with the invitation. startTime is handed to the callback so
     * it can measure elapsed time.
     */
    fun inviteUser(
        enterParam: EnterCallParam,
        startTime: Long,
        callback: ((Int, String?) -> Unit)?
    ) {
        val param = enterParam.callParam
        FMLog.instance.info(TAG, "inviteRemoteUser")
        val inviteParam = InviteParamBuilder(
            param.getChannelId(),
            enterParam.remoteImId,
            param.requestId
        ).apply {
            customInfo(GsonUtil.toJson(param))
            offlineEnabled(true)
        }
        NIMClient.getService(SignallingService::class.java)
            .invite(inviteParam)
            .setCallback(InviteCallback(startTime, callback))
    }

    /**
     * 邀请对方的回调
     */
    private class InviteCallback(
        private val startTime: Long,
        private val callback: ((Int, String?) -> Unit)?
    ) : RequestCallback<Void> {
        /**
         * On success, a connected call is reported with callType 1 and the elapsed time. The
         * caller's callback is not invoked here.
         */
        override fun onSuccess(param: Void?) {
            FMLog.instance.info(TAG, "inviteRemoteUser success")
            CallStatsReporter.reportCallConnected(
                callType = 1,
                totalStartTime = getElapsedTime()
            )
        }

        override fun onFailed(code: Int) {
            FMLog.instance.info(TAG, "doCall failed code=$code")
            // Codes 10201 and 10202 are reported as connected, with callType 2 and 3 respectively,
            // and, like success, do not invoke the callback. Every other code is reported as busy
            // and passed to the callback.
            when (code) {
                10201 -> {
                    CallStatsReporter.reportCallConnected(
                        callType = 2,
                        totalStartTime = getElapsedTime()
                    )
                }

                10202 -> {
                    CallStatsReporter.reportCallConnected(
                        callType = 3,
                        totalStartTime = getElapsedTime()
                    )
                }

                else -> {
                    CallStatsReporter.reportCallBusy()
                    callback?.invoke(code, "signalling invite failed")
                }
            }
        }

        /**
         * An exception is handled like a failed invite: the code given to the callback is 10000,
         * and the message is empty when the exception has none.
         */
        override fun onException(exception: Throwable) {
            FMLog.instance.fatal(TAG, "inviteRemoteUser onException", exception)
            CallStatsReporter.reportCallBusy()
            callback?.invoke(10000, exception.message ?: "")
        }

        /**
         * Example: a startTime taken 1500 ms before the result arrives gives 1500. The difference
         * is only meaningful if startTime was also taken from System.currentTimeMillis.
         */
        private fun getElapsedTime(): Long {
            return System.currentTimeMillis() - startTime
        }
    }

    /**
     * Answers an incoming invitation with a control message to the inviter on the invitation's
     * channel. A roomSource of 1 or 5 selects the match busy text; any other value selects the
     * general one. The text is wrapped as SignallingCustomData(1, text) and sent as JSON.
     */
    fun sendBusyReply(event: InvitedEvent, incomingParam: CallParam) {
        val busyContent = if (
            incomingParam.roomSource != 1
            && incomingParam.roomSource != 5
        ) {
            ResourceUtils.getResString(R.string.call_remote_busy_toast)
        } else {
            ResourceUtils.getResString(R.string.call_match_remote_busy_toast)
        }
        SignallingCustomData(1, busyContent)
            .let { GsonUtil.toJson(it) }
            ?.let {
                val signallingService = NIMClient.getService(SignallingService::class.java)
                signallingService.sendControl(
                    event.channelBaseInfo.channelId,
                    event.fromAccountId,
                    it
                )
            }
    }

    /**
     * Rejects using the incoming call's channel id and requestId. The returned request gets no
     * callback, so the outcome is neither logged nor reported.
     */
    fun rejectInvite(remoteImid: String, incomingParam: CallParam) {
        val inviteParam = InviteParamBuilder(
            incomingParam.getChannelId(),
            remoteImid,
            incomingParam.requestId
        )
        NIMClient.getService(SignallingService::class.java)
            .rejectInvite(inviteParam)
    }

    /**
     * Sends SignallingCustomData(3) as JSON to the remote IM account on the stored channel. As in
     * sendBusyReply, nothing is sent when serialisation returns null.
     */
    fun sendHangupControl(enterParam: EnterCallParam) {
        SignallingCustomData(3)
            .let { GsonUtil.toJson(it) }
            ?.let {
                val signalCid = enterParam.callParam.getChannelId()
                val signallingService = NIMClient.getService(SignallingService::class.java)
                signallingService.sendControl(signalCid, enterParam.remoteImId, it)
            }
    }
}
