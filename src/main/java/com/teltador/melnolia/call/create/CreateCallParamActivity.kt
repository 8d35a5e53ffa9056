/*
 * Validates the incoming call parameter, checks call permissions, asks the view model to create a
 * call on the server, and then either opens the calling screen or handles the failure. initData
 * reads and checks the "param" extra. PermissionHelper then either starts creation at once or
 * leaves it to its callback. The observer registered in initListener handles the result. Dialogs
 * raised while this screen is finishing are attached to the activity below it through
 * ActivityStack. CallRuntime's create-room flag is true from onCreate until onDestroy.
 */
package com.teltador.melnolia.call.create

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStack
import app.common.ResourceUtils
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.call.statistics.CallStatisticsManager
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.startcall.StartCallActivity
import com.teltador.melnolia.call.databinding.CreateCallParamActivityBinding
import com.teltador.melnolia.pay.api.IPayApiService
import androidx.core.content.IntentCompat
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import util.ext.showToast

class CreateCallParamActivity : BaseNativeActivity(), BizCallListener {

    companion object {
        private const val TAG = "CreateCallParamActivity"
    }

    /**
     * Set in initData only after validation. The permission callback, the observer, startCall and
     * startPay all read it, and reading it before it is set throws.
     */
    private lateinit var mParam: CreateOrAnswerCallParam

    /**
     * Inflated without a parent; its root is handed to StatusBarConfig in createConfig.
     */
    private val binding by lazy {
        CreateCallParamActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * ViewModelProvider(this) ties the view model to this activity, so the resultLiveData observed
     * in initListener is the one createCallParam writes to.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CreateCallParamVM::class.java]
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(root = binding.root).apply {
            backgroundColor = ResourceUtils.getColor(R.color.create_call_bg_color)
            statusBarColor = ResourceUtils.getColor(com.teltador.framework.ui.R.color.color_transparent)
            statusBarDarkFont = false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra, or one whose isInvalid() returns true, ends the activity through
        // exitWithParamError before mParam is assigned.
        val intentParam = IntentCompat.getParcelableExtra(intent, "param", CreateOrAnswerCallParam::class.java)
        FMLog.info(TAG, "initData param=$intentParam")
        val param = intentParam
            ?.takeIf { !it.isInvalid() }
            ?: return exitWithParamError()

        mParam = param

        // The returned status string is acted on right away, while the lambda reacts to a grant or
        // refusal reported later through the callback.
        val result = PermissionHelper.handlePermissionStatus(
            activity = this,
            callType = param.callType,
            showRejectDialog = true
        ) { isOpen ->
            if (isOpen) {
                checkCreateOrJoin()
            } else {
                // On refusal in the callback, a statistics event with key 21 is reported for
                // callers and 22 otherwise. The screen then closes and the reject tip for the call
                // type is toasted.
                if (mParam.isCaller()) {
                    CallStatisticsManager.onEventKey(21, false)
                } else {
                    CallStatisticsManager.onEventKey(22, false)
                }
                finish()
                showPermissionMessage()
            }
        }
        // Any status other than "open" reports a statistics event keyed by role: 2 when role is 0,
        // 14 otherwise.
        when(result){
            "open" -> {
                checkCreateOrJoin()
            }
            else -> {
                if (param.role==0) {
                    CallStatisticsManager.onEventKey(2, false)
                }else{
                    CallStatisticsManager.onEventKey(14, false)
                }
                // Only "reject" closes the screen here and shows the warning dialog on the
                // activity at index -2, since this one is finishing. Other statuses keep the
                // screen open and leave the outcome to the callback.
                if (result == "reject") {
                    finish()
                    ActivityStack.getActivityAt(-2)?.let {
                        val permissionRequestData =
                            PermissionHelper.getRequestData(callType = param.callType)
                        PermissionHelper.showPermissionWarnDialog(
                            activity = it,
                            permissionTitle = permissionRequestData.titleRes,
                            permissionMsg = permissionRequestData.messageRes
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallRuntime.setCreateRoomParam(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallRuntime.setCreateRoomParam(false)
    }

    override fun initListener() {
        // Each posted result first hides the loading indicator shown by checkCreateOrJoin.
        viewModel.resultLiveData.observe(this, FunctionObserver { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    // Errors close the screen first. Code 408 opens the coin purchase dialog and
                    // still toasts the message. Code 30016 shows the location dialog and returns
                    // without a toast. Any other code only toasts.
                    finish()
                    if (result.error.code == 408) {
                        startPay()
                    }else if(result.error.code == 30016){
                        showLocationPermissionDialog(result.error.message)
                        return@FunctionObserver
                    }
                    showToast(result.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    // 请求数据成功的操作
                    val data = result.data.data
                    // A success with a null payload, or one whose isTimedOut() is true, closes the
                    // screen without starting the call.
                    if (data == null) {
                        finish()
                        return@FunctionObserver
                    }
                    if (data.isTimedOut()) {
                        finish()
                        return@FunctionObserver
                    }
                    // The server-issued call parameters must be stored before startCall converts
                    // mParam into an EnterCallParam.
                    mParam.callParam = data
                    startCall()
                    finish()
                }

                else -> {}
            }
        })
    }

    /**
     * Builds the entry parameters from mParam, which already carries callParam. It then opens
     * StartCallActivity with a default CallConfigParam, sound on and vibration off.
     */
    private fun startCall() {
        val param = EnterCallParam.fromCreateOrAnswerParam(mParam)
        FMLog.info(TAG, "startCall ${param.callId}")
        val configParam = CallConfigParam()
        CallingBaseActivity.show(
            this,
            StartCallActivity::class.java,
            param,
            configParam,
            sound = true,
            vibrate = false
        )
    }

    private fun startPay() {
        val remoteImId = mParam.remoteImId
        val from = mParam.from
        // Returns without a dialog when the top activity, or the one below it, is missing or is
        // not a BaseActivity.
        val activity = ActivityStack.currentActivity as? BaseActivity ?: return
        // 当前页面在栈顶时，改用上一个页面拉起支付
        val currentActivity = if (activity == this) {
            ActivityStack.getActivityAt(-2) as? BaseActivity ?: return
        } else {
            activity
        }
        // The purchase dialog receives the call's from value and remote IM id.
        Axis.getService(IPayApiService::class.java)
            .showCoinPurchaseDialog(currentActivity, from, remoteImId, null, false)
    }

    /**
     * Shows the loading indicator, which the observer hides when the result arrives, and sends
     * mParam's fields to the view model.
     */
    private fun checkCreateOrJoin() {
        FMLog.info(TAG, "${::checkCreateOrJoin.name}")
        showLoading()
        viewModel.createCallParam(
            callType = mParam.callType,
            remoteUid = mParam.remoteUid,
            remoteImId = mParam.remoteImId,
            roomSource = mParam.roomSource,
            from = mParam.from,
            pairId = mParam.pairId
        )
    }

    /**
     * Closes the screen and shows a generic parameter-error toast. Its Unit result lets initData
     * use it in an elvis return.
     */
    private fun exitWithParamError() {
        FMLog.info(TAG, "${::exitWithParamError.name}")
        finish()
        ToastUtil.showResourceLong(com.teltador.framework.ui.R.string.common_param_error)
    }


    private fun showPermissionMessage() {
        ToastUtil.showResourceLong(
            PermissionHelper.getRejectTipsRes(callType = mParam.callType)
        )
    }

    override fun interceptBack(isKeyBack: Boolean): Boolean {
        return true
    }


    private fun showLocationPermissionDialog(message: String?){
        // Both the server message (an empty string when it is null) and a fixed message resource
        // are passed to CommonDialogConfig.
        val config = CommonDialogConfig(
            message = message ?: "",
            messageRes = R.string.call_location_permission_dialog_message,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel,
            positiveButtonRes = com.teltador.melnolia.appbase.R.string.start_now,
        )
        val listener = PermissionDialogListener()
        // No dialog appears if no activity is on top. The positive button records the location
        // setting through PermissionDialogListener.
        val activity = ActivityStack.currentActivity?:return
        showCommonDialog(
            activity = activity,
            config = config,
            listener = listener,
            tag = "EnableNearbyDialog"
        )
    }
    private fun showCommonDialog(activity:Activity, config: CommonDialogConfig, listener: CommonDialog.OnDialogClickListener?=null, tag:String?=null){
        // A top-of-stack match with this finishing screen is swapped for the activity at index -2,
        // and the dialog is skipped if there is none. A null listener falls back to
        // PermissionDialogListener, and a null tag falls back to an empty string.
        val realActivity = if (activity == this) {
            ActivityStack.getActivityAt(-2) ?: return
        } else {
            activity
        }
        CommonDialog(realActivity, config, listener ?: PermissionDialogListener(), tag ?: "").show()
    }


}
