/*
 * Shows one in-app floating notice for incoming chat messages at a time. onMessagesReceived
 * reduces a batch to one message, builds an InnerPushData, may play a sound and passes it to
 * showPushNotification. That method looks up the sender asynchronously, and DataLoadCallback posts
 * the result to the main thread for showMessageNotification. showMessageNotification creates or
 * reuses currentLayout and restarts the shared dismissTask timer, which LayoutListener cancels on
 * drag and reschedules on dismiss. markReceived sets the timestamp that onMessagesReceived
 * throttles against.
 */
package com.teltador.melnolia.message.notification

import android.media.AudioAttributes
import android.media.AudioManager
import android.widget.FrameLayout
import app.activity.ActivityStack
import app.account2.AccountModel
import app.config2.AppConfigModel
import app.config2.NotifySettings
import app.chat.getFromAccount
import app.chat.imExtJson
import app.chat.getInnerNotificationMessage
import app.chat.getMessageSummary
import app.chat.needsSound
import app.config4.AppEnvironment
import app.db.objectbox.ObjectBoxHelper
import app.floatwindow.FloatWindowProxy
import app.welvomex.WelvoMexManager
import app.viewutil.removeFromParent
import chat.ChatRuntime
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.media.MediaUtil
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.audiorecord.MediaPlayerHelper
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.teltador.network.respon.HttpErrorRsp
import app.utils.NotificationPermissionUtils
import app.result.ResultCallback
import app.display.DimenUtil

/**
 * As a singleton, currentLayout, lastReceiveTime and dismissTask are shared by every caller of
 * these methods.
 */
object FloatNotificationManager {
    private const val TAG = "FloatNotificationManager"

    // 悬浮窗显示的最小间隔，毫秒
    private const val FLOAT_SHOW_MIN_GAP_TIME = 1000

    /**
     * Starts at 0, so batches pass the gap check until markReceived first runs; onMessagesReceived
     * only reads it.
     */
    private var lastReceiveTime = 0L

    // 当前正在用于显示的 view，inner
    private var currentLayout: InnerPushMessageLayout? = null
    // 统一工具类
    private val layoutHelper = FloatWindowProxy(AppEnvironment.instance.applicationContext)

    /**
     * The caller must attach the returned view itself, either through
     * layoutHelper.showWithWindowInfo or by adding it to a parent.
     */
    fun createLayout(layoutType: Int): InnerPushMessageLayout {
        return InnerPushMessageLayout(
            AppEnvironment.instance.applicationContext,
            layoutType
        ).apply {
            mListener = LayoutListener()
        }
    }

    /**
     * Safe to call when nothing is shown, because the body is skipped when currentLayout is null.
     */
    private fun dismissCurrent() {
        currentLayout?.apply {
            // 0 为通过 layoutHelper 显示的悬浮窗，其余为添加到当前 Activity 中的 view
            if (mLayoutType == 0) {
                layoutHelper.removeView(this)
            } else {
                // Removal is skipped for a view that is already detached from its window.
                if (!mIsDetachedFromWindow) {
                    removeFromParent()
                }
            }
        }
        // Cleared even when no removal happened, so the next showMessageNotification builds a
        // fresh layout.
        currentLayout = null
    }

    class LayoutListener: InnerPushMessageLayout.Listener {
        override fun onDismiss() {
            FMLog.instance.debug(TAG, "dismissNotification")
            // A zero delay still goes through scheduleDismiss, so any pending 4000 ms timer is
            // replaced rather than left to fire later.
            scheduleDismiss(0)
        }

        override fun onPositionChanged(window: InnerPushMessageLayout) {
            layoutHelper.updateWithWindowInfo(window)
        }

        override fun onDrag() {
            FMLog.instance.debug(TAG, "onDrag")
            // 用户拖动时取消消失计时
            FMTaskExecutor.instance.removeFromMain(dismissTask)
        }

        override fun onStartDismiss(window: InnerPushMessageLayout) {
            FMLog.instance.debug(TAG, "startDismissTask")
            // Uses the default 4000 ms delay.
            scheduleDismiss()
        }
    }

    /**
     * A single Runnable instance is needed because removeFromMain cancels by identity; a new
     * lambda per call could not be removed.
     */
    private val dismissTask = Runnable {
        dismissCurrent()
    }

    /**
     * Removing before posting keeps at most one pending dismiss. Example: notices at t=0 and
     * t=3000 give a single dismiss at t=7000.
     */
    fun scheduleDismiss(delayMillis: Long = 4000L) {
        FMTaskExecutor.instance.apply {
            removeFromMain(dismissTask)
            postToMainDelayed(dismissTask, delayMillis)
        }
    }

    fun playNewMessageSound() {
        // Only silent mode returns early; vibrate mode falls through to the user's sound setting.
        if (MediaUtil.getSystemRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return
        }
        val play = NotifySettings.isMessageSoundEnabled()

        FMLog.instance.debug(TAG, "msgPlaySound play=$play")
        if (play) {
            MediaPlayerHelper.playAsset("new_message_sound.mp3", audioUsage = AudioAttributes.USAGE_NOTIFICATION)
        }
    }

    fun onMessagesReceived(list: List<FLIMMessage>) {
        // The gap is measured from the last markReceived call, not from the previous batch, so with
        // the 1000 ms minimum a batch arriving 600 ms after that call is dropped whole.
        val timeDiff = System.currentTimeMillis() - lastReceiveTime
        if (list.isEmpty() || timeDiff < FLOAT_SHOW_MIN_GAP_TIME) {
            FMLog.instance.debug(TAG,"onMessagesReceive empty=${list.isEmpty()}, time valid=$timeDiff")
            return
        }
        var msg: FLIMMessage? = null

        // Walks from the end of the batch, so the last qualifying message in the list is the one
        // shown.
        for (message in list.reversed()) {
            FMLog.instance.debug(TAG,"messageReceiveObserve msg -->> serverId=${message.serverId}, uuid=${message.clientId}")
            // The user's own messages never produce a notice.
            if (message.getFromAccount() == AccountModel.getUserInfo()?.imAccId) {
                continue
            }
            // A message from the full-call peer aborts the whole batch, even if another entry
            // would have qualified.
            if (CallRuntime.isInFullCall() && message.getFromAccount() == CallRuntime.imId) {
                return
            }
            // Example: while chatting with A, the batch [B, A] reversed checks A first and skips
            // it, then picks B. A is also picked if isChatHangUp() is true.
            if (message.getFromAccount() != ChatRuntime.chattingAccount || ChatRuntime.isChatHangUp()) {
                msg = message
                break
            }
        }
        // Null when every entry was the user's own or came from the open chat.
        if (msg == null) return
        val sessionId = msg.sessionId
        // The inner notification message is the content; the summary applies only when it is empty.
        val content = msg.getInnerNotificationMessage().orEmpty().ifEmpty {
            msg.getMessageSummary()
        }

        // No name or avatar is set here; showMessageNotification receives them from the user-info
        // lookup in DataLoadCallback.
        val ntfMsgData = InnerPushData(
            sessionId,
            null,
            null,
            content,
            msg.nimMessage.remoteExtension
        )
        // Without ext JSON, both flags keep InnerPushData's defaults.
        msg.nimMessage.imExtJson?.let {
            ntfMsgData.isStrangeMessage = it.strangeMessage
            ntfMsgData.isOnlineNotify = if (it.isOnlineNotify()) 1 else 0
        }
        // The sound plays before the later checks, so it can sound for a notice that is then
        // dropped, for example when WelvoMexManager.hasPassword() is true.
        if (msg.needsSound() && !CallRuntime.isInCall()) {
            playNewMessageSound()
        }
        showPushNotification(ntfMsgData, msg)
    }

    fun showMessageNotification(
        imId: String,
        avator: String?,
        name: String?,
        content: String?,
        messageType: String? = null,
        userId: String? = null,
        message: FLIMMessage? = null
    ){
        FMLog.instance.info(TAG, "tryShowMessageNotification imId=$imId, title=$name, msg=$content, layout=${currentLayout == null}")
        if (WelvoMexManager.hasPassword()) {
            FMLog.instance.info(TAG,"showNotification but in teen mode");
            return
        }
        // An existing layout is updated in place rather than stacked, so a newer message replaces
        // the shown content.
        if (currentLayout == null) {
            // 检查通知权限
            val canSendSysNotify = NotificationPermissionUtils.areNotificationsEnabled(AppEnvironment.instance.applicationContext)
            // With notification permission, type 0 is shown through layoutHelper. Otherwise type 1
            // is added to the current Activity's content frame.
            val layout = if (canSendSysNotify) {
                createLayout(0).also {
                    layoutHelper.showWithWindowInfo(it)
                }
            } else {
                createLayout(1).also {
                    val activity = ActivityStack.instance.currentActivity
                    if (null != activity) {
                        if (!activity.isFinishing && !activity.isDestroyed()) {
                            val window = activity.window
                            val decorView = window?.decorView

                            val contentView = if (window != null && decorView != null) {
                                decorView.findViewById<FrameLayout>(android.R.id.content)
                            } else {
                                null
                            }
                            // Full width, wrapped height and a 1 dp top margin.
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // 设置控件距离顶端高度
                                topMargin = DimenUtil.dpToPx(1)
                            }

                            contentView?.addView(it, layoutParams)
                        } else {
                            FMLog.instance.debug(TAG, "curr act is finishing or destroyed")
                        }
                    }
                }
            }
            currentLayout = layout
        }
        // Runs for both new and reused layouts, so every call refreshes the content.
        currentLayout?.setNotification(imId, avator, name, content, messageType,userId, message)

        // Each call restarts the 4000 ms countdown.
        scheduleDismiss()
    }


    /**
     * Carries the notice data and message across the asynchronous user lookup.
     */
    class DataLoadCallback(
        private val ntfMsg: InnerPushData,
        private val message: FLIMMessage): ResultCallback<ImUserInfo?> {

        private fun showWithUserInfo(ntfMsg: InnerPushData, avator:String?, name: String?, message: FLIMMessage) {
            showMessageNotification(
                ntfMsg.imId,
                avator,
                name,
                ntfMsg.content,
                null,
                null,
                message
            )
        }

        /**
         * When info is null, avatar and nick stay empty strings and error is not inspected. When
         * info exists but getUserInfo() is null, both become null.
         */
        override fun onResult(info: ImUserInfo?, error: HttpErrorRsp?) {
            var avatar: String? = ""
            var nick: String? = ""
            if (info != null) {
                nick = info.getUserInfo()?.nickname
                avatar = info.getUserInfo()?.avatar
            }

            // Posting keeps the view work in showMessageNotification on the main thread, whatever
            // thread delivers the result.
            FMTaskExecutor.instance.postToMain {
                showWithUserInfo(ntfMsg, avatar, nick, message)
            }
        }
    }

    fun showPushNotification(ntfMsg: InnerPushData, message: FLIMMessage) {
        FMLog.instance.debugWhenEnabled(TAG, "tryShowMessageNotification ntfMsg=$ntfMsg")
        // In a full call, stranger messages (isStrangeMessage == 1) are dropped unless
        // showStrangerFloatMsgInFullCall() returns true.
        if (CallRuntime.isInFullCall() && !AppConfigModel.getAppConfigure().showStrangerFloatMsgInFullCall() && ntfMsg.isStrangeMessage == 1) {
            return
        }
        // If userInfoDao is null, the safe call skips the lookup and no notice is shown.
        ObjectBoxHelper.userInfoDao?.getUserInfoAsync(ntfMsg.imId, DataLoadCallback(ntfMsg,message))
    }

    /**
     * The only writer of lastReceiveTime. It opens the 1000 ms window in which onMessagesReceived
     * drops batches.
     */
    fun markReceived(){
        lastReceiveTime = System.currentTimeMillis()
    }

}
