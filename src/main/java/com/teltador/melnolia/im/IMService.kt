/*
 * Implements ImService by forwarding message, contact and notification calls to a NetEaseImClient
 * and by handling that client's callbacks through the listener set in init. Custom notifications
 * go to observers registered per integer type in a map guarded by lock, while received messages
 * refresh badges and go to FloatNotificationManager. A failed login posts loginRetryTask to the
 * main thread with a delay that grows with loginAttempts. Success, stop and each start remove any
 * queued retry. Kick-out logs the account out, and stop disables ImClient.
 */
package com.teltador.melnolia.im

import android.app.Application
import app.account2.AccountModel
import app.event.LoginSuccessEvent
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.im.ImService
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.im.netease.NetEaseImClient
import com.teltador.melnolia.message.notification.FloatNotificationManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.greenrobot.eventbus.EventBus
import toast.ToastUtil
import util.ext.isNotBlank
import callback.ListCallback

class IMService: ImService {

    private val imClient = NetEaseImClient()
    /**
     * A type's list is created by its first addObserver and stays, possibly empty, until release
     * clears the whole map.
     */
    private val observers = mutableMapOf<Int, ArrayList<ImCustomNotificationObserver>?>()

    /**
     * Taken by addObserver, removeObserver, notification dispatch and release, so the map and its
     * lists are changed under one monitor.
     */
    private val lock = Any()

    /**
     * Counts consecutive login failures to pick the retry delay; it is reset by a successful login
     * and by stop.
     */
    private var loginAttempts = 0

    /**
     * A single Runnable instance, so removeFromMain can cancel exactly the retry that was posted.
     */
    private val loginRetryTask = Runnable { start() }

    init {
        imClient.observer = object: ImMessageListener {
            override fun onMessagesReceived(list: List<FLIMMessage>) {
                ImClient.refreshBadges("NetEaseImClient messageReceiveObserve")
                FloatNotificationManager.onMessagesReceived(list)
            }

            override fun onCustomNotification(imCustomNtf: ImCustomNotification) {
                // Content that does not parse to a non-null value is dropped before any toast or
                // observer.
                val cNtfContent = imCustomNtf.getParsedContent() ?: return
                FMLog.debug("IMService", "onCustomMessageReceive size=" + observers[cNtfContent.type]?.size)
                // Type 4 with a non-blank message also shows a toast, in addition to the usual
                // observer dispatch.
                if (cNtfContent.type == 4 && cNtfContent.message.isNotBlank()) {
                    ToastUtil.showMessage(cNtfContent.message)
                }
                synchronized(lock) {
                    // Iterates over a copy so an observer that adds or removes observers during
                    // its callback does not change the list being walked; the monitor is
                    // reentrant, so such calls on this thread do not block.
                    observers[cNtfContent.type]?.toList()?.forEach {
                        it.onCustomNotification(imCustomNtf)
                    }
                }
            }

            override fun onLoginSuccess() {
                // Resetting means the next run of failures starts again from the 1000 ms delay.
                loginAttempts = 0
                onImLoginSuccess()
            }

            override fun onKickedOut() {
                AccountModel.onLogout(true, true, true)
            }

            override fun onLoginFailed() {
                scheduleLoginRetry()
            }
        }
    }

    override fun removeObserver(type: Int, observe: ImCustomNotificationObserver) {
        synchronized(lock) {
            // Removes every entry equal to the observer; an unknown type is a no-op.
            observers[type]?.removeAll { it == observe }
        }
    }

    override fun start() {
        FMLog.debug("IMService", "tryLogin $loginAttempts")
        // Drops a queued retry so a direct start and a scheduled retry do not both call tryLogin.
        FMTaskExecutor.instance.removeFromMain(loginRetryTask)
        imClient.tryLogin()
    }

    override fun init(app: Application) {
        imClient.initIm(app)
    }

    override fun release() {
        synchronized(lock) {
            observers.forEach { it.value?.clear() }
            observers.clear()
        }
        imClient.release()
    }

    override fun stop() {
        FMLog.info("IMService", "onLogout")
        // Resets the counter and cancels any queued retry so no login attempt follows the logout.
        loginAttempts = 0
        FMTaskExecutor.instance.removeFromMain(loginRetryTask)
        imClient.logout()
        ImClient.setEnabled(false)
    }

    override fun deleteRecentContact(imId: String) {
        imClient.deleteRecentContact(imId)
    }

    override fun loadHistory(anchor: FLIMMessage, direction: QueryDirectionEnum, limit: Int, fetchServerHistoryIfNeeded: Boolean, callback: ListCallback<List<FLIMMessage?>?, String?>?) {
        imClient.queryMessageList(anchor, direction, limit, fetchServerHistoryIfNeeded, callback)
    }

    override fun deleteMessage(message: FLIMMessage, deleteFromServer: Boolean) {
        imClient.deleteMessage(message, deleteFromServer)
    }

    override fun revokeMessage(chatMessage: FLIMMessage, callback: ((msg: FLIMMessage?, code: Int) -> Unit)?) {
        imClient.revokeMessage(chatMessage, callback)
    }

    override fun updateMessage(message: FLIMMessage) {
        imClient.updateMessage(message)
    }

    override fun saveMessageToLocal(message: FLIMMessage, createIfNotExist: Boolean, postEvent: Boolean, time: Long, imCallback: RequestCallback<Void>?) {
        imClient.saveMessageToLocal(message, createIfNotExist, postEvent, time, imCallback)
    }

    override fun addObserver(type: Int, observe: ImCustomNotificationObserver) {
        synchronized(lock) {
            val list = observers[type]
            if (list == null) {
                observers[type] = arrayListOf(observe)
            } else {
                // A repeated registration is logged and ignored, so each observer is called once
                // per notification of that type.
                if (list.contains(observe)) {
                    FMLog.debug("IMService", "observe exist $type")
                } else list.add(observe)
            }
        }
    }

    override fun removeObservers(typeArr: IntArray, observe: ImCustomNotificationObserver) {
        // Each type is handled by a separate removeObserver call, which takes the lock on its own.
        typeArr.forEach { removeObserver(it, observe) }
    }

    override fun addObservers(typeArr: IntArray, observe: ImCustomNotificationObserver) {
        typeArr.forEach { type ->
            addObserver(type, observe)
        }
    }

    override fun sendCustomNotification(sessionId: String, fromImId: String, content: ImCustomNtfContent) {
        imClient.sendCustomNotification(sessionId, fromImId, content)
    }

    override fun sendMessageReceipt(imId: String, message: FLIMMessage) {
        imClient.sendMessageReceipt(imId, message)
    }

    override fun sendMessage(message: FLIMMessage, sendingAgain: Boolean, postEvent: Boolean, callback: RequestCallback<Void>?) {
        FMLog.debug("IMService", "sendMessage message=$message, resend=$sendingAgain")
        imClient.sendMessage(message, sendingAgain, postEvent, callback)
    }

    fun onImLoginSuccess() {
        FMLog.info("IMService", "onImLoginSuccess")
        // Also reached from the listener's onLoginSuccess after loginAttempts is reset; the final
        // step cancels a retry still queued from an earlier failure.
        ImClient.setEnabled(true)
        EventBus.getDefault().post(LoginSuccessEvent())
        ImClient.refreshBadges("IMService onImLoginSuccess")
        FMTaskExecutor.instance.removeFromMain(loginRetryTask)
    }

    private fun scheduleLoginRetry() {
        // The counter is incremented before the delay is chosen, so the first failure counts as 1.
        // Failures 1 wait 1000 ms, 2 to 5 wait 2000 ms, 6 to 10 wait 3000 ms, and 11 onward wait
        // 5000 ms; the third failure therefore retries after 2000 ms.
        loginAttempts += 1
        val delay = when {
            loginAttempts in 0..1 -> 1000L
            loginAttempts in 2..5 -> 2000L
            loginAttempts in 6..10 -> 3000L
            else -> 5000L
        }
        // Removing before posting keeps at most one retry queued.
        FMTaskExecutor.instance.removeFromMain(loginRetryTask)
        FMTaskExecutor.instance.postToMainDelayed(loginRetryTask, delay)
    }

    override fun isMainProcessInitDone(): Boolean {
        return imClient.isMainProcessInitDone()
    }

    companion object {
    }
}
