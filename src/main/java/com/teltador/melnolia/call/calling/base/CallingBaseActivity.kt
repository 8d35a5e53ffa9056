/*
 * Runs the call screen for the concrete subclass. show() parks the enter params, config and an
 * optional engine in companion fields, may start ring or vibration, and launches the page.
 * onCreate prefers the engine held by CallEngineManager and falls back to those parked values. It
 * drops the call if the values are missing, the request id is already cancelled or the engine is
 * released; otherwise it registers as engine listener, sets lock-screen window flags, runs
 * setupCall, registers with EventBus and posts engine init to a later main-thread message. Engine
 * and layout callbacks end in exit(reason), which is guarded so it runs once, or in
 * startVideoService, which hands the call to a floating window and finishes.
 */
package com.teltador.melnolia.call.calling.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.account.AccountManager
import app.activity.ActivityStack
import app.call.CallMonitorManager
import app.call.helper.CallHelper
import app.config4.AppEnvironment
import app.event.FirstRechargeEvent
import app.event.LoginEvent
import app.event.NotificationEvent
import app.event.RechargeSuccessEvent
import app.event.RouteParams
import app.ui.showDialog
import app.ui.showHttpError
import app.utils.BackstageDialogAction
import com.teltador.melnolia.appbase.permission.PermissionHelper
import app.utils.ScreenManager
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.CallManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.CallStatsReporter
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.custom.CallMonitor
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.call.calling.base.widget.CallingLayout
import com.teltador.melnolia.call.calling.engine.CallEngineManager
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowService
import com.teltador.melnolia.call.signalling.CallSignallingService
import com.teltador.melnolia.call.signalling.RequestIdRegistry
import com.teltador.network.respon.HttpErrorRsp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.giftdata.ChatSendRecord
import callengine.CallEngine
import com.teltador.melnolia.call.calling.engine.CallEngineListener
import callaction.CallActionListener
import app.banner.BannerEntity
import org.greenrobot.eventbus.ThreadMode
import app.notification.NotificationPermissionHelper
import app.appstate.AppForeground

/**
 * Both the call engine (CallEngineListener) and CallingLayout (CallActionListener, through
 * mListener set in initListener) report to this activity. Subclasses must supply getCallTypeName,
 * and may override isVideoCallPage, setupCall, onCallEngineInited and popBottomActivity.
 */
abstract class CallingBaseActivity : BaseNativeActivity(), CallEngineListener, CallActionListener {
    companion object {

        private const val TAG = "CallingBaseActivity"

        /**
         * 显示通话页
         * @param activity Activity
         * @param clazz Class<out Activity>
         * @param enterParam EnterCallParam
         * @param configParam CallConfigParam
         * @param sound Boolean
         * @param vibrate Boolean
         * @param engine CallEngine?
         */
        fun show(
            activity: Activity,
            clazz: Class<out Activity>,
            enterParam: EnterCallParam,
            configParam: CallConfigParam? = CallConfigParam(),
            sound: Boolean,
            vibrate: Boolean,
            engine: CallEngine? = null
        ) {
            FMLog.instance.info(TAG, "show ${enterParam.callId}, sound=$sound, vibrate=$vibrate")
            // The values are stored before startActivity because onCreate of the new page reads
            // them from the companion. They stay there until some page's onDestroy calls reset.
            setParam(enterParam)
            setConfig(configParam)
            setEngine(engine)
            if (sound) {
                CallManager.startRing()
            }
            if (vibrate) {
                CallManager.startVibrate()
            }
            // The start time is recorded only when the app is in the foreground.
            if (AppForeground.isInForeground()) {
                CallRuntime.markStartActivityTime(remoteId = enterParam.remoteImId)
            }
            val intent = Intent(activity, clazz)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With SINGLE_TOP, a page of this class already at the top of its task is reused
            // rather than stacked a second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }

        /**
         * 重置参数
         */
        fun reset() {
            // Clears all three parked values so a later onCreate without a fresh show() cannot
            // pick up a stale engine, params or config.
            setParam(null)
            setConfig(null)
            setEngine(null)
        }

        /**
         * 初始化数据
         * @param engine CallEngine
         * @param activity CallingBaseActivity
         * @param enterParam EnterCallParam
         * @param time Long
         */
        private fun initCallEngineDelayed(
            engine: CallEngine,
            activity: CallingBaseActivity,
            enterParam: EnterCallParam,
            time: Long
        ) {
            // Runs from the runnable posted in onCreate, after this.configParam has been set. If
            // init fails, hadCancel finishes the page without running the subclass hook. If init
            // succeeds, the remote account is recorded before onCallEngineInited is called. time
            // is onCreate's start, so the log shows the delay from onCreate to the end of init.
            if (engine.init(activity)) {
                CallRuntime.setCallAccount(enterParam.remoteImId)
                activity.onCallEngineInited(engine, enterParam, activity.configParam)
            } else {
                activity.hadCancel(activity.enterParam, "call engine init failed")
            }
            FMLog.instance.info(TAG, "onCreate post ${System.currentTimeMillis() - time}")
        }

        /**
         * 执行通话结束流程
         * @param activity CallingBaseActivity
         */
        fun doEndCall(activity: CallingBaseActivity) {
            FMLog.instance.info(TAG, "doEndCall")
            // Shared by endCall for both the immediate and the checked hang-up. Stats are reported
            // only when enterParam and its callParam exist, and exit(4) always runs last.
            activity.callEngine?.endCall()
            activity.enterParam?.callParam?.let {
                CallStatsReporter.reportCallEnd(it)
            }
            activity.exit(4)
        }

        /**
         * 设置对象
         * @param engine CallEngine?
         */
        fun setEngine(engine: CallEngine?) {
            engineStatic = engine
        }

        /**
         * 设置配置
         * @param config CallConfigParam
         */
        fun setConfig(config: CallConfigParam?) {
            configParamStatic = config
        }

        /**
         * 设置参数
         * @param param EnterCallParam?
         */
        fun setParam(param: EnterCallParam?) {
            enterParamStatic = param
        }

        /**
         * Companion state is shared by every instance, so only the values from the most recent
         * show() or set call survive.
         */
        private var engineStatic: CallEngine? = null
        private var enterParamStatic: EnterCallParam? = null
        private var configParamStatic: CallConfigParam? = null
    }

    /**
     * Recomputed on each read from the subclass's getCallTypeName.
     */
    val callType: String get() = getCallTypeName()

    fun exit(reason: Int) {
        FMLog.instance.info(TAG, "exit $reason, exit=$exit")
        // Only the first call does any work: it sets the flag, finishes and removes the task, then
        // hands focus back through popBottomActivity. Later calls only log. The flag also makes
        // startVideoService and the float fallback in onStop do nothing.
        if (exit) return
        exit = true
        finishAndRemoveTask()

        popBottomActivity()
    }

    fun hadCancel(enterParam: EnterCallParam?, reason: String) {
        FMLog.instance.info(TAG, "hadCancel cname=${enterParam?.callId}, reason=$reason")

        // Unlike exit, this path leaves the exit flag untouched and uses plain finish().
        // enterParam may be null here (the "param error" path in onCreate), in which case a null
        // callId is passed to setCallState and logged.
        CallRuntime.setCallState(1, enterParam?.callId)
        CallEngineManager.onCallFinish()
        finish()
    }

    fun getGiftList(
        showTab: Boolean,
        tabIndex: Int? = null,
        giftId: Long? = null,
        giftCount: Int = 0
    ) {
        // The loading indicator is cleared by the sendGiftResultLiveData or httpErrorLiveData
        // observers in initListener.
        showLoading()
        viewModel.sendGift(showTab, tabIndex, giftId, giftCount)
    }

    /**
     * Set in onCreate only after the null check. It stays null when onCreate bails out early, so
     * every later use is null-safe.
     */
    var enterParam: EnterCallParam? = null

    /**
     * Assigned only after the release check in onCreate, so it stays null on every early-cancel
     * path.
     */
    var callEngine: CallEngine? = null

    var exit = false

    private val viewModel: CallingVM by lazy {
        ViewModelProvider(this).get(CallingVM::class.java)
    }

    private var floatWindowDialog: CommonDialog? = null
    private var backstageDialog: CommonDialog? = null
    /**
     * Replaced in onCreate by the engine's or parked config. setAudioStatus, setSpeakerStatus and
     * applyVideoStatus write into it so it mirrors what was sent to the engine.
     */
    var configParam = CallConfigParam()
    /**
     * Built on first access. detachLayout and startVideoService both call its onDestroy.
     */
    val callingLayout by lazy {
        CallingLayout(this)
    }
    private val callMonitorManager: CallMonitorManager by lazy {
        CallMonitorManager()
    }

    /**
     * Returning false turns off the floating-window handoff in both onStop and startVideoService.
     */
    open fun isVideoCallPage() = true

    abstract fun getCallTypeName(): String

    override fun initViews() {

    }

    override fun interceptBack(bottom: Boolean): Boolean {
        return true
    }

    override fun detachLayout() {
        callingLayout.onDestroy()
    }

    override fun setTimeFormat(text: String) {
        callingLayout.setTimeFormat(text)
    }

    override fun onRemoteVideoStatusChange(uid: Long, enable: Boolean) {
        FMLog.instance.info(TAG, "onRemoteVideoStatusChange $uid, $enable")
        callingLayout.onRemoteVideoStatusChange(uid, enable)
    }

    override fun endCall(self: Boolean) {
        FMLog.instance.info(TAG, "endCall")
        if (self) {
            // A self-initiated hang-up ends at once. A hang-up from elsewhere first goes to the
            // view model's check with the current call duration (0 when there is no engine), and
            // ends only if the callback gets true.
            doEndCall(this)
        } else {
            // 主动检查通话是否可以被挂断
            viewModel.checkHangUpReminder(this, callEngine?.callDuration ?: 0L) {
                if (it) {
                    doEndCall(this)
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        FMLog.instance.info(TAG, "onPermissionsGranted $perms")
        // Only a video call restarts the local preview once permissions are granted.
        if (enterParam?.isVideoCall == true) {
            callEngine?.onPermissionGranted()
        }
    }

    override fun onRemoteAudioStatusChange(uid: Long, enable: Boolean) {
        FMLog.instance.info(TAG, "onRemoteAudioStatusChange $uid, $enable")
        callingLayout.onRemoteAudioStatusChange(uid, enable)
    }

    override fun onRemoteLeave(uid: Long, reason: Int) {
        FMLog.instance.info(TAG, "onRemoteLeave $uid, $reason")
        callingLayout.onRemoteLeave(uid, reason)
        // Each terminal engine callback passes its own reason code to exit, where it is only
        // logged. The first one wins because of the exit guard.
        exit(1)
    }

    override fun setAudioStatus(enable: Boolean) {
        FMLog.instance.info(TAG, "setAudioStatus $enable")
        configParam.audioStatus = enable
        callEngine?.enableAudio(enable)
    }

    open fun setupCall(engine: CallEngine, enterParam: EnterCallParam, configParam: CallConfigParam) {
        // Runs in onCreate before EventBus registration and before the engine is initialised. An
        // override that skips super leaves the view model and layout unstarted.
        viewModel.start(enterParam, configParam)
        callingLayout.enterCall(enterParam, configParam)
    }

    override fun onInviteTimeout() {
        FMLog.instance.info(TAG, "onInviteTimeout")
        exit(14)
    }

    override fun onBtnGiftClick() {
        FMLog.instance.info(TAG, "onBtnGiftClick")
        getGiftList(false)
    }

    override fun onAnswerTimeout() {
        FMLog.instance.info(TAG, "onAnswerTimeout")
        exit(8)
    }

    open fun onCallEngineInited(
        engine: CallEngine,
        enterParam: EnterCallParam,
        configParam: CallConfigParam
    ) {
        FMLog.instance.info(TAG, "callEngineInited ${enterParam.callId}")
    }

    open fun popBottomActivity() {
        FMLog.instance.info(TAG, "popBottomActivity")
        // Skipped while the call is floating. Otherwise, if the activity at index 0 of
        // ActivityStack is not a call page, its task is moved to the front together with home.
        if (CallRuntime.isCallFloat()) {
            return
        }
        val act = ActivityStack.instance.getActivityAt(0)
        FMLog.instance.info(TAG, "popBottomActivity act=${act?.javaClass?.simpleName}")
        if (act != null && act !is CallingBaseActivity) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(act.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        }
    }

    /**
     * EventBus subscribers run on the main thread. They receive events only after onCreate passes
     * validation and registers; onDestroy unregisters them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun firstRechargeSuccessEvent(event: FirstRechargeEvent) {
        FMLog.instance.debug(TAG, "firstRechargeSuccessEvent $event")
        viewModel.getBannerList()
    }

    override fun setSpeakerStatus(enable: Boolean) {
        FMLog.instance.info(TAG, "setSpeakerStatus $enable")
        configParam.speakerEnable = enable
        callEngine?.setSpeakerEnable(enable)
    }

    override fun initListener() {
        callingLayout.mListener = this

        // Forwards call-monitor actions to the layout. Only onAudioDisabled also touches the
        // engine.
        callMonitorManager.listener = (object : CallMonitorManager.CallMonitorCallback {
            override fun onToast(msg: String, code: Int) {
                callingLayout.onToast(msg, code)
            }

            override fun onAudioDisabled(disabled: Boolean, uid: Long) {
                // The engine is muted only when the target uid is the local account; the layout is
                // told for every uid.
                if (uid == AccountManager.uid) {
                    callEngine?.enableAudio(!disabled)
                }
                callingLayout.onAudioDisabled(disabled, uid)
            }

            override fun onCountdown(time: Int) {
                callingLayout.onCountdown(time)
            }

            override fun onVideoDisabled(disabled: Boolean, uid: Long) {
                callingLayout.onVideoDisabled(disabled, uid)
            }
        })

        // Null gift info is ignored.
        viewModel.giftInfoLiveData.observe(this) {
            it?.let { giftInfo ->
                callingLayout.sendGift(giftInfo)
            }
        }

        viewModel.sendGiftResultLiveData.observe(this) { record ->
            hideLoading()
            // The loading indicator is hidden even when the record is null; in that case the
            // observer returns without updating the layout.
            callingLayout.onSendRecord(record ?: return@observe)
        }

        viewModel.imNtfLiveData.observe(this) { content ->
            if (content.type == 10) {
                val ntf = content.getImNotification(CallMonitor::class.java)
                    ?: return@observe
                if (enterParam?.callId != ntf.cname) return@observe
                callMonitorManager.applyCallMonitor(ntf)
            }
        }

        viewModel.bannerListLiveData.observe(this) {
            callingLayout.setBannerList(it)
        }

        viewModel.httpErrorLiveData.observe(this) { error ->
            hideLoading()
            showHttpError(error)
        }
    }

    override fun onRemoteJoined(uid: Long) {
        FMLog.instance.info(TAG, "onRemoteJoined $uid")
        callingLayout.onRemoteJoined(uid)

    }

    override fun onRemoteCancelInvite() {
        FMLog.instance.info(TAG, "onRemoteCancelInvite")
        exit(13)
    }

    override fun onSelfEnterRtcRoomSuccess() {
        FMLog.instance.info(TAG, "onSelfEnterRtcRoomSuccess")
        callingLayout.onSelfEnterRtcRoomSuccess()
    }

    override fun onRtcDisconnect(errCode: Int) {
        FMLog.instance.info(TAG, "onRtcDisconnect $errCode")
        callingLayout.onRtcDisconnect(errCode)
        exit(6)
    }

    override fun sendGift(gift: GiftInfo) {
        FMLog.instance.info(TAG, "sendGift")
        viewModel.sendGiftMessage(gift)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowGiftEvent(event: RouteParams) {
        FMLog.instance.debug(TAG, "onShowGiftEvent $event")
        getGiftList(true, event.giftType, event.giftId, event.tabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notificationEvent(event: NotificationEvent) {
        FMLog.instance.debug(TAG, "NotificationEvent")
        startVideoService(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        // The values are resolved before super.onCreate. Each one takes the live engine first,
        // then the parked static value, and the config finally falls back to a default
        // CallConfigParam.
        val engine = CallEngineManager.getCurrentEngine() ?: engineStatic
        val enterParam = engine?.enterParam ?: enterParamStatic
        val config = engine?.callConfig ?: configParamStatic ?: CallConfigParam()

        super.onCreate(savedInstanceState)

        // Bails out before any listener, window flag or EventBus registration, so onDestroy finds
        // a null callEngine.
        if (enterParam == null) {
            hadCancel(enterParam, "param error")
            return
        }
        this.enterParam = enterParam
        //是否已经被取消
        if (RequestIdRegistry.containsRequest(enterParam.callParam.requestId)) {
            hadCancel(enterParam, "had cancel")
            return
        }

        // A new engine is created only when neither CallEngineManager nor show() supplied one.
        val callEngine = engine ?: CallEngineManager.createEngine(enterParam, config, getCallTypeName())
        // 通话任务是否已经被释放
        if (callEngine.engineState.hasRelease()) {
            hadCancel(enterParam, "callEngine is null or has release ${callEngine.engineState.hasRelease()}")
            return
        }
        this.callEngine = callEngine
        this.configParam = config

        callEngine.addListener(this)
        // The signalling service cache is cleared once the engine is accepted and before the page
        // is set up.
        CallSignallingService.clearCache()
        if (ScreenManager.needWakeUp()) {
            ScreenManager.wakeUpScreen()
        }
        if (ScreenManager.isKeyguardLocked()) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        }
        // From API 27 the activity methods replace the deprecated window flags for showing over
        // the lock screen and turning the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window?.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is applied only
        // for callType 0 and only while the app is not in the background.
        if (enterParam.callType == 0 && !AppEnvironment.isInBackground) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        setupCall(callEngine, enterParam, config)
        EventBus.getDefault().register(this)

        CallRuntime.setCallPageName(getCallTypeName())

        // Engine init runs after onCreate returns, in a message posted to customView. start is
        // passed so the log covers the whole gap.
        customView?.post {
            initCallEngineDelayed(callEngine, this, enterParam, start)
        }

        FMLog.instance.info(TAG, "onCreate duration7 ${System.currentTimeMillis() - start}")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion fields, unregisters from EventBus, releases the monitor manager and
        // detaches from the engine, so later engine callbacks no longer reach this page.
        reset()
        EventBus.getDefault().unregister(this)
        callMonitorManager.destroy()
        callEngine?.removeListener(this)
    }

    override fun onFirstVideoDataReceived(uid: Long) {
        FMLog.instance.info(TAG, "onFirstVideoDataReceived $uid")
        callingLayout.onFirstVideoDataReceived(uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.instance.info(TAG, "onLoginEvent ${event.loginType}")
        // loginType 2 ends the call with self=true, so the hang-up check is skipped.
        if (event.loginType == 2) {
            endCall(true)
        }
    }

    override fun onPause() {
        super.onPause()
        callingLayout.pauseBanner()
    }

    override fun onResume() {
        super.onResume()
        callEngine?.onResume()
        callingLayout.startBanner()
        // Banners are refreshed on resume only once the engine reports that the call has started.
        if (callEngine?.isCallStarted == true) {
            viewModel.getBannerList()
        }
    }

    override fun onStop() {
        super.onStop()
        FMLog.instance.debug(TAG, "onStop")
        // When leaving the screen without exiting, with no floating service bound, on a video
        // page: a visible permission dialog is dismissed instead of moving to float. Otherwise the
        // float is tried with showDialog=false, so no permission dialog appears while the user
        // leaves.
        if (!exit && !FloatCallWindowService.isBound && isVideoCallPage()) {
            if (floatWindowDialog?.isShowing == true) {
                floatWindowDialog?.dismiss()
            } else if (backstageDialog?.isShowing == true) {
                backstageDialog?.dismiss()
            } else {
                startVideoService()
            }
        }
    }

    override fun onCallStart() {
        FMLog.instance.info(TAG, "onCallStart")
        viewModel.getBannerList()
        callingLayout.onCallStart()
        enterParam?.let {
            // Once the call starts, the remote party's no-disturb entry is removed through
            // CallHelper.
            CallHelper.removeNoDisturb(it.remoteImId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeSuccessEvent(event: RechargeSuccessEvent) {
        FMLog.instance.debug(TAG, "rechargeSuccessEvent $event")
        viewModel.getBannerList()
    }

    override fun setVideoStatus(enable: Boolean) {
        FMLog.instance.info(TAG, "setVideoStatus $enable")
        applyVideoStatus(enable)
    }

    /**
     * Shared by setVideoStatus and outside callers. It updates the config mirror, the engine and
     * the layout in that order.
     */
    fun applyVideoStatus(enable: Boolean) {
        configParam.videoStatus = enable
        callEngine?.enableVideo(enable)
        callingLayout.setVideoState(enable)
    }

    override fun switchCamera() {
        FMLog.instance.info(TAG, "switchCamera")
        callEngine?.switchCamera()
    }

    override fun onRemoteReject() {
        FMLog.instance.info(TAG, "onRemoteReject")
        callingLayout.onCallEnd()
        exit(2)
    }

    override fun onRemoteBusy() {
        FMLog.instance.info(TAG, "onRemoteBusy")
        callingLayout.onCallEnd()
        exit(11)
    }

    override fun onButtonZoomOutClick() {
        FMLog.instance.info(TAG, "onButtonZoomOutClick")
        startVideoService(true)
    }

    fun showBackstagePermissionDialog() {
        // The dialog is built once and reused on later calls.
        if (backstageDialog == null) {
            val config = CommonDialogConfig(
                titleRes = R.string.permission_call_backstage_dialog_title,
                messageRes = R.string.permission_call_backstage_dialog_message,
                negativeButtonRes = R.string.permission_negative_button,
                positiveButtonRes = R.string.permission_positive_button
            )
            val listener = object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    // The positive button opens the background-permission settings screen.
                    BackstageDialogAction().openBackstageSettings(this@CallingBaseActivity)
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
            backstageDialog = CommonDialog(this, config, listener, "CallBackstageDialog")
        }
        backstageDialog?.let {
            it.showDialog()
        }
    }

    fun showFloatWindowPermissionDialog() {
        // Built lazily once, like backstageDialog.
        if (floatWindowDialog == null) {
            val config = CommonDialogConfig(
                titleRes = R.string.permission_float_window_title,
                messageRes = R.string.permission_float_window_message,
                negativeButtonRes = R.string.permission_negative_button,
                positiveButtonRes = R.string.permission_positive_button
            )
            val listener = object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    NotificationPermissionHelper.openOverlaySettings(this@CallingBaseActivity)
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
            floatWindowDialog =
                CommonDialog(this, config, listener, "CallFloatWindowPermissionDialog")
        }
        floatWindowDialog?.let {
            it.showDialog()
        }
    }

    fun startVideoService(showDialog: Boolean = false) {
        FMLog.instance.info(TAG, "startVideoService $showDialog, exit=$exit")
        // The checks run in a fixed order: a non-video page or an exiting page stops first, then
        // missing overlay permission, then the NotificationPermissionHelper.isGranted check. A
        // permission dialog is shown only when showDialog is true.
        if (!isVideoCallPage() || exit) {
            return
        }
        if (!NotificationPermissionHelper.isOverlayPermitted(this)) {
            if (showDialog) {
                showFloatWindowPermissionDialog()
            }
            return
        }
        if (!NotificationPermissionHelper.isGranted(this)) {
            if (showDialog) {
                showBackstagePermissionDialog()
            }
            return
        }
        // The layout is torn down before the engine starts the floating window. The page then
        // finishes without calling exit, so the exit flag stays false and popBottomActivity does
        // not run.
        callingLayout.onDestroy()
        callEngine?.startCallFloat(showDialog)
        finish()
    }

    fun joinRoom() {
        FMLog.instance.info(TAG, "doJoinRoom")
        callEngine?.joinSignallingRoom()
    }

    override fun onSelfEnterRtcRoomResult(result: Int, errorReason: String) {

        FMLog.instance.info(TAG, "onSelfEnterRtcRoomSuccess $result, $errorReason")
        callingLayout.onSelfEnterRtcRoomSuccess()
    }

    override fun onCreateRoomFailed(errCode: Int, errInfo: String) {
        FMLog.instance.info(TAG, "onCreateRoomFailed $errCode, $errInfo")
        callingLayout.onCreateRoomFailed(errCode, errInfo)
        exit(5)
    }

    fun selfCancelInvite() {
        FMLog.instance.info(TAG, "selfCancelInvite")
        // End stats are reported before the engine cancels the invite, and exit(7) closes the page
        // last.
        enterParam?.callParam?.let {
            CallStatsReporter.reportCallEnd(it)
        }
        callEngine?.selfCancelInvite()
        FMLog.instance.info(TAG, "selfCancelInvite1")
        exit(7)
    }

}
