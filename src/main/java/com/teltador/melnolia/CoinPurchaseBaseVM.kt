/*
 * Runs the coin purchase flow: it loads recharge goods and pay channels into LiveData, places
 * unified orders through the repository, and hands each returned order to the WeChat or Alipay
 * client or opens a WeChat mini program. Every payment outcome, whether from an SDK callback or a
 * recharge callback body, goes through onPayResult, which refreshes cash data, posts a
 * GetCoinResultEvent and publishes a PayResult. A failed payment refetches the channel list
 * instead. A WeChat order waits in pendingOrder, and resume queues a delayed main-thread status
 * check that publishes success or re-emits the order through orderLiveData. initParam should run
 * before ordering because from, targetImId and cname go into every order request, and setDestroy
 * makes onPayUnifiedOrderSuccess drop results until resume.
 */
package com.teltador.melnolia

import android.app.Activity
import android.app.Dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialog.OnDialogClickListener
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2Data
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2Ext
import com.teltador.melnolia.pay.api.IPayApiService

import app.event.EventPoster
import event.GetCoinResultEvent

import app.pay.PayResult
import app.pay.UnifiedAliPayClient
import app.pay.WxPayClient

import payment.RechargeCallback
import app.wxpay.WxPayResponse

import app.im.ImCustomNotificationObserver
import app.im.ImClient

import app.common.GsonUtil
import app.common.ResourceUtils

import app.ui.showDialog

import app.account.AccountManager

import app.activity.ActivityStack

import app.wechat.WeChatLauncher

import toast.ToastUtil

import util.ext.isNotBlank

import kotlinx.coroutines.launch

import net.zalrelor.base.api.pay.EOrderStatus
import net.zalrelor.base.api.pay.ERechargeConfigType
import net.zalrelor.base.api.pay.ERechargeType
import net.zalrelor.base.api.pay.ERetCode
import net.zalrelor.base.api.pay.GetRechargeConfigRsp
import net.zalrelor.base.api.pay.RechargeItem

open class CoinPurchaseBaseVM : ViewModel() {

    /**
     * Lazily built repository that backs every network call here: goods, channels, unified orders
     * and order status.
     */
    val mPayRepo by lazy { PayRepositories() }
    private val mWxPayClient by lazy { WxPayClient() }
    private val mAliPayClient by lazy { UnifiedAliPayClient() }

    /**
     * Set from the chosen channel before an order is placed, and read by checkOrder when it
     * queries status, so a status query always uses the channel of the latest order.
     */
    var channelId = 0
        private set
    /**
     * from, cname and targetImId change only through initParam and are forwarded with each order;
     * from also decides isVideoOrAudioCall.
     */
    var from: String = ""
        private set
    var cname: String = ""
        private set
    var targetImId: String = ""
        private set
    /**
     * Sent to getRechargeGoodsList to pick which goods configuration to load; defaults to the
     * normal type.
     */
    var rechargeConfigType = ERechargeConfigType.RCT_NORMAL.value
        private set
    /**
     * 用于微信订单的定时查询
     */
    private var pendingOrder: PayUnifiedRespV2? = null
    /**
     * Set by setDestroy and cleared by resume; while true, onPayUnifiedOrderSuccess returns before
     * any payment client is started.
     */
    private var destroyed = false

    val rechargeConfigLiveData = MutableLiveData<ApiResult<GetRechargeConfigRsp>>()
    /**
     * Posted to the main thread by resume; it runs a foreground check for the pending order and
     * then clears pendingOrder, so each stored order is checked once. If the order has no tradeNo,
     * nothing runs and pendingOrder is kept.
     */
    private val checkOrderTask = Runnable {
        FMLog.instance.debug("CoinPurchaseBaseVM","CheckOrderTask ${pendingOrder?.data?.tradeNo}")
        pendingOrder?.data?.tradeNo?.let {
            checkOrder(it, false, pendingOrder)
            pendingOrder = null
        }
    }

    val dialogLiveData = MutableLiveData<CommonDialogConfig>()
    /**
     * Receives the order back whenever a foreground check cannot confirm success: on a query
     * error, a non-success status, or a result that is missing or not OK.
     */
    val orderLiveData = MutableLiveData<PayUnifiedRespV2>()
    val payResultLiveData = MutableLiveData<PayResult>()
    val payChannelListLiveData = MutableLiveData<ApiResult<JBResponse<PayChannelListResp>>>()


    /**
     * onCleared removes this observer under key 18.
     */
    private val imListener: ImCustomNotificationObserver = ImCustomListener()

    private inner class ImCustomListener : ImCustomNotificationObserver {
        // Only a parsed notification of type 18 triggers a goods reload; an unparsable one gives a
        // null type and is ignored.
        override fun onCustomNotification(ntf: ImCustomNotification) {
            val type = ntf.getParsedContent()?.type
            if (type == 18) {
                getCoinGoodsList()
            }
        }
    }

    /**
     * A null or empty body, or one Gson cannot map, is ignored. Status 1 becomes a success result
     * whose message is formatted with callback.diamond, and any other status becomes failure code
     * 2. Both then go through onPayResult.
     */
    fun onRechargeCallback(body: String?) {
        if (body.isNullOrEmpty()) return
        val callback = GsonUtil.fromJson(body, RechargeCallback::class.java) ?: return
        val payResult = if (callback.status == 1) {
            PayResult(
                0,
                ResourceUtils.getString(com.teltador.melnolia.pay.R.string.pay_recharge_success),
                ResourceUtils.getString(com.teltador.melnolia.pay.R.string.pay_success_diamond_got_format, callback.diamond),
                positiveBtn = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.common_get_it)
            )
        } else {
            PayResult.createFailure(2)
        }
        onPayResult(payResult)
    }

    /**
     * 检查支付 App是否安装
     * @param channelInfo
     * @return true，无需微信或微信已安装；否则返回 false
     */
    private fun _isPayAppInstalled(channelInfo: PayChannelInfo):Boolean {
        // 渠道类型 1 和 7 需要安装微信
        if(channelInfo.channelType !=  PAY_CHANNEL_TYPE_WX && channelInfo.channelType != 7
            && channelInfo.ext?.payChannel != PAY_CHANNEL_TYPE_WX
            && channelInfo.ext?.payChannel != 7) {
            // Returns here when neither channelType nor ext.payChannel is WX or 7. For example,
            // type 2 with ext payChannel 2, or with a null ext, needs no app.
            return true
        }

        // Shows a toast and returns false so payUnifiedOrder stops before any order is placed.
        if (!WeChatLauncher.isWeChatInstalled()) {
            FMLog.instance.error("CoinPurchaseBaseVM", "WX App is not Installed")
            ToastUtil.instance.showResourceLong(com.teltador.melnolia.appbase.R.string.we_chat_uninstall_tips)
            return false
        }
        return true
    }

    /**
     * Builds the mini program path from ext.path plus a query string. For path "pages/pay" and
     * goods "g1" it gives "pages/pay?uid=<uid>&goods_id=g1&token=<token>&tp=<coin type>". Optional
     * values follow, each with a leading "&". It returns the launcher's result, or false when ext
     * is null.
     */
    fun gotoMiniProgram(channelInfo: PayChannelInfo, goodsId: String, from: String = "", targetImId: String = "", cname: String = ""):Boolean {
        val builder = StringBuilder()
        val ext = channelInfo.ext ?: return false
        builder.append(ext.path)

        // "?" is added only when the path has none yet.
        if (!ext.path.contains("?")) {
            builder.append("?")
        }

        builder.append("uid").append("=").append(AccountManager.uid).append("&")
        builder.append("goods_id").append("=").append(goodsId).append("&")
        builder.append("token").append("=").append(AccountManager.token).append("&")
        builder.append("tp").append("=").append(ERechargeType.RT_COIN.value)

        // 目前支付页面的外部注入参数，需要写到支付页面的小程序url上
        if (from.isNotEmpty()) {
            builder.append("&").append("from").append("=").append(from)
        }
        if (targetImId.isNotBlank()) {
            builder.append("&").append("target_imid").append("=").append(targetImId)
        }
        if (cname.isNotEmpty()) {
            builder.append("&").append("cname").append("=").append(cname)
        }

        // 支付渠道固定的扩展数据
        if (ext.extParam.isNotBlank()) {
            builder.append("&").append(ext.extParam)
        }

        FMLog.instance.debug("CoinPurchaseBaseVM", "path=${ext.path}")
        return WeChatLauncher.launchMiniProgram(builder.toString(), ext.miniProgramId)
    }

    /**
     * Stores the repository result on rechargeConfigLiveData, error or success, from the
     * main-thread viewModelScope.
     */
    fun getCoinGoodsList() {
        viewModelScope.launch {
            rechargeConfigLiveData.value = mPayRepo.getRechargeGoodsList(rechargeConfigType)
        }
    }

    /**
     * Stores the caller's context for later orders; imId becomes targetImId.
     */
    fun initParam(
        from: String,
        imId: String,
        cname: String,
        rechargeConfigType: Int = ERechargeConfigType.RCT_NORMAL.value
    ) {
        this.from = from
        this.targetImId = imId
        this.cname = cname
        this.rechargeConfigType = rechargeConfigType
    }

    /**
     * With background true, a successful query only refreshes cash data. In the foreground, a
     * successful status with errcode RET_OK publishes a PayResult using the order's
     * successMessage, or a fixed fallback when it is empty. That path also posts
     * GetCoinResultEvent with the order's canContinueCall. A null order publishes nothing in
     * either mode.
     */
    private fun checkOrder(tradeNo: String, background: Boolean, order: PayUnifiedRespV2?) {
        viewModelScope.launch {
            val response = mPayRepo.queryOrderStatus(channelId.toLong(), tradeNo)
            if (response is ApiError) {
                if (!background) {
                    order?.let {
                        orderLiveData.value = it
                    }

                }
            } else if (response is ApiSuccess) {
                // Cash data is refreshed on every successful query, whatever the order status
                // turns out to be.
                Axis.getService(IPayApiService::class.java).updateUserCashData()
                if (!background) {
                    val rsp = response.data
                    order?.let {
                        if (rsp.status == EOrderStatus.STATUS_SUCCESS.value) {
                            val result = rsp.result
                            if (result != null && result.errcode.toInt() == ERetCode.RET_OK.value) {
                                val payResult = PayResult(
                                    0,
                                    ResourceUtils.getString(com.teltador.melnolia.pay.R.string.pay_recharge_success),
                                    it.ext.successMessage.ifEmpty { "充值成功" },
                                    "",
                                    ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.common_get_it)
                                )
                                payResultLiveData.value = payResult
                                EventPoster.post(GetCoinResultEvent(it.ext.canContinueCall))
                            } else {
                                orderLiveData.value = it
                            }
                        } else {
                            orderLiveData.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the result in a dialog that cannot be cancelled by back press or outside touch. Null
     * button texts become empty strings.
     */
    fun showThirdPayResultDialog(
        activity: Activity,
        result: PayResult,
        listener: OnDialogClickListener
    ) {
        val title = result.title
        val conf = CommonDialogConfig(
            title = title,
            message = result.message,
            negativeButton = result.negativeBtn ?: "",
            positiveButton = result.positiveBtn ?: "",
            cancelable = false,
            canceledOnTouchOutside = false
        )
        // The wrapper dismisses the dialog before calling the caller's listener.
        val wrapperListener = DialogListenerWrapper(listener)
        val dialog = CommonDialog(
            activity,
            conf,
            wrapperListener,
            "ThirdPayResultDialog"
        )
        dialog.showDialog()
    }

    /**
     * 获取支付channel列表
     */
    fun getPayChannelList() {
        // Stores the raw repository result, error or success, for the UI to observe.
        viewModelScope.launch {
            payChannelListLiveData.value = mPayRepo.getPayChannelList()
        }
    }

    /**
     * A result of 0 counts as success; any other value is a failure and triggers a channel
     * refetch.
     */
    private fun onPayResult(payResult: PayResult) {
        FMLog.instance.info("CoinPurchaseBaseVM", "onPayResultResp payResult=$payResult")
        if (payResult.result == 0) {
            // If a tradeNo is present, a background status check runs 1500 ms later, and it only
            // refreshes cash data.
            payResult.tradeNo?.let {
                val task = Runnable { checkOrder(it, true, pendingOrder) }
                FMTaskExecutor.instance.submitDelayed(task, DELAY_SUCCESS_QUERY_MS)
            }
            // 更新裕币
            Axis.getService(IPayApiService::class.java)?.updateUserCashData()
            EventPoster.post(GetCoinResultEvent(payResult.canContinueCall))

        } else {
            // 支付失败时重新获取支付渠道列表
            getPayChannelList()
        }
        // postValue lets this run from a payment callback that is not on the main thread; the
        // value arrives on the main thread later.
        payResultLiveData.postValue(payResult)
    }

    /**
     * True only for the two exact from values; any other from, including empty, gives false.
     */
    fun isVideoOrAudioCall() = from == "video_call" || from == "audio_call"

    /**
     * Call when the screen goes away: later unified-order successes are ignored and any queued
     * check is cancelled.
     */
    fun setDestroy() {
        destroyed = true
        stopCheckTask()
    }

    /**
     * Removing the task before posting it again keeps repeated resumes from queuing several
     * checks; the check runs 1000 ms later.
     */
    fun resume() {
        destroyed = false
        if (pendingOrder != null) {
            FMTaskExecutor.instance.removeFromMain(checkOrderTask)
            FMTaskExecutor.instance.postToMainDelayed(checkOrderTask, CHECK_ORDER_TASK_DELAY)
        }
    }

    /**
     * Clearing pendingOrder and removing the queued task together makes sure a resume after an SDK
     * result does not check the same order again.
     */
    private fun stopCheckTask() {
        pendingOrder = null
        FMTaskExecutor.instance.removeFromMain(checkOrderTask)
    }

    // 处理微信支付
    fun onThirdPayResultResp(resp: WxPayResponse) {
        // The WeChat SDK has answered, so the resume-time check for this order is cancelled first.
        stopCheckTask()
        // A null result from the WeChat client is dropped without publishing anything.
        val payResult = mWxPayClient.handleResponse(resp)
        payResult?.let {
            onPayResult(it)
        }
    }

    /**
     * Needs the top activity to be a BaseActivity, otherwise the order is dropped silently. WeChat
     * orders are stored in pendingOrder before the SDK starts, so a resume can check them. Alipay
     * shows loading and routes its callback result through onPayResult. Any other channel type
     * shows an error dialog.
     */
    fun onPayUnifiedOrderSuccess(channelInfo: PayChannelInfo, unifiedResp: PayUnifiedRespV2) {
        FMLog.instance.info("CoinPurchaseBaseVM", "onPayUnifiedOrderSuccess type=${channelInfo.channelType}, destroy=$destroyed")
        if (destroyed) {
            return
        }
        val activity = ActivityStack.instance.currentActivity as? BaseActivity ?: return
        when(channelInfo.channelType) {
            PAY_CHANNEL_TYPE_WX -> {
                pendingOrder = unifiedResp
                mWxPayClient.pay(activity, unifiedResp)
            }
            PAY_CHANNEL_TYPE_ALI_PAY -> {
                activity.showLoading()
                mAliPayClient.payAsync(activity, unifiedResp) {
                    stopCheckTask()
                    onPayResult(it)
                }

            }
            else -> {
                val errMsg = ResourceUtils.getString(com.teltador.melnolia.pay.R.string.pay_unsupport_pay_channel)
                onErrorDialogResult(message = errMsg)
            }
        }
    }

    /**
     * Returns true once the order request has started, and false when the mini program was opened
     * or WeChat is missing. Unlike payUnifiedOrder, the mini program check comes before the
     * install check here, and channelId stays unchanged on that path.
     */
    fun payUnifiedOrderGo(goods: RechargeItem, channelInfo: PayChannelInfo):Boolean {
        // 启动小程序
        if (channelInfo.channelType == PAY_CHANNEL_TYPE_WX_MINI) {
            // This path launches with goods_id only, without from, targetImId or cname.
            gotoMiniProgram(channelInfo, goods.goods_id)
            return false
        }
        if (!isChannelAvailable(channelInfo)) {
            return false
        }

        // 支付下单
        channelId = channelInfo.channelId
        viewModelScope.launch {
            //根据支付渠道拉起第三方支付
            when (
                val response = mPayRepo.payUnifiedOrderGo(
                    userId = AccountManager.uid,
                    channelId = channelInfo.channelId,
                    goodsDesc = goods.goods_id,
                    tp = 0,
                    from = from,
                    targetImId = targetImId,
                    camera = cname
                )
            ) {
                is ApiError -> {
                    onErrorDialogResult(message = response.error.message)
                }
                is ApiSuccess -> {
                    val rechargeRsp = response.data
                    val params1 = rechargeRsp.params
                    // data
                    val commonData = params1?.wechat?.data_ ?: params1?.ali?.data_ ?: return@launch

                    val wxParams = params1?.wechat
                    val ext = params1?.ext
                    val aliParams = params1?.ali
                    // WeChat signing fields are null for Alipay responses, and the Alipay body is
                    // null for WeChat ones.
                    val data = PayUnifiedRespV2Data(
                        commonData.app_id,
                        commonData.trade_no,
                        commonData.partner_id,
                        wxParams?.nonce_str,
                        wxParams?.timestamp,
                        wxParams?.pay_sign,
                        wxParams?.package_value,
                        wxParams?.prepay_id,
                        wxParams?.sign_type,
                        aliParams?.body
                    )

                    // Missing ext texts become empty strings, which makes checkOrder fall back to
                    // its fixed success text. canContinueCall is always 0 on this path.
                    val resParams = PayUnifiedRespV2Ext(
                        successTitle = ext?.success_title ?: "",
                        successMessage = ext?.success_message ?: "",
                        successButton = ext?.success_button ?: "",
                        canContinueCall = 0
                    )

                    val resp = PayUnifiedRespV2(data, resParams)

                    onPayUnifiedOrderSuccess(channelInfo, resp)
                }
            }
        }

        return true
    }

    /**
     * The install check runs before anything else. channelId is set even when the mini program
     * branch then returns false.
     */
    fun payUnifiedOrder(goods: RechargeItem, channelInfo: PayChannelInfo):Boolean {
        if (!_isPayAppInstalled(channelInfo)) {
            return false
        }

        channelId = channelInfo.channelId
        // 启动小程序
        if (channelInfo.channelType == PAY_CHANNEL_TYPE_WX_MINI) {
            gotoMiniProgram(channelInfo, goods.goods_id)
            return false
        }

        // 支付下单
        viewModelScope.launch {
            //根据支付渠道拉起第三方支付
            when (
                val response = mPayRepo.payUnifiedOrder(
                    userId = AccountManager.uid,
                    channelId = channelInfo.channelId,
                    goodsDesc = goods.goods_id,
                    tp = 0,
                    from = from,
                    targetImId = targetImId,
                    camera = cname
                )
            ) {
                is ApiError -> {
                    onErrorDialogResult(message = response.error.message)
                }
                is ApiSuccess -> {
                    // A success whose data is null ends without a dialog or result.
                    val payRsp:PayUnifiedRespV2? = response.data.data
                    if (payRsp != null) {
                        onPayUnifiedOrderSuccess(channelInfo, payRsp)
                    }

                }
            }
        }

        return true
    }

    /**
     * The positive button links to the customer service route. The dialog config is set with
     * setValue, so this must be called on the main thread, as the viewModelScope callers are.
     */
    fun onErrorDialogResult(title: String = "温馨提示", message: String, negative: String = "关闭", positive: String = "联系客服") {
        val dialogConfig = CommonDialogConfig(
            title = title,
            message = message,
            negativeButton = negative,
            positiveButton = positive,
            positiveJumpUrl = "/setting/customerService"
        )
        dialogLiveData.value = dialogConfig
    }

    /**
     * Same rule as _isPayAppInstalled: only WeChat-related types (WX or 7 in channelType or
     * ext.payChannel) require WeChat to be installed, and a missing app shows a toast and returns
     * false.
     */
    fun isChannelAvailable(channelInfo: PayChannelInfo):Boolean {
        // 渠道类型 1 和 7 需要安装微信
        if(channelInfo.channelType == PAY_CHANNEL_TYPE_WX || channelInfo.channelType == 7
            || channelInfo.ext?.payChannel == PAY_CHANNEL_TYPE_WX
            || channelInfo.ext?.payChannel == 7) {
            if (!WeChatLauncher.isWeChatInstalled()) {
                FMLog.instance.error("CoinPurchaseBaseVM", "WX App is not Installed")
                ToastUtil.instance.showResourceLong(com.teltador.melnolia.appbase.R.string.we_chat_uninstall_tips)
                return false
            }

        }

        return true
    }

    /**
     * Removes the IM observer under the same key 18 that its listener checks.
     */
    override fun onCleared() {
        ImClient.removeObserver(18, imListener)
    }

    // 外部设置监听时将其包裹一下
    private class DialogListenerWrapper(private val listener:OnDialogClickListener):OnDialogClickListener {
        /**
         * Each click dismisses the dialog before forwarding, so caller listeners do not have to
         * dismiss it.
         */
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
            listener.onNegativeClick(dialog)
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            listener.onPositiveClick(dialog)
        }

    }

    companion object {
        /**
         * 1500 ms is the wait before the background check after a success; 1000 ms is the wait
         * before the resume-time check. The channel values 1, 2 and 18 are compared with
         * PayChannelInfo.channelType.
         */
        private const val DELAY_SUCCESS_QUERY_MS = 1500L
        private const val CHECK_ORDER_TASK_DELAY = 1000L
        private const val PAY_CHANNEL_TYPE_WX = 1
        private const val PAY_CHANNEL_TYPE_ALI_PAY = 2
        private const val PAY_CHANNEL_TYPE_WX_MINI = 18
    }
}
