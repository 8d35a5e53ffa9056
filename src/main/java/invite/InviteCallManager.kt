/*
 * Keeps at most one call-pair popup shown as a floating window and decides whether an incoming
 * pair message may open one. receiveCallPair runs its gates in order: whether a new call can be
 * received, whether the current popup blocks the pair, a hand-off to event subscribers while a
 * fast call pair is awaited, and a config-driven drop of video pairs while a chat account is
 * valid. After these gates it builds a CallPairWindow on the top activity, shows it and prepares
 * the call. currentWindow is the shared state: show sets it, hideWindow clears it, and onDismiss
 * also clears it because this object is passed to the window as its dismiss listener.
 */
package invite

import app.activity.ActivityStack
import android.app.Activity
import chat.ChatRuntime
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair
import com.teltador.melnolia.call.callwindow.window.BaseCallPairWindow
import com.teltador.melnolia.call.callwindow.window.CallPairWindow
import com.teltador.melnolia.mix.api.IMixApiService
import app.config2.NotifySettings
import org.greenrobot.eventbus.EventBus
import app.event.ReceiveFastCallPairEvent
import app.call2.InviteCallFloatingManager
import app.appstate.AppForeground
import app.statistics.StatisticsUtil

object InviteCallManager : BaseCallPairWindow.DismissListener {

    private val TAG = "InviteCallManager"

    /**
     * A non-null but destroyed window counts as not showing in shouldIgnorePair, so it never
     * blocks a new pair.
     */
    var currentWindow: BaseCallPairWindow? = null

    fun show(activity: Activity, window: BaseCallPairWindow) {
        // Removing first keeps a single floating view attached; the previous window object is not
        // exited here, which is why shouldIgnorePair calls hideWindow before a replacement.
        InviteCallFloatingManager.removeFloatingWindow()
        InviteCallFloatingManager.addFloatingWindow(activity, window.getFloatingWindow())
        window.onShow()
        currentWindow = window
    }

    fun hideWindow() {
        FMLog.instance.info(TAG, "hideWindow ${currentWindow?.isDestroyed}")
        if (currentWindow != null) {
            InviteCallFloatingManager.removeFloatingWindow()

            // Only a window that is not destroyed is exited and cleared; a destroyed one keeps its
            // reference until onDismiss runs.
            if (currentWindow != null && !currentWindow!!.isDestroyed) {
                currentWindow?.exit()
                currentWindow = null
            }
        }
    }

    fun receiveCallPair(imMsgCallPair: IMMsgCallPair) {
        FMLog.instance.info(TAG, "receiveCallPair custom=${imMsgCallPair.nickname}")

        // This check comes first, so a busy call state drops the pair before any window logic and
        // is recorded as a statistics event.
        if (!CallRuntime.canReceiveNewCall()) {
            StatisticsUtil.postEvent("PairCallDismissInCall")
            FMLog.instance.info(TAG, "receiveCallPair but curr can not receive new call")
            return
        }
        // Besides returning true, this may hide the old window when an invite pair replaces it.
        if (shouldIgnorePair(imMsgCallPair)) {
            return
        }

        // pair type 1: invite pair, 0: video pair
        if (imMsgCallPair.pairType == 1) {
            // While a fast call pair is awaited, the invite pair goes to event subscribers instead
            // of opening a window.
            if (CallRuntime.waitingFastCallPair) {
                FMLog.instance.info(TAG, "current is waiting fast call pair")
                EventBus.getDefault().post(ReceiveFastCallPairEvent(imMsgCallPair))
                return
            }
        } else if (imMsgCallPair.pairType == 0) {
            val mixService = Axis.getService(IMixApiService::class.java)
            // Defaults to true, so video pairs are shown when the service or its appConfig is
            // null.
            var receivePair = true
            mixService?.appConfig?.let {
                receivePair = it.receiveVideoPairInChat()
            }
            FMLog.instance.info(TAG, "InviteCallManager receiveVideoPairInChat=$receivePair")
            if (!receivePair) {
                if (ChatRuntime.isChatAccountValid()) {
                    FMLog.instance.info(TAG, "receiveCallPair curr is in chat activity")
                    StatisticsUtil.postEvent("PairCallDismissInChat")
                    return
                }
            }
        }

        StatisticsUtil.postEvent("PairCallWindowShow")

        // With no current activity it returns here, after the show event was already posted and
        // without preparing a call.
        val currentActivity = ActivityStack.instance.currentActivity ?: return
        show(currentActivity, CallPairWindow(currentActivity, imMsgCallPair, this))

        CallManager.prepareCall()

        // For example, in the background with vibration enabled the call is started; in the
        // foreground only prepareCall has run.
        if (!AppForeground.instance.isForeground() && NotifySettings.isCallVibrateEnabled()) {
            CallManager.startCall()
        }
    }

    fun shouldIgnorePair(callPair: IMMsgCallPair): Boolean {

        var shouldIgnorePair = false
        val lastWindowShow = currentWindow != null && !currentWindow!!.isDestroyed
        FMLog.instance.info(TAG, "checkIgnoreCurrentPair last window is showing: $lastWindowShow")
        if (lastWindowShow) {
            // pair type 5: fast call pair
            val lastIsFastCall = currentWindow?.mCallPair?.pairType == 5
            // Cases: old non-fast window plus new invite pair replaces it; an old fast call window
            // (type 5) blocks every new pair; an old non-fast window plus a video pair is ignored.
            if (!lastIsFastCall && callPair.pairType == 1) {
                hideWindow()
            } else {
                shouldIgnorePair = true
            }
        }
        return shouldIgnorePair
    }

    /**
     * Clearing the reference here lets the next pair pass shouldIgnorePair after the user
     * dismisses the popup.
     */
    override fun onDismiss() {
        FMLog.instance.info(TAG, "onDestroy")
        currentWindow = null
    }
}
