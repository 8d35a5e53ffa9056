/*
 * Runs the fast-pair screen, where the user either starts pairing or waits to be paired, and a
 * matching call is then started from an EventBus event. A start tap goes through the call check,
 * the shared debounce and the permission check. It then asks the view model to start and swaps the
 * buttons for a cancel button with a spinning radar. The flags CallRuntime.fastCallPairing and
 * waitingFastCallPair decide whether back shows a cancel dialog and whether incoming pair events
 * are acted on. Every stop path ends in stopPairing, which cancels in the view model and restores
 * the idle UI from the cached pairInfo. EventBus registration in onCreate is matched by
 * unregistration in onDestroy.
 */
package com.teltador.melnolia.call.fastcallpair

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairInfoResp
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.databinding.FastCallPairActivityBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.melnolia.appbase.R.drawable as AppBaseDrawable
import com.teltador.melnolia.appbase.R.string as AppBaseString
import com.teltador.framework.ui.R.color as FrameworkColor

import app.common.ResourceUtils
import app.event.EnterCallingPageEvent
import app.account2.AccountModel
import app.router2.AppRouter
import app.ui.loadImageWithCallback
import app.ui.showHttpError
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import toast.ToastUtil
import util.ext.showToast
import app.statusbar.StatusBarConfig
import callevent.CancelFastCallPairEvent
import app.chat.ChatRouteEvent
import app.event.PairStatusEvent
import app.event.ReceiveFastCallPairCallEvent
import app.event.ReceiveFastCallPairEvent
import app.display.DimenUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 快速匹配页
 */
@Route(path = "/call/fastCallPair")
class FastCallPairActivity : BaseNativeActivity() {

    /**
     * Inflated lazily with no parent; createConfig hands its root to StatusBarConfig.
     */
    private val vb by lazy {
        FastCallPairActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * ViewModelProvider keyed to this activity, so all LiveData observed in initListener comes
     * from one view model instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[FastCallPairVM::class.java]
    }

    /**
     * Last server response seen by updateUi; resetUi reads it to decide what reappears. While
     * null, setVisibleIf gets false for both the wait button and the tag, so both stay hidden.
     */
    private var pairInfo: GetFastCallPairInfoResp? = null

    /**
     * Shared by the stop, wait and pair handlers. A tap on any of them within 1000 ms of a tap on
     * another is dropped too. For example, pair at t=5000 followed by cancel at t=5600 is ignored.
     */
    private var lastClickTime = 0L

    // 是否是从通话页回来需要刷新
    private var pendingRefresh = false

    /**
     * Lets startPairAnim and stopPairAnim be called repeatedly without restarting or
     * double-pausing the animator.
     */
    private var pairAnimRunning = false

    /**
     * Created on the first startPairAnim, then only paused and resumed, so the radar continues
     * from its last angle.
     */
    private var rotateAnim: ValueAnimator? = null

    //雷达旋转动画
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 2000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    // 返回按钮
    private fun onBackClick(view: View) {
        // When the dialog is shown, finishing waits for its positive button; otherwise the screen
        // closes at once.
        if (!showCancelDialog(true)) {
            finish()
        }
    }

    // 音乐按钮
    private fun onMusicClick(view: View) {
        //1.切换状态
        val newStatus = !CommonDBCache.getBoolean(R.string.db_fast_call_pair_music, true)
        CommonDBCache.put(R.string.db_fast_call_pair_music, newStatus)
        //2.更改ui
        refreshMusicIcon()
        //3.播放 or 停止
        if (newStatus) {
            // Turning music on while idle only saves the preference; playback starts only if a
            // pairing or waiting mode is active.
            if (CallRuntime.fastCallPairing || CallRuntime.waitingFastCallPair) {
                ControlMessage.playMusic()
            }
        } else {
            ControlMessage.stopMusic()
        }
    }

    //勿扰模式点击
    private fun onNoDisturbClick(view: View) {
        AppRouter.routeUrl("/setting/settingNoDisturb")
    }

    //匹配中-取消按钮
    private fun onStopClick(view: View) {
        // Debounce shared through lastClickTime; see the field.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        stopPairing()
    }

    //开启等待配对
    private fun onWaitPairClick(view: View) {
        if (CallRuntime.isInCall()) {
            ToastUtil.showResourceLong(AppBaseString.in_call_tips)
            return
        }
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // checkPermission returns true when the status is already "open", which starts
        // immediately. Otherwise the start is left to the callback, which starts only when it
        // reports true.
        if (checkPermission {
                if (it) {
                    startWaitingPair()
                }
            }) {
            startWaitingPair()
        }
    }

    private fun startWaitingPair() {
        // The request goes out first and the UI switches at once. A failure arrives later through
        // waitError, which puts the idle UI back.
        mViewModel.startWaitingPair()
        showCancelState(R.string.fast_call_pair_cancel_waiting)
    }

    //开启匹配
    private fun onPairClick(view: View) {
        if (CallRuntime.isInCall()) {
            ToastUtil.showResourceLong(AppBaseString.in_call_tips)
            return
        }
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        if (checkPermission {
                if (it) {
                    startPairing()
                }
            }) {
            startPairing()
        }
    }

    private fun startPairing() {
        // Same pattern as startWaitingPair, but a failure comes back through startError.
        mViewModel.startFastCallPairing()
        showCancelState(R.string.fast_call_pair_cancel_pairing)
    }

    //雷达旋转动画 update
    private fun onRotateUpdate(animation: ValueAnimator) {
        // Takes values 0..360 over 3000 ms with a linear interpolator, so the radar turns at 120
        // degrees per second.
        val value = animation.animatedValue as Float
        vb.radarImage.rotation = value
    }

    //停止匹配
    private fun stopPairing() {
        // Common end point for the stop button, onStop, the dialog and every cancelling event; it
        // may run several times in a row.
        mViewModel.cancelPair()
        resetUi()
    }

    //检查权限 已开启时直接返回true, 否则通过callback回调结果
    private fun checkPermission(callback: (Boolean) -> Unit): Boolean {
        // Passes request code 0 and compares the returned status string with "open".
        return PermissionHelper.handlePermissionStatus(
            this,
            0,
            onResult = callback
        ) == "open"
    }

    //更新ui
    private fun updateUi(resp: GetFastCallPairInfoResp) {
        pairInfo = resp
        // With the wait button visible, the start button gets a 7dp start margin and a 24dp end
        // margin so it sits beside it. Without it, 70dp on both sides centres it. The params are
        // set back to apply the change.
        val initParam = vb.startPairLayout.layoutParams as ViewGroup.MarginLayoutParams
        if (resp.waitingPairBtnVisible == 1) {
            vb.waitPairLayout.setVisible()
            //改下init View的left和right边距
            initParam.marginStart = DimenUtil.dp2px(7)
            initParam.marginEnd = DimenUtil.dp2px(24)
        } else {
            //改下init View的left和right边距
            val margin = DimenUtil.dp2px(70)
            initParam.marginStart = margin
            initParam.marginEnd = margin
            vb.waitPairLayout.setGone()
        }
        vb.startPairLayout.layoutParams = initParam
        //pair info
        if (resp.startPairBtnPrice.isNullOrEmpty()) {
            vb.pairPriceText.setGone()
        } else {
            vb.pairPriceText.setVisible()
            vb.pairPriceText.text = resp.startPairBtnPrice
        }
        //tag
        if (resp.startPairBtnTag.isNullOrEmpty()) {
            vb.tagText.setGone()
        } else {
            vb.tagText.setVisible()
            vb.tagText.text = resp.startPairBtnTag
        }
    }

    //刷新下音乐按钮icon ui
    private fun refreshMusicIcon() {
        vb.musicButton.setImageResource(
            if (CommonDBCache.getBoolean(R.string.db_fast_call_pair_music, true)) {
                R.drawable.fast_call_pair_icon_music_on
            } else {
                R.drawable.fast_call_pair_icon_music_off
            }
        )
    }

    //处理请求错误
    private fun handleRequestError(error: HttpErrorRsp?) {
        // Code 408 opens coin recharge with source "fast_call_pair". It then still falls into the
        // branch below, so the error is also shown.
        if (error != null && error.code == 408) {
            Axis.getService(IPayApiService::class.java).toCoinRechargeActivity(this, "fast_call_pair", null, null)
        }
        // Auth codes get the auth dialog with the server message, or the common auth string when
        // the message is null. All other errors, including null, go to showHttpError.
        if (error != null && AuthUtil.isAuthCode(error.code)) {
            AuthUtil.showAuthDialog(
                this, "", error.message ?: ResourceUtils.getString(AppBaseString.common_user_auth_error_tips), error.code
            )
        } else {
            showHttpError(error)
        }
    }

    //切换取消匹配ui
    private fun showCancelState(@StringRes cancelTextRes: Int) {
        //start anim
        startPairAnim()
        //refresh view
        vb.startPairLayout.setGone()
        // Hides both start buttons and the tag so only cancel can be tapped while a mode runs;
        // resetUi undoes each of these.
        vb.waitPairLayout.setGone()
        vb.cancelButton.setVisible()
        vb.tagText.setGone()
        //cancel text
        vb.cancelButton.setText(cancelTextRes)
    }


    //恢复ui状态
    private fun resetUi() {
        // Restores the buttons from pairInfo rather than showing everything, so a wait button the
        // server turned off stays hidden.
        FMLog.debug(TAG, "onStopPairing")
        stopPairAnim()
        vb.startPairLayout.setVisible()
        vb.waitPairLayout.setVisibleIf(pairInfo?.waitingPairBtnVisible == 1)
        vb.tagText.setVisibleIf(!pairInfo?.startPairBtnTag.isNullOrEmpty())
        vb.cancelButton.setGone()
        //确保停止播放
        ControlMessage.stopMusic()
    }

    //展示停止弹框
    private fun showCancelDialog(finish: Boolean, push: String? = null): Boolean {
        // Returns false without a dialog when neither mode is active. It returns true once the
        // dialog is shown so callers skip their own finish or back. When both flags are set, the
        // pairing message wins.
        val isPairing = CallRuntime.fastCallPairing
        val isWaiting = CallRuntime.waitingFastCallPair
        FMLog.debug(TAG, "showCancelDialog $isPairing, $isWaiting")
        if (!isPairing && !isWaiting) {
            return false
        }
        val dialogConfig = CommonDialogConfig(
            messageRes = if (isPairing) {
                AppBaseString.fast_call_pair_cancel_pairing_dialog_title
            } else {
                AppBaseString.fast_call_pair_cancel_waiting_dialog_title
            },
            negativeButtonRes = AppBaseString.fast_call_pair_cancel_dialog_neg,
            positiveButtonRes = AppBaseString.fast_call_pair_cancel_dialog_pos
        )
        // Positive dismisses, stops, optionally finishes, then routes to push, which is null for
        // the back paths.
        val listener = object : CommonDialog.OnDialogClickListener {
            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                stopPairing()
                if (finish) {
                    finish()
                }
                AppRouter.routeUrl(push)
            }

            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }
        }
        // The string passed here is the dialog's tag.
        val dialog = CommonDialog(this, dialogConfig, listener, "cancelFastCallPairDialog")
        dialog.show()
        return true
    }

    override fun createConfig(): StatusBarConfig {
        // Transparent status bar without fitsSystemWindows, so the layout draws under it.
        val config = StatusBarConfig(rootView = vb.root)
        config.setFitsSystemWindows(false)
        config.setStatusBarColor(FrameworkColor.color_transparent)
        return config
    }


    override fun interceptBack(backKeyPressed: Boolean): Boolean {
        // Returning true when the dialog appears consumes the back press; with no active mode,
        // back proceeds normally.
        return showCancelDialog(true)
    }

    override fun onStop() {
        // Any time the screen stops being visible, whether from another activity or going home, an
        // active mode is cancelled and the UI reset.
        super.onStop()
        stopPairing()
    }

    override fun onResume() {
        super.onResume()
        // Set by onEnterCallingPageEvent, so info is fetched once when returning from a call, then
        // the flag is cleared.
        if (pendingRefresh) {
            pendingRefresh = false
            mViewModel.getFastCallPairInfo()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Both global flags are cleared so no later event treats this screen as still pairing or
        // waiting.
        CallRuntime.setFastCallPairing(false)
        CallRuntime.setWaitingFastCallPair(false)
        rotateAnim?.let {
            // The animator is paused and dropped; a new one would be made by startPairAnim.
            it.pause()
            rotateAnim = null
        }
        super.onDestroy()
    }

    private fun startPairAnim() {
        FMLog.debug(TAG, "startPairAnim $pairAnimRunning")
        if (pairAnimRunning) {
            return
        }
        pairAnimRunning = true
        // The first start creates and starts the animator; later starts resume it.
        if (rotateAnim == null) {
            rotateAnim = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 3000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    onRotateUpdate(it)
                }
                start()
            }
        } else {
            rotateAnim?.resume()
        }
    }

    private fun stopPairAnim() {
        FMLog.debug(TAG, "stopPairAnim $pairAnimRunning")
        // Only acts after a start, so resetUi on an idle screen changes nothing here.
        if (pairAnimRunning) {
            rotateAnim?.pause()
            pairAnimRunning = false
        }
    }

    override fun initListener() {
        vb.backButton.setOnClickListener {
            onBackClick(it)
        }
        vb.musicButton.setOnClickListener {
            onMusicClick(it)
        }
        vb.settingButton.setOnClickListener {
            onNoDisturbClick(it)
        }
        vb.cancelButton.setOnClickListener {
            onStopClick(it)
        }
        vb.waitPairLayout.setOnClickListener {
            onWaitPairClick(it)
        }
        vb.startPairLayout.setOnClickListener {
            onPairClick(it)
        }
        // startError and waitError are handled the same way: an error result resets to idle, then
        // handleRequestError shows it.
        mViewModel.startError.observe(this) { apiResp ->
            if (apiResp.isError()) {
                resetUi()
                handleRequestError(apiResp.error())
            }
        }
        mViewModel.waitError.observe(this) { apiResp ->
            if (apiResp.isError()) {
                resetUi()
                handleRequestError(apiResp.error())
            }
        }
        // Any emission shows fast_call_pair_pairing_timeout_tips and returns to idle.
        mViewModel.pairSuccess.observe(this) {
            ToastUtil.showResourceLong(R.string.fast_call_pair_pairing_timeout_tips)
            resetUi()
        }
        mViewModel.pairInfo.observe(this) { response ->
            hideLoading()
            when (response) {
                is ApiResult.ApiError -> {
                    showToast(response.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    response.data.data?.let {
                        updateUi(it)
                    }
                }
            }
        }
        // Transport-level failures of the info request go through the same error handling as the
        // start requests.
        mViewModel.infoError.observe(this) {
            hideLoading()
            handleRequestError(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loading covers the first info request; the avatar and music icon are filled in without
        // waiting for it.
        showLoading()
        mViewModel.getFastCallPairInfo()
        //init view
        loadImageWithCallback(
            view = vb.avatarImage, url = AccountModel.userInfo?.avatar, placeholder = AppBaseDrawable.shape_user_avatar_default_bg, callback = null
        )
        refreshMusicIcon()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. The screen is also kept on while this
        // activity is shown.
        EventBus.getDefault().register(this)
        //keep screen on
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCallEvent(event: PairStatusEvent) {
        val status = event.status
        // Only statuses 0 and 1 stop the current mode; other values are ignored.
        if (status == 0 || status == 1) {
            stopPairing()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterCallingPageEvent(event: EnterCallingPageEvent) {
        FMLog.info(TAG, "onEnterCallingPageEvent")
        // Marks a refresh for onResume before stopping, so the info is reloaded after the call
        // ends.
        pendingRefresh = true
        stopPairing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFastCallPairCall(event: ReceiveFastCallPairCallEvent) {
        FMLog.info(TAG, "onReceiveFastCallPairCall ${event.callParam}, pairing=${CallRuntime.fastCallPairing}")
        // Only acted on in pairing mode; the mode is stopped before joining the call with the
        // event's parameters.
        if (!CallRuntime.fastCallPairing) {
            return
        }
        stopPairing()
        val enterCallParam = EnterCallParam.fromEvent(event)
        Axis.getService(ICallApiService::class.java)?.joinCall(this, enterCallParam, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFastCallPair(event: ReceiveFastCallPairEvent) {
        FMLog.info(TAG, "onReceiveFastCallPair ${event.callPair}, waiting=${CallRuntime.waitingFastCallPair}")
        // Only acted on in waiting mode; a call to the paired uid and imAccId is created with
        // source "fast_call_pair".
        if (!CallRuntime.waitingFastCallPair) {
            return
        }
        stopPairing()
        val callParam = CreateOrAnswerCallParam(
            "fast_call_pair",
            event.callPair.uid,
            event.callPair.imAccId,
            0,
            5,
            0
        )
        Axis.getService(ICallApiService::class.java).createCallParam(this, callParam)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelFastCallPairEvent(event: CancelFastCallPairEvent) {
        // Cancels the active mode without a dialog.
        FMLog.info(TAG, "onCancelFastCallPairEvent")
        stopPairing()
        stopPairing()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCancelFastCallPairDialogEvent(event: ChatRouteEvent) {
        FMLog.info(TAG, "onShowCancelFastCallPairDialogEvent ${event.routeUrl}")
        // If no mode is active, the dialog is not shown and routeUrl is not followed here. After a
        // positive click, the screen finishes and then routes to it.
        showCancelDialog(true, event.routeUrl)
    }

    companion object {
        private const val TAG = "FastCallPairActivity"
    }

}
