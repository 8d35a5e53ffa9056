/*
 * Receives signalling channel events from the NIM SDK, both live and queued while offline, and
 * passes each one to the registered SignallingObserver list before handling it itself. Invitations
 * are parsed into a CallParam and pass through a chain of checks on signallingModel before the
 * incoming call is shown; cancellations go to the model. IM custom notifications of type 7 are
 * forwarded to InviteCallManager as call pairs. registerObservers must run before any events
 * arrive. onAppResume replays the cached invite, and reset clears that cache and the observer
 * list.
 */
package com.teltador.melnolia.call.signalling

import app.account2.AccountModel
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.call.api.ICallApiService
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import app.common.GsonUtil
import org.greenrobot.eventbus.EventBus
import event.ControlMessage
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.im.SignallingObserver
import invite.InviteCallManager
import app.event.PairStatusEvent
import app.welvomex.WelvoMexManager

object CallSignallingService {

    private const val TAG = "CallSignallingService"

    /**
     * Created on first access; it holds the cached invite and the per-invite checks used by
     * receiveCallInvite.
     */
    private val signallingModel by lazy {
        CallSignallingModel()
    }

    /**
     * Every read and write is guarded by lock, and registerObserver keeps entries unique by
     * equality.
     */
    private val observers = mutableListOf<SignallingObserver>()
    private val lock = Any()

    /**
     * Kept as fields so that registerObservers hands the same Observer instances to the SDK.
     */
    private val onlineObserver =
        Observer<ChannelCommonEvent> { event ->
            onOnlineEvent(event)
        }

    private val offlineObserver =
        Observer<ArrayList<ChannelCommonEvent>> { events ->
            onOfflineEvents(events)
        }

    /**
     * Sends the cached invite through the full check chain again, so an invite that has expired or
     * is now blocked can still be dropped; nothing happens when the cache is empty.
     */
    fun onAppResume() {
        val cacheEvent = signallingModel.invitedEvent
        FMLog.info(
            TAG,
            "appResume cacheEvent=${cacheEvent?.customInfo}"
        )
        cacheEvent?.let { receiveCallInvite(it) }
    }

    /**
     * Events are handled in list order: observers first, then this service's own handling.
     */
    private fun onOfflineEvents(events: ArrayList<ChannelCommonEvent>) {
        events.forEach { event ->
            val channelId = event.channelBaseInfo.channelId
            FMLog.debug(
                TAG,
                "offlineObserver cid=$channelId, event=${event.javaClass.simpleName}, custom=${event.customInfo}"
            )
            notifyObservers(false, event)
            dealOfflineEvent(event)
        }
    }

    private fun onOnlineEvent(event: ChannelCommonEvent) {
        FMLog.debug(
            TAG,
            "onlineEvent event=${event.javaClass.simpleName}" +
                ", type=${event.eventType}, custom=${event.customInfo}"
        )
        notifyObservers(true, event)
        dealOnlineEvent(event)
    }

    /**
     * An offline invite is accepted only when it is addressed to the logged-in account; with no
     * user info, myAccountId is null and only an event with a null target matches.
     */
    private fun dealOfflineEvent(event: ChannelCommonEvent) {
        if (event is InvitedEvent) {
            FMLog.info(
                TAG,
                "dealOfflineEvent InvitedEvent toAccountId=${event.toAccountId}"
            )

            // The offline path reports code 2 and dealOnlineEvent reports 1.
            CallStatsReporter.reportCallFailure(2)

            val toAccountId = event.toAccountId
            val myAccountId = AccountModel.getUserInfo()?.imAccId

            if (toAccountId == myAccountId) {
                // The invite handed to this callback goes through the same chain as online
                // invites.
                signallingModel.getRoomInfo(event) { receiveCallInvite(it) }
            }

        } else if (event is CanceledInviteEvent) {
            FMLog.info(
                TAG,
                "dealOfflineEvent CanceledInviteEvent toAccount=${event.toAccount}"
            )
            val toAccountId = event.toAccount
            val myAccountId = AccountModel.getUserInfo()?.imAccId
            if (toAccountId == myAccountId) {
                signallingModel.onRemoteCancelInvite(event)
            }
        }
    }

    /**
     * Online events skip the account check that the offline path performs.
     */
    private fun dealOnlineEvent(event: ChannelCommonEvent) {
        if (event is InvitedEvent) {
            CallStatsReporter.reportCallFailure(1)
            receiveCallInvite(event)

        } else if (event is CanceledInviteEvent) {
            signallingModel.onRemoteCancelInvite(event)
        }
    }

    private val imNotificationObserver: ImCustomNotificationObserver =
        object : ImCustomNotificationObserver {
            override fun onNotificationReceive(ntf: ImCustomNotification) {
                FMLog.debug(
                    TAG,
                    "onImNotificationReceive ntf=$ntf"
                )
                // Only type 7, the type registered with ImClient, is handled; null content and
                // other types are ignored.
                when (ntf.getParsedContent()?.type) {
                    7 -> {
                        if (WelvoMexManager.hasPassword()) {
                            FMLog.debug(
                                TAG,
                                "receive call pair but in teen mode"
                            )
                            return
                        }
                        val pair =
                            ntf.getImNotification(IMMsgCallPair::class.java) ?: return
                        InviteCallManager.receiveCallPair(pair)
                    }
                }
            }
        }

    private fun receiveCallInvite(event: InvitedEvent) {
        FMLog.info(TAG, "receiveCallInvite custom=${event.customInfo}")
        // An invite whose customInfo does not parse as a CallParam is dropped before anything else
        // runs. Each handle check below returns true when it has dealt with the invite, and that
        // ends processing.
        val callParam = GsonUtil.fromJson(event.customInfo, CallParam::class.java) ?: return

        // The caller is reported to the API service before any filtering, so the report is made
        // even for invites that are later rejected.
        Axis.getService(ICallApiService::class.java)?.receiveCallInvite(callParam.caller.imAccId)

        if (signallingModel.handleInvalidParam(event, callParam)) {
            return
        }

        if (signallingModel.handleWelvoMexInvite(callParam)) {
            return
        }

        if (signallingModel.handleDisturbInvite(callParam)) {
            return
        }

        if (signallingModel.handleExpiredInvite(callParam)) {
            return
        }

        // Unlike the checks above, this check lets the invite continue only when it returns true.
        if (!signallingModel.handleBusyInvite(event, callParam)) {
            return
        }

        EventBus.getDefault().post(ControlMessage())
        InviteCallManager.hideWindow()
        FMLog.info(TAG, "receiveCallInvite app in background")
        // The invite is cached before the fast-pair check, so onAppResume can replay it even when
        // handleFastCallPair takes it.
        signallingModel.cacheInvitedEvent(event)

        if (signallingModel.handleFastCallPair(callParam)) {
            return
        }

        EventBus.getDefault().post(PairStatusEvent(1))

        Axis.getService(ICallApiService::class.java).receiveCall(callParam)
    }

    fun clearCache() = signallingModel.clearInviteEventCache()

    /**
     * Drops the cached invite and every app-level observer; the SDK and IM observers added in
     * registerObservers stay attached.
     */
    fun reset() {
        signallingModel.clearInviteEventCache()
        synchronized(lock) {
            observers.clear()
        }
    }

    /**
     * Duplicates are detected with equals and only logged, so a single unregister removes an
     * observer that was registered twice.
     */
    fun registerObserver(observe: SignallingObserver) {
        synchronized(lock) {
            if (observers.contains(observe).not()) {
                observers.add(observe)
            } else {
                FMLog.debug(
                    TAG,
                    "registerChannelNtf observe exist"
                )
            }
        }
    }

    fun unregisterObserver(observe: SignallingObserver) {
        synchronized(lock) {
            observers.removeAll { it == observe }
        }
    }

    /**
     * Observers run while the lock is held, so register, unregister and reset calls from other
     * threads wait until every observer has been called.
     */
    private fun notifyObservers(online: Boolean, event: ChannelCommonEvent) {
        synchronized(lock) {
            FMLog.debug(TAG, "onEvent size=${observers.size}")
            observers.forEach { it.onSignallingEvent(online, event) }
        }
    }

    fun registerObservers() {
        val signalling = NIMClient.getService(SignallingServiceObserver::class.java)
        // The true flag subscribes; the same two Observer instances are used on each call.
        signalling.observeOnlineNotification(onlineObserver, true)
        signalling.observeOfflineNotification(offlineObserver, true)
        ImClient.addObserver(
            7,
            imNotificationObserver
        )
    }
}
