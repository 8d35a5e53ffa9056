/*
 * Runs the logic behind an active call screen. start stores the call parameters and registers an
 * IM message observer plus a custom-notification observer for types 3, 10 and 25; onCleared
 * removes both, but only if start ran. Incoming gifts and notifications for the call's remote IM
 * id become LiveData updates or dialogs on the current activity. Gift sending, gift-message
 * sending, banner loading and the hang-up check all read the stored enterParam, returning early or
 * passing nulls when it is missing. The nested listener classes carry dialog clicks and IM send
 * results back into this ViewModel.
 */
package com.teltador.melnolia.call.calling.base

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.activity.ActivityStack
import app.banner.BannerEntity
import app.result.ResultCallback
import app.chat.setGiftPlayed
import app.common.GsonUtil
import event.ImMessageEvent
import org.greenrobot.eventbus.EventBus
import app.giftdata.ChatSendRecord
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.im.ImMessageBuilder
import stat.CallStat
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.attachment.GiftAttachment
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfFreeCallWillDeductionRemind
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.call.R
import com.teltador.melnolia.mix.api.gift.IGiftApiService
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.network.respon.HttpErrorRsp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

class CallingVM(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until start; every reader either returns early or passes the null value on.
     */
    private var enterParam: EnterCallParam? = null

    var configParam: CallConfigParam? = null
        private set

    /**
     * Set by start so that onCleared only unregisters observers that were actually registered.
     */
    private var observing = false


    /**
     * The same array is passed when registering in start and when removing in onCleared, so the
     * two calls stay symmetric; types 3 and 25 become dialogs and any other delivered type goes to
     * imNtfLiveData.
     */
    private val ntfTypes = intArrayOf(3, 10, 25)

    private val mADRepositories by lazy {
        ADRepositories()
    }

    val httpErrorLiveData = MutableLiveData<HttpErrorRsp>()

    val sendGiftResultLiveData = MutableLiveData<ChatSendRecord?>()

    val giftInfoLiveData = MutableLiveData<GiftInfo?>()

    val bannerListLiveData = MutableLiveData<List<BannerEntity>>()

    val imNtfLiveData = MutableLiveData<ImCustomNtfContent>()

    /**
     * A whole batch is ignored while CallRuntime reports the call float as active. Otherwise only
     * messages whose sessionId equals the remote IM id are kept. Each gift attachment among them
     * posts its GiftInfo and is marked as played.
     */
    private val receiveMessageObserver = Observer { messages: List<IMMessage>? ->
        val callFloatActive = CallRuntime.isCallFloat()
        FMLog.debug(TAG,"receive msg callFloat=$callFloatActive, size=${messages?.size}")
        if (callFloatActive) return@Observer
        val currentSessionMessages = messages?.filter {
            it.sessionId == enterParam?.remoteImId
        }
        currentSessionMessages?.forEach {
            when (val attachment = it.attachment) {
                is GiftAttachment -> {
                    giftInfoLiveData.value = attachment.giftInfo
                    it.setGiftPlayed(true)
                }
            }
        }
    }

    private val imNotificationListener = object : ImCustomNotificationObserver {
        override fun onNotificationReceived(ntf: ImCustomNotification) {
            FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
            // Notifications belonging to any other session are dropped before parsing.
            if (ntf.sessionId != enterParam?.remoteImId) return
            when (val content = ntf.getParsedContent()) {
                // Content that cannot be parsed is silently ignored.
                null -> { }
                else -> when (content.type) {
                    // balance warning
                    3 -> {
                        // The dialog appears only if an activity is currently on the stack;
                        // otherwise the warning is lost.
                        ActivityStack.instance.currentActivity ?.run {
                            showBalanceWarnDialog(this, content)
                        }
                    }
                    // free call will be deducted
                    25 -> {
                        // The raw ntfJson is parsed a second time into the remind type. The dialog
                        // is shown only when its cname matches this call's callId. A failed parse
                        // (null) and a mismatch both end in the same error log.
                        val remind =
                            GsonUtil.fromJson(content.ntfJson, IMNtfFreeCallWillDeductionRemind::class.java)
                        if (remind != null && remind.cname == enterParam?.callId) {
                            ActivityStack.instance.currentActivity ?.run {
                                showFreeCallDeductionRemind(this, remind)
                            }
                        } else {
                            FMLog.error(TAG, "deduction remind cname not equal")
                        }
                    }
                    else -> {
                        imNtfLiveData.value = content
                    }
                }
            }
        }
    }

    /**
     * Must run before the other methods, since they all depend on enterParam. Calling it again
     * replaces the parameters and registers the same observer instances once more.
     */
    fun start(enterParam: EnterCallParam, configParam: CallConfigParam) {
        this.enterParam = enterParam
        this.configParam = configParam
        observing = true
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, true)
        ImClient.addObservers(ntfTypes, imNotificationListener)
    }

    /**
     * If any of the four enterParam fields is null, no dialog is shown. The positive button opens
     * the purchase flow through PurchaseDialogListener.
     */
    private fun showBalanceWarnDialog(activity: Activity, content: ImCustomNtfContent) {
        val role = enterParam?.role ?: return
        val callType = enterParam?.callType ?: return
        val from = enterParam?.from ?: return
        val remoteImId = enterParam?.remoteImId ?: return
        val config = CommonDialogConfig(
            title = content.title,
            message = content.message,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel,
            positiveButtonRes = com.teltador.melnolia.appbase.R.string.go_and_purchase
        )
        val listener = PurchaseDialogListener(role, callType, from, remoteImId, this@CallingVM)
        CommonDialog(activity, config, listener, "CallBalanceWarnDialog").show()
    }

    /**
     * Uses the server-supplied title, message and button text; the only action is dismissing the
     * dialog.
     */
    private fun showFreeCallDeductionRemind(activity: Activity, remind: IMNtfFreeCallWillDeductionRemind) {
        val config = CommonDialogConfig(
            title = remind.title,
            message = remind.message,
            positiveButton = remind.button
        )
        val listener = DismissDialogListener()
        CommonDialog(activity, config, listener, "FreeCallDeductionRemind").show()
    }

    /**
     * The first argument is 4 when callType is 0 and 8 otherwise, including when callParam is
     * null. For example, callType 1 sends 8. The remote IM id is sent as cname.
     */
    fun sendGift(updateGiftImg: Boolean, giftCount: Int?, giftPrice: Long?, giftType: Int) {
        val isVideo = if (enterParam?.callParam?.callType == 0) 4 else 8
        val remoteUid = enterParam?.remoteUid ?: return
        val cname = enterParam?.remoteImId ?: return
        val listener = object : ResultCallback<ChatSendRecord?> {
            override fun onResult(data: ChatSendRecord?, error: HttpErrorRsp?) {
                // A null record counts as failure, and the error is posted even if it is itself
                // null. On success, the caller's count, price and type are copied onto the record
                // before it is posted.
                if (data == null) {
                    httpErrorLiveData.value = error
                } else {
                    data.giftCount = giftCount
                    data.giftPrice = giftPrice
                    data.giftType = giftType
                    sendGiftResultLiveData.value = data
                }
            }
        }
        Axis.getService(IGiftApiService::class.java)
            ?.sendGift(isVideo, remoteUid, cname, updateGiftImg = updateGiftImg, callback = listener)
    }

    /**
     * The event is posted before the send so local observers see the message at once. The actual
     * send result reaches giftInfoLiveData through GiftSendCallback.
     */
    fun sendGiftMessage(gift: GiftInfo) {
        val cname = enterParam?.remoteImId ?: return
        val callback = GiftSendCallback(gift, this)
        val message =
            ImMessageBuilder.createGiftMessage(cname, gift = gift)
        EventBus.getDefault().post(ImMessageEvent(message))
        ImClient.sendMessage(message, false, false, callback = callback)
    }

    /**
     * Uses page type 2 and passes remoteUid and remoteImId even when they are null. Only a success
     * with non-null data updates the LiveData; errors are ignored. The cast to JBResponse is
     * unchecked.
     */
    fun getBannerList() {
        viewModelScope.launch {
            val pageType = 2
            val remoteUid = enterParam?.remoteUid
            val remoteImId = enterParam?.remoteImId
            val resp = mADRepositories.getBannerList(pageType, remoteUid, remoteImId)
            if (resp is ApiResult.ApiSuccess<*>) {
                val banners = (resp.data as JBResponse<List<BannerEntity>>).data
                if (banners != null) {
                    bannerListLiveData.value = banners
                }
            }
        }
    }

    /**
     * Unregisters with the same observer instance and type array used in start.
     */
    override fun onCleared() {
        if (observing) {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(receiveMessageObserver, false)
            ImClient.removeObservers(ntfTypes, imNotificationListener)
        }
    }

    /**
     * Calls result(true) at once if the current account is the payer, or if the whole seconds of
     * waitTime reach the reminder threshold. With a threshold of 60, a waitTime of 59999 ms gives
     * 59, so the dialog is shown; 60000 gives 60, so the answer is true. A missing threshold
     * becomes 0, so the answer is always true.
     */
    fun checkHangUpReminder(context: Context,waitTime:Long,result:(Boolean)->Unit) {
        val hangUpReminderTime = enterParam?.callParam?.hangUpReminderTime?:0
        val isPayer = (enterParam?.callParam?.payUid == AccountManager.uid)
        if(isPayer||(hangUpReminderTime<=(waitTime / 1000)))result(true)
        else{
            val config = CommonDialogConfig(
                titleRes = R.string.call_no_profit_hang_up_dialog_title,
                message = context.getString(R.string.call_no_profit_hang_up_dialog_message, hangUpReminderTime),
                negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel,
                positiveButtonRes = R.string.call_no_profit_hang_up_dialog_positive
            )
            // The confirmation dialog answers through DialogResultCallback: the positive button
            // gives true, the negative button gives false.
            CommonDialog(context, config, DialogResultCallback(result), "CallFloatWindowPermissionDialog").show()
        }
    }

    companion object {

        private const val TAG = "CallingVM"

    }

    /**
     * Dismisses the dialog before invoking the callback, so the caller can act without the dialog
     * still showing.
     */
    class DialogResultCallback(private val callback: (Boolean) -> Unit):
        CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            callback.invoke(false)
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            callback.invoke(true)
        }
    }


    /**
     * On success, flags the gift as sent by this user and posts it. On failure or exception, posts
     * null so observers can clear any pending gift state.
     */
    class GiftSendCallback(
        private val gift: GiftInfo,
        private val vm: CallingVM
    ) : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            gift.isSendBySelf = true
            vm.giftInfoLiveData.value = gift
        }

        override fun onFailed(code: Int) {
            vm.giftInfoLiveData.value = null
        }

        override fun onException(exception: Throwable?) {
            vm.giftInfoLiveData.value = null
        }
    }

    /**
     * Captures the call fields when the dialog is built, but reads callId from the ViewModel at
     * click time.
     */
    class PurchaseDialogListener(
        private val role: Int,
        private val callType: Int,
        private val from: String,
        private val remoteImId: String,
        private val vm: CallingVM
    ) : CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            CallStat.report(role, callType)
            // The stat is reported even when the purchase dialog cannot open because the current
            // activity is not a BaseActivity.
            val activity = ActivityStack.instance.currentActivity as? BaseActivity ?: return
            val service = Axis.getService(IPayApiService::class.java)
            service.showCoinPurchaseDialog(activity, from, remoteImId, vm.enterParam?.callId, false)
        }

        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Only the positive click is handled, by dismissing the dialog.
     */
    class DismissDialogListener : CommonDialog.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }


}
